// Stands in for Bigkoo Android-AlertView's OnItemClickListener; cancel is -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
