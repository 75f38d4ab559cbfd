/*
 * Chooses the first screen at app start from the stored agent record. onCreate shows a loading
 * layout, reads the logoutStatus flag from the MyPref shared preferences and loads the agent
 * through CommonDAO. With no agent, it creates a sync account and opens Login. Otherwise
 * validateToken opens Home only when the token is unexpired and no logout flag is set. An expired
 * token is deleted through deleteToken before Login opens.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.autosync.SyncUtils;
import com.solvavel.ensource_fe.R;

import java.util.Date;

public class MainActivity extends Activity {
	private User agentObj = null;
	private final String NO_TOKEN="No Token found";
	private	final String VALID_TOEN="Valid Token found";
	private final String INVALID_TOKEN="Invalid Token found, deleting token";
	private static boolean logoutToken;
	private final String TAG="MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);

		 // The flag defaults to false when the key has never been written, so a first run is not
		 // treated as logged out.
		 logoutToken=getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("logoutStatus", false);

		try {
			agentObj=CommonDAO.getInstance(getApplicationContext()).getAgentDetails();
			if(agentObj==null){
				Log.d(TAG, NO_TOKEN);
				SyncUtils.CreateSyncAccount(getApplicationContext());
				startActivity(new Intent(MainActivity.this, Login.class));
			}
			else{
				validateToken();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error occured while login or valildation user token");
			startActivity(new Intent(MainActivity.this, Login.class));
		}
	}
	private void validateToken() {
		// compareTo > 0 means the expiry is later than now, so an expiry exactly equal to the
		// current time counts as expired.
		if(agentObj.getToken_expiry().compareTo(new Date())>0){
			if(!logoutToken){
				Log.i(TAG, VALID_TOEN);	
				startActivity(new Intent(MainActivity.this, Home.class));
			}
			else{
				Log.i(TAG, VALID_TOEN);
				startActivity(new Intent(MainActivity.this, Login.class));	
			}
		}
		else{

			Log.i(TAG, INVALID_TOKEN);
			deleteToken();
			startActivity(new Intent(MainActivity.this, Login.class));
		}
	}

	private void deleteToken() {
		boolean tokenDelStatus=CommonDAO.getInstance(getApplicationContext()).deleteToken(agentObj);
		if(tokenDelStatus){
            Log.d(TAG, "successuly deleted token");
		}
		else{
            Log.d(TAG, "unable to deleted token");
		}
	}


}
