/*
 * Pager adapter that serves fragments by position from a list given at construction. The page
 * count is the list size, so the list must not be null.
 */
package com.android.juuwei.service.vchetong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter{

    private List fragments = null;

    public FragmentAdapter(FragmentManager fm, List fragments)
    {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position){
        return (Fragment)fragments.get(position);
    }
}
