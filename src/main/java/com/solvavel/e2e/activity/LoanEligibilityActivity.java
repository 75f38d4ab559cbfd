/*
 * Collects loan eligibility inputs (product, sub-product, gross monthly income, current EMIs,
 * interest rate, loan term, employment status and applicant's age), posts them as JSON and reacts
 * to the server's answer. onCreate looks up the views, fills the product spinner from
 * SharedPreferences and then attaches listeners that keep each of five seek bars in step with its
 * text field. A search click runs getValuesFromView, setValuesToLoanEligibilityPojo, validateData
 * and createJsonObject in that order, and then hands the JSON to ServerAPIWrapper. The reply
 * arrives in onTaskCompleted, which saves the request and the parsed result to SharedPreferences
 * before opening the result screen or showing the server's message.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity passes itself to ServerAPIWrapper as the OnTaskCompleted receiver, so the server
 * reply is handled in onTaskCompleted below.
 */
public class LoanEligibilityActivity extends Activity implements
		OnTaskCompleted {

	private Button searchBtn, dashboardButton, forwardButton, resetButton,
			backButton;
	private Spinner productSpinner;
	private SeekBar seekBar1, seekBar2, seekBar3, seekBar4,seekBar5;
	private TextView textView1, textView2, textView3, textView4, textView5;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Intent intent;
	private TextView productTV, subProductTV, gmiTV, tcEmiTV, roiTV, loanTermTV, empStatusTV,
			appAgeTV;
	private Spinner subProductSpinner;
	/**
	 * Replaced with the chosen product's sub-product list each time a product is selected.
	 */
	private List<SubProduct> subProList;
	/**
	 * Shared by onTaskCompleted, which uses it to serialize loanEligibility and parse the server
	 * response.
	 */
	private Gson gson = new Gson();
	private String TAG="Loan Eligibity";
	/**
	 * These fields cache the last values read from the views and are copied into loanEligibility
	 * on each search, so they outlive a single click.
	 */
	private String productName, subProsuctName, employeeStatus;
	private double grossMonthlyIncome, totalCurrentEMIs, interestRate;
	private int loanTerm, applicantsAge;
	/**
	 * Stays null until the first search click; getValuesFromView replaces it with a new object on
	 * every click.
	 */
	private LoanEligibility loanEligibility;
	private RadioGroup employeeStatusRadioGroup;
	private EditText applicationAgeEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_eligibility_activity);
		// initialize must run first because loadSpinnerData and the listener setup dereference the
		// view fields it assigns.
		initialize();
		loadSpinnerData();
		onTouchButtonsListners();
	}

	/**
	 * load the product spinner data from SharedPreferences and set it to spinner on oncreate 
	 */
	private void loadSpinnerData() {
		// Retrieving the value from shared preference
		SharedPreferences sharedPreferences = getSharedPreferences(
				"productList", MODE_PRIVATE);
		// An empty default makes new JSONArray("") throw; the catch then leaves prodItemList
		// empty, so the adapter gets no products.
		String productArrayList = sharedPreferences.getString("productArray",
				"");
		List<Product> prodItemList = new ArrayList<Product>();
		Product prodItems = new Product();
		Gson gson = new Gson();

		try {
			JSONArray jsonArray = new JSONArray(productArrayList);

			// Each array element is turned back into a string and parsed by Gson into a Product.
			// If one element fails, the loop stops and only the products before it are kept.
			for (int i = 0; i < jsonArray.length(); i++) {
				prodItemList.add(i, gson.fromJson(jsonArray.get(i).toString(),
						Product.class));
			}
		} catch (Exception e1) {
			Log.e("", "Error while convert JSON to Object", e1);
		}

		ProductSpinnerAdapter proadapter = new ProductSpinnerAdapter(
				LoanEligibilityActivity.this, prodItemList);

		// The product adapter is wrapped with the empty layout. Both the product listener and
		// getValuesFromView check the selected item for null before they use it.
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(proadapter,
				R.layout.emptylayout, LoanEligibilityActivity.this));
	}

	/**
	 * it is used to take actions on onTouch button listeners
	 */
	private void onTouchButtonsListners() {
		// Returning true for both ACTION_DOWN and ACTION_UP consumes the gesture, so the logo
		// needs no click listener. Every other action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					/* Dims the logo while it is pressed */
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					/* Restores the logo when it is released */
					myBankLogo.setAlpha(1.0f);
					// Connectivity is checked before the browser VIEW intent is started; when
					// offline only an alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent viewIntent = new Intent("android.intent.action.VIEW",
								Uri.parse("http://www.bank-portal.example/"));
						startActivity(viewIntent);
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
		// Each watcher pushes typed text onto its seek bar. When a cap is hit, the watcher's own
		// setText runs the watcher again with the capped value. For example, typing 2000000 sets
		// progress 1000000, then the text becomes 1000000, and the re-entry sets progress 975000.
		textView1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!textView1.getText().toString().equals("")) {
					// The typed value becomes the bar position after removing the 25,000 offset.
					// Typing 65,000 sets progress 40,000, which the bar listener later shows as
					// 65,000 when the bar is dragged.
					int textInEditText = Integer.valueOf(textView1.getText()
							.toString());
					if (textInEditText <= 25000) {
						seekBar1.setProgress(0);
					} else if (textInEditText <= 1000000) {
						seekBar1.setProgress(textInEditText - 25000);
					} else {
						seekBar1.setProgress(1000000);
						textView1.setText(String.valueOf(1000000));
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Gross monthly income should be between 25,000 and 10,00,000.");
					}
				} else {
					seekBar1.setProgress(0);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// EMIs map one to one onto the bar with no offset; anything above 500000 is replaced by
		// 500000 and an alert is shown.
		textView2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!textView2.getText().toString().equals("")) {
					int textInEditText = Integer.valueOf(textView2.getText()
							.toString());
					if (textInEditText <= 500000) {
						seekBar2.setProgress(textInEditText);
					} else {
						seekBar2.setProgress(500000);
						textView2.setText(String.valueOf(500000));
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Total current emi's should be between 0 and 5,00,000.");
					}
				} else {
					seekBar2.setProgress(0);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Interest rate maps one to one onto the bar, capped at 20. The bar holds whole numbers,
		// while getValuesFromView reads this text as a double.
		textView3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!textView3.getText().toString().equals("")) {
					int textInEditText = Integer.valueOf(textView3.getText()
							.toString());
					if (textInEditText <= 20) {
						seekBar3.setProgress(textInEditText);
					} else {
						seekBar3.setProgress(20);
						textView3.setText(String.valueOf(20));
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Interest rate should be between "
												+ "0" + " and " + "20" + ".");
					}
				} else {
					seekBar3.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		textView4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!textView4.getText().toString().equals("")) {
					int textInEditText = Integer.valueOf(textView4.getText()
							.toString());
					// Terms up to 6 put the bar at 0. Terms from 7 to 240 set the bar to the typed
					// value less the 6 offset.
					if (textInEditText <= 6) {
						seekBar4.setProgress(0);
					} else if (textInEditText <= 240) {
						seekBar4.setProgress(textInEditText - 6);
					} else {
						// After the cap, setText re-runs this watcher with 240, which then sets
						// the bar to 234 through the offset branch.
						seekBar4.setProgress(240);
						textView4.setText(String.valueOf(240));
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Loan Term should be between " + "0"
												+ " and " + "240" + ".");
					}
				} else {
					seekBar4.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		textView5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!textView5.getText().toString().equals("")) {
					int textInEditText = Integer.valueOf(textView5.getText()
							.toString());
					// Ages up to 21 put the bar at 0. Ages from 22 to 60 set the bar to the typed
					// value less the 21 offset.
					if (textInEditText <= 21) {
						seekBar5.setProgress(0);
					} else if (textInEditText <= 60) {
						seekBar5.setProgress(textInEditText - 21);
					} else {
						// After the cap, setText re-runs this watcher with 60, which then sets
						// progress 39 through the offset branch.
						seekBar5.setProgress(60);
						textView5.setText(String.valueOf(60));
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Applicants Age should be between " + "21"
												+ " and " + "60" + ".");
					}
				} else {
					seekBar5.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Choosing a product rebuilds the sub-product spinner from that product's list, so an
		// earlier sub-product choice is dropped. If no Product is returned, the sub-product
		// spinner keeps its previous adapter.
		productSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						Product product = (Product) productSpinner
								.getSelectedItem();
						subProList = new ArrayList<SubProduct>();
						if (product != null) {
							subProList = product.getSubProducts();

							try {
								// Initialize SubProduct Adapter
								SubProductSpinnerAdapter subProadapter = new SubProductSpinnerAdapter(
										LoanEligibilityActivity.this, subProList);
								subProductSpinner
										.setAdapter(new NothingSelectedSpinnerAdapter(
												subProadapter,
												R.layout.emptylayout,
												LoanEligibilityActivity.this));

							} catch (Exception ex) {
								Log.e("",
										"Error while extracting data from shared pref",
										ex);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Bar position maps to income with a 25,000 offset, capped at 1,000,000. For
				// example, progress 40,000 shows 65,000, progress 0 shows 25,000,
				// and progress 990,000 gives 1,015,000, which is capped to 1,000,000.
				int progressValue = seekBar.getProgress() + 25000;
				if (progressValue >= 1000000) {
					textView1.setText(String.valueOf(1000000));
				} else {
					if (seekBar.getProgress() <= 0) {
						textView1.setText(String.valueOf(25000));
					} else {
						textView1.setText(String.valueOf(progressValue));
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});

		// The progress is cached in onProgressChanged, and the text is written only when the user
		// releases the bar. A setProgress call from the text watcher therefore updates the cache
		// without rewriting the text, which avoids a feedback loop.
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Display the value in textview
				textView2.setText(progress + "");
			}
		});

		seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Display the value in textview
				textView3.setText(progress + "");
			}
		});

		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Display the value in textview
				int progressValue = seekBar.getProgress() + 6;
				if (progressValue >= 240) {
					textView4.setText(String.valueOf(240));
				} else {
					if (seekBar.getProgress() <= 0) {
						textView4.setText(String.valueOf(6));
					} else {
						textView4.setText(String.valueOf(progressValue));
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});
		
		seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Display the value in textview
				int progressValue = seekBar.getProgress() + 21;
				if (progressValue >= 60) {
					textView5.setText(String.valueOf(60));
				} else {
					if (seekBar.getProgress() <= 0) {
						textView5.setText(String.valueOf(21));
					} else {
						textView5.setText(String.valueOf(progressValue));
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});

		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getValuesFromView has to run before setValuesToLoanEligibilityPojo, because it
				// creates the LoanEligibility object that the setters write into.
				getValuesFromView();
				setValuesToLoanEligibilityPojo();
				if (validateData()) {
					if (E2EHelper.isOnline(LoanEligibilityActivity.this)) {
						// The JSON is built only after validation passes. onTaskCompleted acts
						// only on the POST_LOAN_ELIGIBILITY_DATA task name.
						ServerAPIWrapper.postLoanEligibilityData(LoanEligibilityActivity.this,createJsonObject());
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
				}

			}
		});

		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// calling alert message
				AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(
						LoanEligibilityActivity.this,
						"Are you sure you want to go to dashboard ?");

				// Only a positive button is set. "Yes" starts Home without finishing this
				// activity.
				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// when user click yes it will go to home
								// activity
								Intent intent = new Intent(
										LoanEligibilityActivity.this,
										Home.class);
								startActivity(intent);
							}
						});

				final AlertDialog alert = alertDialog.create();
				// The transparent background and the no-title feature are both applied to the
				// created dialog before show().
				alert.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// show it
				alert.show();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// when user click Back Button
				onBackPressed();
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The shared logout helper runs on a single tap, with no confirmation dialog.
				CommonHelper.logout(LoanEligibilityActivity.this);
			}
		});
	}

	/**
	 * To validate the data whether user entered correct or not
	 */
	/************************ VALIDATION BEFORE JSON OBJECT CREATION *********************************/
	protected boolean validateData() {

		// The checks are nested, so only the first failing field is reported and its label turned
		// red. Labels checked before it are reset to black, and labels after it are left
		// unchanged. When loanEligibility is null every check is skipped and true is returned; the
		// search handler always sets it first.
		if (loanEligibility != null) {
			if (loanEligibility.getProduct() == null
					|| loanEligibility.getProduct().isEmpty()) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Please select the Product name");
				productTV.setTextColor(Color.RED);
				return false;
			} else {
				productTV.setTextColor(Color.BLACK);
				if (loanEligibility.getSubProduct() == null
						|| loanEligibility.getSubProduct().isEmpty()) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Please select the Sub Product name");
					subProductTV.setTextColor(Color.RED);
					return false;
				} else {
					subProductTV.setTextColor(Color.BLACK);
					// Only the lower bound is checked here; the text watcher already clamps income
					// to at most 1000000. An unparsable field becomes 0.0 in getValuesFromView and
					// fails this check.
					if (loanEligibility.getGrossMonthlyIncome() < 25000.0) {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Gross monthly income should be between 25,000 and 10,00,000.");
						gmiTV.setTextColor(Color.RED);
						return false;
					} else {
						gmiTV.setTextColor(Color.BLACK);
						// An empty or unparsable rate reaches this point as 0 and is rejected.
						if (loanEligibility.getInterestRate() <= 0.0) {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											TAG,
											"Interest rate should not be  0.");
							roiTV.setTextColor(Color.RED);
							return false;
						} else {
							roiTV.setTextColor(Color.BLACK);
							// The initial term text of 6 passes this check; a term of 0 from a
							// failed parse does not.
							if (loanEligibility.getLoanTerm() < 6) {
								CommonHelper.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Loan Term should be between " + "0"
												+ " and " + "240" + ".");
								loanTermTV.setTextColor(Color.RED);
								return false;
							} else {
								loanTermTV.setTextColor(Color.BLACK);
								if (loanEligibility.getEmploymentStatus() == null
										|| loanEligibility
												.getEmploymentStatus().isEmpty()) {
									CommonHelper.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(), TAG,
											"Employment status is mandatory");
									empStatusTV.setTextColor(Color.RED);
									return false;
								} else {
									empStatusTV.setTextColor(Color.BLACK);
									// an age of 0 means no age was given
									if (loanEligibility.getApplicantsAge() != 0
											&& loanEligibility.getApplicantsAge()<21) {
										CommonHelper.showCustomAlert(
												getApplicationContext(),
												getLayoutInflater(), TAG,
												"Applicants Age should be between " + "21"
												+ " and " + "60" + ".");
										appAgeTV.setTextColor(Color.RED);
										return false;
									}else{
										appAgeTV.setTextColor(Color.BLACK);
									}
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Create JsonObject
	 */
	/************************ CREATING JSON OBJECT *********************************/
	protected String createJsonObject() {
		// The key names are the field names the request is sent with. If a put throws, the
		// exception is printed and the object built so far is still returned.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Product", loanEligibility.getProduct());
			jsonObject.put("SubProduct", loanEligibility.getSubProduct());
			jsonObject.put("GrossMonthlyIncome",
					loanEligibility.getGrossMonthlyIncome());
			jsonObject.put("TotalCurrentEMIs",
					loanEligibility.getTotalCurrentEMIs());
			jsonObject.put("InterestRate", loanEligibility.getInterestRate());
			jsonObject.put("LoanTerm", loanEligibility.getLoanTerm());
			jsonObject.put("EmploymentStatus",
					loanEligibility.getEmploymentStatus());
			jsonObject.put("ApplicantsAge",loanEligibility.getApplicantsAge());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Set values to the pojo class from local variables
	 */
	protected void setValuesToLoanEligibilityPojo() {
		// This copies the cached fields into the object that getValuesFromView just created;
		// calling it before that method would write into a null or stale object.
		loanEligibility.setProduct(productName);
		loanEligibility.setSubProduct(subProsuctName);
		loanEligibility.setGrossMonthlyIncome(grossMonthlyIncome);
		loanEligibility.setTotalCurrentEMIs(totalCurrentEMIs);
		loanEligibility.setInterestRate(interestRate);
		loanEligibility.setLoanTerm(loanTerm);
		loanEligibility.setEmploymentStatus(employeeStatus);
		loanEligibility.setApplicantsAge(applicantsAge);
	}

	/**
	 * To get the values from view
	 */
	private void getValuesFromView() {
		// A fresh object is made on every search. productName, employeeStatus and
		// applicantsAge are only assigned on success, so a value from an earlier search is kept
		// when nothing is selected or parsing fails. subProsuctName is cleared when no
		// sub-product is selected.
		loanEligibility = new LoanEligibility();
		// The product spinner holds Product items from ProductSpinnerAdapter, so the selected item
		// is cast directly.
		Product prod = (Product) productSpinner.getSelectedItem();
		if (prod != null) {
			productName = prod.getProductName();
		}
		SubProduct subProd = (SubProduct) subProductSpinner.getSelectedItem();
		if (subProd != null) {
			subProsuctName = subProd.getSubProductName();
		} else {
			subProsuctName = null;
		}
		try {
			// A parse failure falls back to 0.0, which validateData then rejects as below 25000.
			grossMonthlyIncome = Double.valueOf(textView1.getText().toString());
		} catch (Exception e) {
			grossMonthlyIncome = 0.0;
		}
		try {
			totalCurrentEMIs = Double.valueOf(textView2.getText().toString());
		} catch (Exception e) {
			totalCurrentEMIs = 0;
		}
		try {
			interestRate = Double.valueOf(textView3.getText().toString());
		} catch (Exception e) {
			interestRate = 0;
		}
		try {
			loanTerm = Integer.valueOf(textView4.getText().toString());
		} catch (Exception e) {
			loanTerm = 0;
		}
		// With no button checked, getCheckedRadioButtonId returns -1 and findViewById gives null.
		// rb.getText then throws inside the empty catch below.
		RadioButton rb = (RadioButton) findViewById(employeeStatusRadioGroup
				.getCheckedRadioButtonId());
		try {
			employeeStatus = rb.getText().toString();
		} catch (Exception e) {
		}
		
		try {
			// A parse failure is swallowed, so applicantsAge keeps its earlier value, or 0 before
			// any successful parse; validateData treats 0 as no age given.
			applicantsAge = Integer.parseInt(textView5.getText().toString());
		} catch (Exception e) {
		}		

	}

	/**
	 * Initialize the view elements
	 */
	private void initialize() {
		// Listeners are attached only after this method returns, so the initial setText calls
		// below do not fire the text watchers and the seek bars keep their layout progress.
		subProList = new ArrayList<SubProduct>();
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		productSpinner = (Spinner) findViewById(R.id.levelOneProductSpinner);
		subProductSpinner = (Spinner) findViewById(R.id.levelOneSubProductSpinner);
		seekBar1 = (SeekBar) findViewById(R.id.seek_loan1);
		textView1 = (TextView) findViewById(R.id.seek_loan1_value);
		seekBar2 = (SeekBar) findViewById(R.id.seek_loan2);
		textView2 = (TextView) findViewById(R.id.seek_loan2_vlaue);
		seekBar3 = (SeekBar) findViewById(R.id.seek_loan3);
		textView3 = (TextView) findViewById(R.id.seek_loan3_value);
		seekBar4 = (SeekBar) findViewById(R.id.seek_loan4);
		textView4 = (TextView) findViewById(R.id.seek_loan4_value);
		employeeStatusRadioGroup = (RadioGroup) findViewById(R.id.radio_emp_status);
		seekBar5 = (SeekBar) findViewById(R.id.seek_applicationAge);
		textView5 = (TextView) findViewById(R.id.seek_appAge_value);		
		applicationAgeEditText = (EditText) findViewById(R.id.dobET);
		searchBtn = (Button) findViewById(R.id.savebtn);
		// The income and term fields start at the lowest values their bars can show: 25000 at
		// progress 0 and 6 at progress 0.
		textView1.setText("25000");
		textView2.setText(seekBar2.getProgress() + "");
		textView3.setText(seekBar3.getProgress() + "");
		textView4.setText("6");
		textView5.setText("20");
		productTV = (TextView) findViewById(R.id.chooseProductTextViewz);
		subProductTV = (TextView) findViewById(R.id.subproductTV);
		gmiTV = (TextView) findViewById(R.id.gmiTV);
		tcEmiTV = (TextView) findViewById(R.id.tcEmiTV);
		roiTV = (TextView) findViewById(R.id.roiTV);
		loanTermTV = (TextView) findViewById(R.id.loanTermTV);
		empStatusTV = (TextView) findViewById(R.id.empStatusTV);
		appAgeTV = (TextView) findViewById(R.id.appAgeTV);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		// Button Define here
		resetButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);

		// Button Opaque Changes
		forwardButton.setAlpha(0.5f);
		resetButton.setAlpha(0.5f);

	}

	/**
	 * Handles the server response for the loan eligibility request
	 */
	@Override
	public void onTaskCompleted(String taskName, String responseString,
			int statusCode) {
		// A 401 is handled before the task name is checked, so any task returning 401 triggers the
		// logout helper.
		if (statusCode == 401) {
			HomeFragment.logout401error(LoanEligibilityActivity.this);
		} else {
			if (taskName.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)) {
				if (statusCode == 200) {
					LoanResultPojo loanResult=null;
					try {
						// Both the submitted request and the parsed result are written under the
						// "LoanEligibity" preferences. commit writes synchronously, so the values
						// are stored before the next activity starts.
						SharedPreferences sharedPreferences = getSharedPreferences("LoanEligibity", MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("loanEligibilty", gson.toJson(loanEligibility));
						loanResult = gson.fromJson(responseString, LoanResultPojo.class);
						editor.putString("loanResult", gson.toJson(loanResult));
						editor.commit();
					

					} catch (Exception e1) {
						// If Gson cannot parse the response, the error is logged and the method
						// returns without any message to the user.
						Log.e(TAG, "Error while convert JSON to Object", e1);
						return;
					}
					// Only the message "Condition satisfied", compared case-insensitively, opens
					// the result screen; any other message is shown as a long toast.
					if (loanResult.getMessage().equalsIgnoreCase(
							"Condition satisfied")) {
						intent = new Intent(LoanEligibilityActivity.this,
								LoanEligibilityResultActivity.class);
						startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(),
								loanResult.getMessage(), Toast.LENGTH_LONG)
								.show();
					}
				} else if (statusCode == 500) {
					Log.e(TAG,
							"Error in GETROLES onTaskComplet() status code is 500");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "Error Code "
									+ statusCode);
				} else if (statusCode == 401) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "Error Code "
							+ statusCode + "Access Denied. Un-Authorized user.");
				} else if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "Error Code "
							+ statusCode
									+ "Couldn't establish internet connection.");
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "Error Code "
									+ statusCode);
				}
			}
		}

	}
}
