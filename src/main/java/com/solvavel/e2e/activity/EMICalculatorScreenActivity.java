/*
 * Collects the loan amount, the yearly interest rate in percent and the loan period in months; the
 * three charges are fixed and read-only. It then computes the monthly instalment and opens
 * EMICalculatorPaymentScreen. The calculate button runs validate, parses the three fields and
 * calls calculateEmi, which turns r into a monthly fraction and sets emiVal. It then packs p, r,
 * n, emiVal and the charge strings into the extras that the payment screen reads. Empty fields are
 * reported by validate, and text that does not parse as a number raises an exception that the
 * click handler turns into an alert.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EMICalculatorScreenActivity extends Activity {

    private EditText loanAmountEditext, roiEditTextEditext, loanPeriodEditext;
    private EditText iPEditText, aMCEditext, lpfChargeEditext;

    private Button calculateEmiButton, homeButton, backBtn;
    private ListView monthlyBreakup;
    EmiPojo emiPojo;
    /**
     * Set by the click handler and calculateEmi; once calculateEmi has run, r holds the monthly
     * fraction rather than the entered percentage.
     */
    double emiVal = 0.0;
    double p = 0.0;
    double r = 0.0;
    double n = 0.0;
    double monthlyinterest;
    double monthlyPrincipal;
    double total_Monthly_Payment, outstanding;
    ArrayList<EmiPojo> emiPojoList = new ArrayList<EmiPojo>();
    private ImageView back;
    private CustomTextView toolbarText;
    private CustomTextView footerTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculate_screen_main);

        calculateEmiButton = (Button) findViewById(R.id.calculateEmiButton);
        iPEditText = (EditText) findViewById(R.id.insurance_premium);
        aMCEditext = (EditText) findViewById(R.id.maintenance_charges);
        lpfChargeEditext = (EditText) findViewById(R.id.lpf_charges);
        roiEditTextEditext = (EditText) findViewById(R.id.rate_of_interest_screen);
        loanPeriodEditext = (EditText) findViewById(R.id.loan_period);
        loanAmountEditext = (EditText) findViewById(R.id.net_loan);

        backBtn = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);

        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, EMICalculatorScreenActivity.this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Fixed insurance premium, maintenance and LPF charges; they are disabled below so the
        // user cannot change them, and they are sent to the payment screen as strings.
        iPEditText.setText("342");
        aMCEditext.setText("285");
        lpfChargeEditext.setText("5000");

        iPEditText.setEnabled(false);
        aMCEditext.setEnabled(false);
        lpfChargeEditext.setEnabled(false);

        calculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // validate rejects only null or blank text, so input such as "12a" passes it
                    // and makes Double.valueOf throw, which the catch below reports.
                    if (validate()) {
                        p = Double.valueOf(loanAmountEditext.getText().toString());
                        r = Double.valueOf(roiEditTextEditext.getText().toString());
                        n = Double.valueOf(loanPeriodEditext.getText().toString());
                        // calculateEmi divides r by 1200 in place; because r is parsed from the
                        // field again on each click, a second click does not divide it twice.
                        calculateEmi();

                        Bundle bundle = new Bundle();
                        bundle.putDouble("p", p);

                        // This is the monthly fraction, for example 0.01 for an entered 12, which
                        // the payment screen multiplies directly by the balance.
                        bundle.putDouble("r", r);
                        bundle.putDouble("n", n);
                        bundle.putDouble("emiVal", emiVal);
                        bundle.putString("ip", iPEditText.getText().toString());
                        bundle.putString("amc", aMCEditext.getText().toString());
                        bundle.putString("lpf", lpfChargeEditext.getText().toString());
                        Intent intent1 = new Intent(EMICalculatorScreenActivity.this, EMICalculatorPaymentScreen.class);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any exception in the block above, including one from starting the next
                    // screen, shows this same mandatory-fields message.
                    CommonHelper.showCustomAlert(EMICalculatorScreenActivity.this, EMICalculatorScreenActivity.this.getLayoutInflater(), "EMI ", "Please enter mandatory fields");
                }


            }
        });

        homeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN makes the button receive the matching
                    // ACTION_UP, and the 0.6 alpha shows the press until then.
                    case MotionEvent.ACTION_DOWN:
                        homeButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeButton.setAlpha(1f);
                        // Passes Home's fully qualified class name as a string to
                        // AlertHelper.displayAlert, together with the confirmation text.
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());

                        return true;
                }
                return false;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1f);
                        // The toolbar arrow calls onBackPressed, but this button starts Home
                        // directly, without any confirmation.
                        Intent intent = new Intent(EMICalculatorScreenActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

    }


    /**
     * Checks rate, then amount, then period, and stops at the first one that is null or blank,
     * showing an alert for it and returning false. It returns true only when all three have
     * non-blank text. For example, with both rate and amount empty, only the rate alert appears.
     */
    private boolean validate() {
        String loanAmountStr = null, roiStr = null, loanPeriodStr = null;
        Editable loanAmountEditable = loanAmountEditext.getText();
        if (null != loanAmountEditable) {
            loanAmountStr = loanAmountEditable.toString();
        }
        Editable loanPeriodEditable = loanPeriodEditext.getText();
        if (null != loanPeriodEditable) {
            loanPeriodStr = loanPeriodEditable.toString();
        }
        Editable roiEdittable = roiEditTextEditext.getText();
        if (null != roiEdittable) {
            roiStr = roiEdittable.toString();
        }
        if (null == roiStr || (roiStr.trim().equals(""))) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "\u201cPlease enter Rate of Interest");
            return false;
        } else {
            if (null == loanAmountStr || (loanAmountStr.trim().equals(""))) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "Please enter Loan amount");
                return false;
            } else {
                if (null != loanPeriodStr && (!loanPeriodStr.trim().equals(""))) {
                    return true;
                } else {

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "Please enter loan period");
                    return false;
                }
            }

        }

    }

    private void monthlyBreakUp() {

        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal * n) - monthlyPrincipal;
        outstanding = p;

        for (int i = 1; i <= n; i++) {
            emiPojo = new EmiPojo();
            if (i == 1) {

                monthlyinterest = monthlyinterest * outstanding;
                monthlyPrincipal = emiVal - monthlyinterest;
                total_Monthly_Payment = monthlyPrincipal + monthlyinterest;
                outstanding = outstanding - monthlyPrincipal;
            } else {
                monthlyinterest = (outstanding) * r;
                monthlyPrincipal = (decimalPoints(emiVal) - monthlyinterest);
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = (outstanding - monthlyPrincipal);
            }

            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest));
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);
        }

        System.out.print(emiPojoList);

    }

    private double decimalPoints(double d) {

        DecimalFormat twoDForm = null;
        double dValue = 0.0;

        try {
            twoDForm = new DecimalFormat("##.00");
        } catch (Exception e) {
            e.printStackTrace();
        }
        dValue = Double.valueOf(twoDForm.format(d));

        return dValue;
    }


    /**
     * Annuity formula EMI = p·r·(1+r)^n / ((1+r)^n − 1), with n in months. For example, p = 100000
     * at 12% yearly gives r = 0.01; with n = 12, (1.01)^12 ≈ 1.126825 and the EMI is ≈ 8884.88. A
     * rate of 0 would make both the numerator and the denominator 0, so the EMI is then p / n.
     */
    private void calculateEmi() {
        // yearly rate in percent to monthly rate
        r = r / 1200;
        // With r nonzero and n equal to 0, (1+r)^0 is 1, so the denominator is 0 and emiVal
        // becomes infinite. With r and n both 0, p / n is infinite, or NaN when p is also 0. For p
        // = 100000, r = 0.01 and n = 12 the result is about 8884.88.
        emiVal = r == 0 ? p / n : (p * r * Math.pow((1 + r), n)) / (Math.pow((1 + r), n) - 1);

    }
}
