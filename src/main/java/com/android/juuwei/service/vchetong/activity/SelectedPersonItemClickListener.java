/*
 * Handles a tap on a person in the picker. It shows the name in the activity's nameText, returns
 * the adapter item at the stored position in a Bundle under "employee" with result code 273, and
 * finishes the activity.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import com.android.juuwei.service.vchetong.model.PersonInfo;

class SelectedPersonItemClickListener implements View.OnClickListener {

	final SelectedPersonAdapter adapter;
	private final PersonInfo employee;
	private final int position;
	
	SelectedPersonItemClickListener(SelectedPersonAdapter adapter, PersonInfo employee, int position) {
		super();
		this.adapter = adapter;
		this.employee = employee;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		adapter.activity.nameText.setText(employee.getName());
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("employee", (Serializable) adapter.getItem(position));
		intent.putExtra("employee", bundle);
		adapter.activity.setResult(273, intent);
		adapter.activity.finish();
	}

}
