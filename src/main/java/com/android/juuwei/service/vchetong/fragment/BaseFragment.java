/*
 * Gives each screen fragment a fixed creation sequence. onCreateView first builds a cancelable
 * loading dialog, then inflates the layout from getLayoutId, then calls initData, then initView.
 * Because of this order, initView may use dialog, rootView and whatever initData prepared.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.util.UiHelper;

public abstract class BaseFragment extends Fragment{
	protected View rootView = null;
	protected abstract void initData();
	protected abstract void initView();
	protected abstract int getLayoutId();
	
	/**
	 * Subclasses set this to true when a request starts. It is public so other code can read or
	 * clear it.
	 */
	public boolean loading;
	public Dialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new dialog is created on every onCreateView, so each view instance gets its own.
		dialog = UiHelper.createLoadingDialog(getActivity());
		dialog.setCancelable(true);	
		rootView = View.inflate(getActivity(), getLayoutId(), null);
		initData();
		initView();
		
		return rootView;
		
	}
}
