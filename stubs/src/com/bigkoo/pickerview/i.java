// Stands in for Bigkoo Android-PickerView's TimePopupWindow.Type.
package com.bigkoo.pickerview;

public enum i {
    ALL, YEAR_MONTH_DAY
}
