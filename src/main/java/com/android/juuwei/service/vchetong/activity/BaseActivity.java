/*
 * Shared base for the app's screens: it inflates a common frame with a back button, a title and a
 * right-side menu, then puts the subclass layout from getLayoutId into the frame's content area.
 * onCreate builds one cancelable loading dialog per activity. It then calls initData before
 * initView, so data such as user info or adapters exists before views are wired to it. Clicks on
 * the menu text and icon go to the subclass's onClick.
 */
package com.android.juuwei.service.vchetong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.util.UiHelper;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * Both this and activity point at this instance and are set in onCreate, before initData and
     * initView run.
     */
    protected Context context;
    protected Activity activity;
    /**
     * Public, like loadingDialog, so helper classes handed the activity can read and change them.
     */
    public boolean isRequesting;
    public Dialog loadingDialog;
    protected View rightView;
    protected ImageView menuButton;
    private View backView;
    private TextView titleView;
    private TextView menuText;

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The subclass layout is inflated into fl_base_content, so findViewById in initView finds
        // both frame and subclass views.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.fl_base_content));
        context = this;
        activity = this;
        loadingDialog = UiHelper.createLoadingDialog(this);
        // Cancelable, so the user can dismiss it; subclasses attach their own cancel listener
        // before each request.
        loadingDialog.setCancelable(true);
        backView = findViewById(R.id.ll_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightView = findViewById(R.id.ll_menuBase);
        menuText = (TextView) findViewById(R.id.tv_menuBase);
        menuButton = (ImageView) findViewById(R.id.iv_menuBase);
        backView.setOnClickListener(new BaseCloseListener(this));
        menuText.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // Order matters: ClientActivity's initView gives its list the adapter created in initData,
        // so swapping these calls would pass null.
        initData();
        initView();
    }

    protected void setTitleText(String title) {
        titleView.setText(title);
    }

    protected void showBackButton(boolean show) {
        if (show) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding only hides the text and leaves rightView as it was; the text is set either way.
     */
    protected void setRightButton(boolean show, String text) {
        if (show) {
            rightView.setVisibility(View.VISIBLE);
            menuText.setVisibility(View.VISIBLE);
        } else {
            menuText.setVisibility(View.GONE);
        }
        menuText.setText(text);
    }

    /**
     * Same pattern for the icon: resId is applied even when hiding, so it must name a valid
     * drawable.
     */
    protected void setRightIcon(boolean show, int resId) {
        if (show) {
            rightView.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }
        menuButton.setImageResource(resId);
    }
}
