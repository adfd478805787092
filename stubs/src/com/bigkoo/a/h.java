// Stands in for Bigkoo Android-AlertView's AlertView.Style.
package com.bigkoo.a;

public enum h {
    ActionSheet, Alert
}
