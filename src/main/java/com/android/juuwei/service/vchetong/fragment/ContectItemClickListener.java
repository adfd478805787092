/*
 * Click handler for a contact row's details area. onClick is empty, so tapping the row does
 * nothing.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

class ContectItemClickListener implements View.OnClickListener {

    final ContectAdapter adapter;

    ContectItemClickListener(ContectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // 点击详情暂不处理
    }
}
