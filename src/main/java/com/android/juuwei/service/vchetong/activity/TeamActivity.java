/*
 * Team screen that binds a team name row, a management row and a list from activity_team, and
 * sends clicks on both rows to its own onClick.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

public class TeamActivity extends BaseActivity {

    private TextView teamNameText;
    private LinearLayout managementLayout;
    private LinearLayout teamNameLayout;
    private ListView teamList;

    
    @Override
    protected void initView() {
    	setTitleText("团队");
        teamNameText = (TextView) findViewById(R.id.tv_teamName);
        managementLayout = (LinearLayout) findViewById(R.id.ll_management);
        teamNameLayout = (LinearLayout) findViewById(R.id.ll_teamName);
        teamList = (ListView) findViewById(R.id.listView);

        // The activity itself is the click listener, so both rows reach onClick, which tells them
        // apart by view id.
        managementLayout.setOnClickListener(this);
        teamNameLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Layout that must hold the tv_teamName, ll_management, ll_teamName and listView ids
        // looked up in initView.
        return R.layout.activity_team;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
             case R.id.ll_management:
                break;
            case R.id.ll_teamName:
                break;

        }

    }
}
