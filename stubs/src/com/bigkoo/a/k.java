// Stands in for Bigkoo Android-AlertView's OnDismissListener: a(o) is onDismiss(o).
package com.bigkoo.a;

public interface k {
    void a(Object o);
}
