/*
 * Abstract list adapter that holds an untyped item list and a context for subclasses. Adding or
 * replacing items refreshes the attached views, and a null list counts as empty.
 */
package com.android.juuwei.service.vchetong.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {

    protected List items = null;
    protected Context context = null;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(Object item) {
        // The list is created on the first add, so it stays null until addItem or setItems is
        // called.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
