package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.R;

/**
 * Last insurance screen. The pojos of both levels arrive in the intent; the cover note PDF is
 * written from them and the user goes on to the dashboard.
 */
public class InsuranceSuccess extends Activity
{
	private static final String COVER_NOTE_FOLDER = "/ecollectpdf";
	private static final String COVER_NOTE_FILE_NAME = "CoverNote";
	private Button homeButton;
	private ToggleButton logOut;
	private InsuranceLevelOnePojo levelOnePojo = null;
	private InsuranceLevelTwoPojo levelTwoPojo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insurance_success);
		getUiViews();
		getBundleFromPartTwo();
		createCoverNote();
	}

	private void getUiViews()
	{
		homeButton = (Button) findViewById(R.id.homebutton);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		homeButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				goToDashBoard();
			}
		});
		logOut.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonHelper.logout(InsuranceSuccess.this);
			}
		});
	}

	/**
	 * Reads the pojos passed on by InsuranceLevelTwo; without extras both stay null.
	 */
	private void getBundleFromPartTwo()
	{
		if(getIntent().getExtras() != null)
		{
			levelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			levelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable(InsuranceLevelTwo.PART_TWO_KEY);
		}
	}

	/**
	 * Writes the cover note of this proposal to the app's own files, which other apps can't read; InsuranceInfoPdf shows its path.
	 */
	private void createCoverNote()
	{
		new InsuranceInfoPdf().createPdf(this, COVER_NOTE_FOLDER, COVER_NOTE_FILE_NAME, "Cover Note",
				"Insurance Proposal", getString(R.string.app_name), levelOnePojo, levelTwoPojo);
	}

	private void goToDashBoard()
	{
		finish();
		startActivity(new Intent(this, Home.class));
	}

	@Override
	public void onBackPressed()
	{
		// The proposal is submitted, so back leads to the dashboard rather than to the form.
		goToDashBoard();
	}
}
