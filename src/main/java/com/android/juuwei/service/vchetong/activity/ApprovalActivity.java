/*
 * Two-tab screen that swaps two approval fragments inside R.id.fl_content. Each fragment is
 * created the first time its tab is chosen and added once. After that it is only hidden and shown,
 * so it keeps its state while the activity lives. currentIndex records the visible tab and is -1
 * before the first switch. Clicks on the tab layouts call switchTab and then set the selected
 * state of the two labels; onCreate opens tab 0 with the same label pairing.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.fragment.ApprovalOneFragment;
import com.android.juuwei.service.vchetong.fragment.ApprovalTwoFragment;

/**
 * 审批管理Activity
 */
public class ApprovalActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Fragment
     */
    private Fragment[] fragments = null;
    /**
     * 当前显示的Fragment的下标
     */
    private int currentIndex = -1;
    FragmentManager fragmentManager = null;
    FragmentTransaction fragmentTransaction = null;
    /**
     * 返回
     */
    private LinearLayout backLayout;
    /**
     * 包裹第一个标签的LinearLayout
     */
    private LinearLayout tabOneLayout;
    /**
     * 包裹第二个标签的LinearLayout
     */
    private LinearLayout tabTwoLayout;

    /**
     * 第一个标签的TextView
     */
    private TextView tabOneText;
    /**
     * 第二个标签的TextView
     */
    private TextView tabTwoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // initFragments must run before switchTab, which indexes into the array, and initViews
        // must run before the labels are marked selected.
        initFragments();
        initViews();
        switchTab(0);
        tabOneText.setSelected(true);
        tabTwoText.setSelected(false);//设置控件的选中效果
    }


    /**
     * 根据下标创建对应的Fragment
     *
     * @param index 下标
     */
    private void createFragment(int index) {
        // Only indices 0 and 1 produce a fragment, matching the array length of 2 set in
        // initFragments.
        switch (index) {
            case 0:
                fragments[index] = new ApprovalOneFragment();
                break;
            case 1:
                fragments[index] = new ApprovalTwoFragment();
                break;
        }
    }

    /**
     * 初始化Fragment数组
     */
    private void initFragments() {
        fragments = new Fragment[2];
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        tabOneLayout = (LinearLayout) findViewById(R.id.ll_approval_1);
        tabTwoLayout = (LinearLayout) findViewById(R.id.ll_approval_2);
        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);

        tabOneText = (TextView) findViewById(R.id.tv_approval_1);
        tabTwoText = (TextView) findViewById(R.id.tv_approval_2);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new ApprovalCloseListener(this));
    }

    /**
     * 切换Fragment
     *
     * @param index 下标
     */
    public void switchTab(int index) {
        // Choosing the tab that is already visible does nothing, so repeated clicks commit no
        // transactions.
        if (currentIndex != index) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            // -1 means nothing has been shown yet, so the first call has nothing to hide.
            if (currentIndex != -1) {
                ft.hide(fragments[currentIndex]);
            }
            // A null slot means this tab's first visit, so the fragment is created and added;
            // later visits only show it. Example 0 → 1 → 0: add 0; hide 0, add 1; hide 1, show 0.
            if (fragments[index] == null) {
                createFragment(index);
                ft.add(R.id.fl_content, fragments[index]);
            } else {
                ft.show(fragments[index]);
            }
            ft.commit();
            // Recorded after commit so the next switch knows which fragment to hide.
            currentIndex = index;
        }
    }


    @Override
    public void onClick(View v) {
        // ll_approval_1 maps to index 0 and ll_approval_2 to index 1; the label selection follows
        // the chosen index.
        switch (v.getId()) {
            case R.id.ll_approval_1:
                switchTab(0);
                tabOneText.setSelected(true);
                tabTwoText.setSelected(false);//设置控件的选中效果
                break;
            case R.id.ll_approval_2:
                switchTab(1);
                tabOneText.setSelected(false);
                tabTwoText.setSelected(true);//设置控件的选中效果
                break;
        }

    }


}
