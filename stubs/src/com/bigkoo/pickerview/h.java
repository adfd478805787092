// Stands in for Bigkoo Android-PickerView's TimePopupWindow.OnTimeSelectListener: a(date) is onTimeSelect(date).
package com.bigkoo.pickerview;

import java.util.Date;

public interface h {
    void a(Date date);
}
