/*
 * Shows a loan eligibility result and lets the user share it, open the dashboard, go back or log
 * out. onCreate finds the views, attaches listeners and reads two JSON strings from private
 * preferences. Gson turns them into the request and the result objects. It then builds the share
 * text, fills the labels and draws a month-by-month balance chart. The share handlers read the
 * same shareMessage that onCreate builds. openChart must run last because it overwrites
 * loanEligibilityAmount with each month's balance.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.ensource_fe.R;

import java.math.BigDecimal;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LoanEligibilityResultActivity extends Activity{

	
	/**
	 * One Gson instance is reused to parse both stored JSON strings in getValuesFromPrefs.
	 */
	private Gson gson=new Gson();
	/**
	 * Used as the log tag and as the title of the offline alert.
	 */
	private String TAG = "Loan Eligibility";
	private LinearLayout plot_chart;
	/**
	 * Holds the eligible amount after the preferences are read; openChart then replaces it month
	 * by month with the remaining balance, so it no longer holds the eligible amount after
	 * onCreate.
	 */
	private double loanEligibilityAmount;
	private Double monthlyRepayment;
	
	private String[] mMonth = new String[] {
		    "Jan", "Feb" , "Mar", "Apr", "May", "Jun",
		    "Jul", "Aug" , "Sep", "Oct", "Nov", "Dec"
		  };

	
	
	private LoanEligibility eligibility;
	private LoanResultPojo loanResultPojo;
	private TextView productNameTV;
	private TextView subProductNameTV;
	private TextView loanEligibilityAmountTV;
	private TextView monthlyrepaymentTV;
	private TextView intrestPayableTV;
	private Button saveButton, resetButton,dashboardButton,backButton,forwardButton;
	private ImageView shareViaEmailIV,shareViaWhatsAppIV,shareViaMessageIV,myBankLogo;
	private ToggleButton logOut;
	/**
	 * Built once in onCreate; the email, SMS and share handlers all send this same text.
	 */
	private StringBuilder shareMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of the calls below matters: views must exist before listeners are attached,
		// and both parsed objects must be set before the share text and labels read them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loaneligibality_graph);
		plot_chart = (LinearLayout) findViewById(R.id.plot_chart);
		
		initializeViews();
		setActionToViews();
		getValuesFromPrefs();
		addSharableDetailsToObject();
		assignValuesToViews();
		openChart();
	}
	
	
	/**
	 * Builds the plain-text summary from the parsed request and result, the agent held in
	 * HomeFragment and the static contact in EditContactActivity.
	 */
	private void addSharableDetailsToObject() {
		shareMessage = new StringBuilder();

		// The greeting is wrapped so a missing or incomplete contact only drops the "Dear ..."
		// line instead of stopping the rest of the message.
		try {
			shareMessage.append("Dear " + EditContactActivity.mContactPojo.getFirstName()
					+ " " + EditContactActivity.mContactPojo.getLastName() + ",");
		} catch (Exception e) {
		}
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you for your interest in our facility. ");
		shareMessage.append("Your loan eligibility is: ");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Product            :" + eligibility.getProduct());
		shareMessage.append("\n");
		shareMessage.append("Sub Product            :" + eligibility.getSubProduct());
		shareMessage.append("\n");
		// Amounts go through round, so the shared figures match the two-decimal values shown on
		// screen.
		shareMessage.append("Eligible Loan amount            :" + round(loanResultPojo.getLoanEligibility()));
		shareMessage.append("\n");
		shareMessage.append("Monthly repayment      : " + round(loanResultPojo.getMonthlyRepayment()));
		shareMessage.append("\n");
		shareMessage.append("Total Interest payable : " + round(loanResultPojo.getTotalInterestPayable()));
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Happy to help!");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you,");
		shareMessage.append("\n");
		shareMessage.append("" + HomeFragment.agentObj.getFullName());
		shareMessage.append("\n");
		shareMessage.append("" + HomeFragment.profileDetails.getPrimaryMobileNumber());
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("For more information on loans from Northwind Lending, login to our website www.lender-portal.example.");
	
	}


	/**
	 * Wires every interactive view; the touch listeners on this screen dim the view while pressed
	 * and act on release.
	 */
	private void setActionToViews() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
    		
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			switch (event.getAction()) {
    			// Returning true on ACTION_DOWN is what makes the view receive the later
    			// ACTION_UP; any other action returns false.
    			case MotionEvent.ACTION_DOWN:
    				myBankLogo.setAlpha(0.6f);
    				return true;
    			case MotionEvent.ACTION_UP:
    				myBankLogo.setAlpha(1f);
    				// The browser is opened only when CommonHelper reports the device online;
    				// otherwise a custom alert is shown with TAG as its title.
    				if (CommonHelper.isOnline(getApplicationContext())) {
    					Intent brower = new Intent(Intent.ACTION_VIEW, Uri
    							.parse("http://www.vendor-site.example/"));
    					startActivity(brower);
    				} else {
    					CommonHelper
    							.showCustomAlert(
    									getApplicationContext(),
    									getLayoutInflater(),
    									TAG,
    									"Need internet connection to complete this action.");
    				}
    				return true;
    			}
    			return false;
    		}
    	});
		
		shareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The handler does nothing if the share text was never built.
				if (shareMessage != null) {
					PackageManager pm = getPackageManager();
					try {
						// A plain-text send intent is restricted to one package, so the chooser
						// offers only that app.
						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");
						String text = shareMessage.toString();

						pm.getPackageInfo(
								"com.whatsapp",
								PackageManager.GET_META_DATA);
						// Check if package exists or not. If not then code
						// in catch block will be called
						waIntent.setPackage("com.whatsapp");

						waIntent.putExtra(Intent.EXTRA_TEXT, text);
						startActivity(Intent.createChooser(waIntent,
								"Share with"));

					} catch (PackageManager.NameNotFoundException e) {
						Toast.makeText(
								getApplicationContext(),
								"Please Install What's App in your mobile",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		
		shareViaEmailIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The email has an empty recipient list, a fixed subject and the share text as its
				// body; "message/rfc822" limits the chooser to apps that handle email.
				String emailBody = shareMessage.toString();
				if (emailBody != null) {
					try {
						final Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SEND);

						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
								new String[] { "" });
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"Your Loan Eligibility");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
								emailBody);
						emailIntent.setType("message/rfc822");

						startActivity(Intent.createChooser(emailIntent,
								"Choose an Email client"));
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"No app found to send email", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
		
		
		shareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
			

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					shareViaMessageIV.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					shareViaMessageIV.setAlpha(1f);

					try {

						String smsBody = shareMessage.toString();
						if (smsBody != null) {
							
							// The SMS composer opens only when a SIM is present; "sms:" carries no
							// number, so the user chooses the recipient in the messaging app.
							TelephonyManager tm = (TelephonyManager) getApplication()
									.getSystemService(TELEPHONY_SERVICE);

							if (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
								Intent smsIntent = new Intent(
										Intent.ACTION_VIEW);
								smsIntent.setData(Uri.parse("sms:"));
								smsIntent.putExtra("sms_body", smsBody);
								startActivity(smsIntent);
							} else {
								Toast.makeText(getApplicationContext(),
										"No Sim Card!", Toast.LENGTH_LONG)
										.show();
							}

						}
					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"SMS faild, please try again later!",
								Toast.LENGTH_LONG).show();
					}
					return true;
				}
				return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(LoanEligibilityResultActivity.this);
			}
		});
		
		dashboardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				// The dialog comes from E2EHelper and only a positive button is added here, so
				// declining relies on whatever that builder provides.
				AlertDialog.Builder dashboardMess=E2EHelper.defaultDialog(LoanEligibilityResultActivity.this,"Are you sure you want to go to dashboard ?");
				dashboardMess.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						Intent dashboard=new Intent(LoanEligibilityResultActivity.this,Home.class);
						startActivity(dashboard);
						
					}
				});
				
				AlertDialog alertMessage=dashboardMess.create();
				// The background is made transparent and the title is removed before show, because
				// the window feature has to be requested before the dialog is displayed.
				alertMessage.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			    alertMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	alertMessage.show();
			}
			
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Goes back exactly as the system back key does.
				onBackPressed();
			}
		});
		saveButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveButton.setAlpha(1f);
					Intent c = new Intent(LoanEligibilityResultActivity.this,
							Home.class);
					// These extras tell the contacts screen where it was opened from and open Home
					// on its contacts page.
					c.putExtra("isFromHelp", true);
					c.putExtra("page", 1);
					startActivity(c);
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Each label gets a colon and a tab before its value, and the amounts are rounded to two
	 * decimals.
	 */
	private void assignValuesToViews() {
		
		productNameTV.setText(":"+"\t"+eligibility.getProduct());
		subProductNameTV.setText(":"+"\t"+eligibility.getSubProduct());
		loanEligibilityAmountTV.setText(":"+"\t"+round(loanResultPojo.getLoanEligibility()));
		monthlyrepaymentTV.setText(":"+"\t"+round(loanResultPojo.getMonthlyRepayment()));
		intrestPayableTV.setText(":"+"\t"+round(loanResultPojo.getTotalInterestPayable()));
	}


	/**
	 * Looks up every view from the loaneligibality_graph layout; this must run before
	 * setActionToViews, which dereferences these fields.
	 */
	private void initializeViews() {
		saveButton=(Button)findViewById(R.id.savebtn);
		resetButton=(Button)findViewById(R.id.resetbtn);
		dashboardButton=(Button)findViewById(R.id.homebutton);
		forwardButton=(Button)findViewById(R.id.nextbtn);
		backButton=(Button)findViewById(R.id.backbutton);
		productNameTV=(TextView)findViewById(R.id.productNameTV);
		subProductNameTV=(TextView)findViewById(R.id.subProductNameTV);
		loanEligibilityAmountTV=(TextView)findViewById(R.id.loanEligibilityAmountTV);
		monthlyrepaymentTV=(TextView)findViewById(R.id.monthlyrepaymentTV);
		intrestPayableTV=(TextView)findViewById(R.id.intrestPayableTV);
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		shareViaWhatsAppIV = (ImageView) findViewById(R.id.shareViaWhatsAppiv);
		shareViaEmailIV = (ImageView) findViewById(R.id.shareViaEmailiv);
		shareViaMessageIV = (ImageView)findViewById(R.id.shareviamsgiv);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		
		// Forward and reset are only dimmed to half opacity; no listener is attached to either of
		// them on this screen.
		forwardButton.setAlpha(0.5f);
		resetButton.setAlpha(0.5f);
	}


	private void getValuesFromPrefs() {
	
		// The file and key names must match the spelling used where these values are written, or
		// an empty string is read.
		SharedPreferences loanValues = getSharedPreferences("LoanEligibity", MODE_PRIVATE);
    	
    	// A missing key yields the empty default string.
    	String eligibilityStr = loanValues.getString("loanEligibilty", "");
    	String loanResultStr = loanValues.getString("loanResult", "");
    	
    	// A parse or logging failure is caught and logged, which can leave eligibility,
    	// loanResultPojo and the two amounts unset for the methods called after this one.
    	try{
    		eligibility=gson.fromJson(eligibilityStr, LoanEligibility.class);
    		Log.i("LE", eligibility.toString());
    		loanResultPojo=gson.fromJson(loanResultStr, LoanResultPojo.class);
    		
    		loanEligibilityAmount=loanResultPojo.getLoanEligibility();
    		monthlyRepayment=loanResultPojo.getMonthlyRepayment();
    		
    	}catch(Exception e){
    		Log.e(TAG, "Error while convert JSON to Object", e);
    	}
	}
	
	/**
	 * Builds an amortisation-style line chart: one point per month of the loan term, showing the
	 * balance left after that month's repayment.
	 */
	private void openChart(){
		try
		{
			// The loan term sets the number of points; x holds the indices 0 to nTier-1, used both
			// as point positions and as axis labels.
			int nTier = eligibility.getLoanTerm();

			int[] x = new int[nTier];
			for (int j = 0; j < nTier; j++) {
				x[j] = j;
			}
			// Remaining balance after each monthly repayment
			double[] income = new double[nTier];
			for(int k=0;k<nTier;k++){
				
				// Interest is charged on the balance carried from the previous month, at the
				// annual rate divided by 12. For example, a balance of 100000 at 12% gives 1000
				// interest, and a repayment of 2000 repays 1000 of principal, leaving 99000.
				double monthlyInterest =loanEligibilityAmount*eligibility.getInterestRate()/100/12;
				double monthlyPrinciple=monthlyRepayment-monthlyInterest;
				// While the new balance is still above 1, it is stored rounded. Otherwise the
				// entry stays 0 and the balance carried forward becomes 0. From then on the
				// interest is 0 and the repayment exceeds the balance, so every later entry also
				// stays 0.
				if(loanEligibilityAmount-monthlyPrinciple>1){
					income[k]=round(loanEligibilityAmount-monthlyPrinciple);
				}
				// Writes the new balance back into the field, so the next iteration charges
				// interest on it.
				loanEligibilityAmount=income[k];
			}

			XYSeries incomeSeries = new XYSeries("Income");
			XYSeries expenseSeries = new XYSeries("Expense");

			for (int i = 0; i < x.length; i++) {
				incomeSeries.add(x[i], income[i]);
				System.out.println(income[i]);
			}

			// Creating a dataset to hold each series
			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
			// Adding Income Series to dataset
			dataset.addSeries(incomeSeries);
			// The second series is added with no points, so only its renderer settings go with it.
			dataset.addSeries(expenseSeries);

			// Creating XYSeriesRenderer to customize incomeSeries
			XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
			incomeRenderer.setColor(Color.RED);
			incomeRenderer.setPointStyle(PointStyle.CIRCLE);
			incomeRenderer.setFillPoints(true);
			incomeRenderer.setLineWidth(1);
			incomeRenderer.setDisplayChartValues(true);
			incomeRenderer.setDisplayChartValuesDistance(10);
			incomeRenderer.setFillBelowLine(true);
			// The area under the balance line is filled in a light orange so the falling balance
			// reads as a shaded region.
			incomeRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));

			// Creating XYSeriesRenderer to customize expenseSeries
			XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
			expenseRenderer.setColor(Color.YELLOW);
			expenseRenderer.setPointStyle(PointStyle.CIRCLE);
			expenseRenderer.setFillPoints(true);
			expenseRenderer.setLineWidth(1);
			expenseRenderer.setDisplayChartValuesDistance(10);
			expenseRenderer.setDisplayChartValues(true);

			// Creating a XYMultipleSeriesRenderer to customize the whole chart
			XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
			// Zero automatic X labels leaves only the month numbers added with addXTextLabel
			// below.
			multipleRenderer
					.setXLabels(0);

			multipleRenderer.setYLabelsPadding(5f);
			multipleRenderer.setXTitle("MONTHS");
			multipleRenderer.setYTitle("BALENCE");

			multipleRenderer.setPanEnabled(false);
			multipleRenderer.setZoomButtonsVisible(false);

			// An alpha of 0 makes the margins transparent, so the container's background shows
			// around the plot.
			multipleRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
			multipleRenderer.setShowLegend(false);
			multipleRenderer.setShowGrid(true);

			for (int i = 0; i < x.length; i++) {
				multipleRenderer.addXTextLabel(i, "" + i);
			}

			// The Y text labels are always 0 to 9, whatever the size of the balances.
			for (int i = 0; i < 10; i++) {
				multipleRenderer.addYTextLabel(i, "" + i);
			}

			// Adding incomeRenderer and expenseRenderer to multipleRenderer
			// Note: The order of adding dataseries to dataset and renderers to
			// multipleRenderer
			// should be same
			multipleRenderer.addSeriesRenderer(incomeRenderer);
			multipleRenderer.addSeriesRenderer(expenseRenderer);

			// this part is used to display graph on the xml
			GraphicalView chartView = ChartFactory.getLineChartView(this, dataset,
					multipleRenderer);
			// Index 0 places the chart before any other children already in plot_chart.
			plot_chart.addView(chartView, 0);
		}catch(Exception e){
			Log.e(TAG, "", e);
		}
	}

	/**
	 * Rounds half up to two decimals, for example 12.3456 becomes 12.35. new BigDecimal(double)
	 * uses the exact binary value of the double, so a decimal that looks halfway may be stored
	 * just below it and round down.
	 */
	public static double round(double value) {
		BigDecimal bigDecimal = new BigDecimal(value);
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.doubleValue();
	}

}
