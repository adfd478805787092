// Stands in for Bigkoo Android-AlertView's OnItemClickListener: a(o, position) is onItemClick; cancel is -1.
package com.bigkoo.a;

public interface l {
    void a(Object o, int position);
}
