/*
 * Shows the strings in E2EHelper.logs as a plain list, one row per entry. On back it finishes
 * itself and starts Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ensource_fe.R;

public class LogActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.log_activity);
		
		ListView logList = (ListView) findViewById(R.id.logListView);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
        (this.getLayoutInflater().getContext(),android.R.layout.simple_list_item_1,E2EHelper.logs);
		logList.setAdapter(arrayAdapter);
	}
	
	@Override
	public void onBackPressed() {
		// Unlike the other screens, this one finishes before Home is started.
		moveTaskToBack(false);
		finish();
		Intent intent = new Intent(this, Home.class);
		startActivity(intent);
	}
}
