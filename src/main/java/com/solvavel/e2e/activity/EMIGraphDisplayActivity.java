/*
 * Shows a pie chart that splits a loan's cost into five parts: net loan amount, LPF charge,
 * account maintenance charge, insurance premium and interest payable. The values come from the
 * launching intent's extras. onCreate reads them, binds the views and buttons, then calls
 * setPieChartView. That method builds the AChartEngine view once, and fillPieChart then adds one
 * coloured slice per value. The back arrow, the back button and system back all run onBackPressed,
 * which closes this screen and reopens EMICalculatorPaymentScreen with the original inputs; the
 * dashboard button first asks for confirmation.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class EMIGraphDisplayActivity extends Activity {

	private CustomTextView toolbarText, footerTV;
	/**
	 * Slice palette, picked by a slice's position modulo its length, so the five slices get five
	 * distinct colours.
	 */
	private static int[] COLORS = new int[]
	{   
		Color.parseColor("#87cefa"),
		Color.parseColor("#F4C430"),
		Color.parseColor("#C0C0C0"),  
		Color.parseColor("#999900"),
		Color.parseColor("#00BFFF")};
	private GraphicalView mChartView;
	/**
	 * Parallel arrays: the name at each index labels the value at the same index. fillPieChart
	 * loops over the values' length, so the names array must be at least as long.
	 */
	double[] pieChartValues = null; 
	String[] pieChartValueNames = null;
	/**
	 * Slice data and drawing settings; the renderer gets one SimpleSeriesRenderer per slice, added
	 * in the same order as the slices.
	 */
	private CategorySeries mSeries = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	LinearLayout layout ;
	ListView headerList ;
	LinearLayout headerlayout ;
	String amc; 
	private ListView monthlyBreakup;
	ImageView back;
	private Button showGraphButton, backButton, dashboardButton;
	String ip, lpf;
	public static final String TYPE = "type";
	Bundle bundle = null;
	double p = 0;
	double r = 0;
	double n = 0;
	double emiVal = 0;
	private TextView emi;
	private double monthlyInterestPayable;

	EmiPojo emiPojo;

	ArrayList<EmiPojo> emiPojoList = new ArrayList<EmiPojo>();


	double monthlyPrincipal;
	double monthlyinterest;
	double total_Monthly_Payment;

	double outstanding;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emi_calculator_payment_activity);
		showGraphButton = (Button) findViewById(R.id.showGraphId);
		showGraphButton.setVisibility(View.GONE);
		

		// Assumes the intent carries extras. A missing double key reads as 0.0, while the lpf, amc
		// and ip strings are parsed at the next step, so null or non-numeric text throws there.
		bundle = getIntent().getExtras();
		p = bundle.getDouble("p");
		r = bundle.getDouble("r");
		n = bundle.getDouble("n");
		emiVal = bundle.getDouble("emiVal");
		ip = bundle.getString("ip");
		amc = bundle.getString("amc");
		lpf = bundle.getString("lpf");
		monthlyInterestPayable = bundle.getDouble("interestPayable");
		// The value order must match pieChartValueNames below.
		pieChartValues =  new double[]{p,Double.valueOf(lpf),Double.valueOf(amc),Double.valueOf(ip),monthlyInterestPayable};
		pieChartValueNames = new String[]{"Net Loan Amount",
				"LPF Charge",
				"Account Maintanance Charge",
				"Insurance premium",
				"Interest Payable"};

		// The EMI is written into this field, but the field is disabled and hidden, so it does not
		// appear on this screen.
		EditText emi_val = (EditText) findViewById(R.id.emi_val);
		emi_val.setText(String.valueOf(emiVal));
		emi_val.setEnabled(false);
		emi_val.setVisibility(View.GONE);
		layout = (LinearLayout) findViewById(R.id.chart);
		headerlayout = (LinearLayout) findViewById(R.id.BBPay_listheader);
		headerList = (ListView) findViewById(R.id.monthlyBreakup);
		backButton = (Button) findViewById(R.id.backbutton);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		emi = (TextView) findViewById(R.id.emiText);
		emi.setVisibility(View.GONE);
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.emi_calculator));
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});


		// Hides the monthly list and its header so the chart container gets the screen.
		headerList.setVisibility(View.GONE);
		headerlayout.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);

		// Dims the button on press and restores it on release before acting. Returning true on
		// ACTION_DOWN is what makes the view receive the later ACTION_UP.
		dashboardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					dashboardButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					dashboardButton.setAlpha(1f);
					confirmationAlertBox();
					return true;

				}
				}
				return false;
			}

		});

		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					backButton.setAlpha(1f);
					onBackPressed();
					return true;

				}
				}
				return false;
			}

		});

		// Must run after layout is bound above, because the chart view is added into it.
		setPieChartView();
		AppUtils.setDateandTime(footerTV, this);
	}






	private void setPieChartView() {
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.WHITE);
		mRenderer.setChartTitleTextSize(20); 
		mRenderer.setLabelsTextSize(18); 
		mRenderer.setLegendTextSize(18);
		mRenderer.setLabelsColor(Color.BLACK);
		mRenderer.setScale(1.25f);
		mRenderer.setMargins(new int[] {20, 30, 15, 0});
		mRenderer.setZoomButtonsVisible(true);
		mRenderer.setStartAngle(90);
		// On the first call the chart view is created and added to fill the container; later calls
		// only repaint it.
		if(mChartView == null) {

			mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
			mRenderer.setClickEnabled(true);
			mRenderer.setSelectableBuffer(10);
			layout.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else {

			mChartView.repaint();
		}
		// Runs after the view exists, so the repaint inside the loop reaches it.
		fillPieChart(); 
	}



	/**
	 * Appends one slice and one renderer per value and never clears the series, so a second call
	 * would duplicate every slice.
	 */
	public void fillPieChart() {

		for (int i = 0; i < pieChartValues.length; i++) {

			mSeries.add(pieChartValueNames[i], pieChartValues[i]);
			SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
			// The item count just after add equals the slice's index plus one. For example, the
			// first slice gives count 1 and COLORS[0], and the fifth gives COLORS[4].
			renderer.setColor(COLORS[(mSeries.getItemCount() - 1) % COLORS.length]);
			mRenderer.addSeriesRenderer(renderer);
			if(mChartView !=null){
				mChartView.repaint();
			}
		}

	}

	@Override
	public void onBackPressed() {
		// The superclass call closes this activity, then the payment screen is started again with
		// the inputs. interestPayable is not put back into the extras.
		super.onBackPressed();
		Intent intent = new Intent(EMIGraphDisplayActivity.this, EMICalculatorPaymentScreen.class);
		Bundle bundle = new Bundle();
		bundle.putDouble("p", p);
		bundle.putDouble("r", r);
		bundle.putDouble("n", n);
		bundle.putDouble("emiVal", emiVal);
		bundle.putString("ip", ip);
		bundle.putString("amc", amc);
		bundle.putString("lpf", lpf); 
		intent.putExtras(bundle);
		startActivity(intent);

	}

	private void confirmationAlertBox() {
		
		// Only a Yes button is set. Choosing it starts Home without finishing this activity.
		AlertDialog.Builder builder = E2EHelper.defaultDialog(this ,"Are you sure you want to go to dashboard ?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

				Intent intent = new Intent(EMIGraphDisplayActivity.this, Home.class);
				startActivity(intent);
			}

		});

		AlertDialog dialog = builder.create();
		// Gives the dialog a transparent window and no title. The title flag is requested before
		// show().
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();

	}

}
