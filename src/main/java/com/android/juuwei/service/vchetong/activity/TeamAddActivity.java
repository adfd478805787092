/*
 * Form screen built from activity_team_add: it binds name and phone inputs, name and authority
 * labels, and three tappable rows, and the activity itself handles the row clicks.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

public class TeamAddActivity extends BaseActivity {

    private LinearLayout contactLayout;
    private LinearLayout departmentLayout;
    private LinearLayout authorityLayout;
    private EditText nameInput;
    private TextView nameText;
    private EditText telInput;
    private TextView authorityText;

    
    /**
     * Only looks up views and registers click handling; it sets no text or input values.
     */
    @Override
    protected void initView() {
        contactLayout = (LinearLayout) findViewById(R.id.ll_contect);
        departmentLayout = (LinearLayout) findViewById(R.id.ll_department);
        authorityLayout = (LinearLayout) findViewById(R.id.ll_authority);
        nameInput = (EditText) findViewById(R.id.et_name);
        nameText = (TextView) findViewById(R.id.tv_name);
        telInput = (EditText) findViewById(R.id.et_tel);
        authorityText = (TextView) findViewById(R.id.tv_authority);

        // Registering the activity on the three rows sends their clicks to onClick, which tells
        // them apart by view id.
        contactLayout.setOnClickListener(this);
        departmentLayout.setOnClickListener(this);
        authorityLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Layout holding every id found in initView; if an id were missing, findViewById would
        // return null and the click registration below it would throw.
        return R.layout.activity_team_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
             case R.id.ll_contect:
                break;
            case R.id.ll_department:
                break;
            case R.id.ll_authority:
                break;

        }

    }
}
