/*
 * Screen titled "创建团队" with a team name input, a list and an add row; clicks on the add row reach
 * the activity's onClick.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.juuwei.service.vchetong.R;

public class TeamCreateActivity extends BaseActivity {

    private EditText teamNameInput;
    private ListView teamList;
    private LinearLayout addLayout;

    
    @Override
    protected void initView() {
        setTitleText("创建团队");
        addLayout = (LinearLayout) findViewById(R.id.ll_add);
        teamNameInput = (EditText) findViewById(R.id.et_teamName);
        teamList = (ListView) findViewById(R.id.listView);

        // Only the add row is registered, so it is the one view of these three whose clicks reach
        // onClick.
        addLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain ll_add, et_teamName and listView.
        return R.layout.activity_team_create;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
             case R.id.ll_add:
                break;
        }

    }
}
