/*
 * Lets a ListView be laid out at the full height of all its rows and keeps it from handling drag
 * gestures itself.
 */
package com.android.juuwei.service.vchetong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 自定义listView,可在scrollView中使用
 */
public class ExpandedListView extends ListView {
	public ExpandedListView(Context context) {
		super(context);
	}

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandedListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@SuppressLint("NewApi")
	public ExpandedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec's top two bits hold the mode, so Integer.MAX_VALUE >> 2 is the largest size it
		// can carry. With AT_MOST, the list measures every row and takes their total height.
		int expandSpece = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpece);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Move events are consumed here and never reach ListView's own handling, so dragging does
		// not scroll the list.
		if (ev.getAction() == MotionEvent.ACTION_MOVE)
			return true;
		return super.onTouchEvent(ev);
	}

}
