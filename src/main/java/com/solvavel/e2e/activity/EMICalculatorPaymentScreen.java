/*
 * Shows the repayment details for a loan whose values arrive as Intent extras: p is the amount, r
 * is the monthly rate as a fraction, n is the number of months, emiVal is the instalment, and ip,
 * amc and lpf are the charges as strings. onCreate reads these extras first, because
 * setPieChartView and monthlyBreakUp both use the fields they fill. The pie chart shows the loan
 * amount beside the three charges. monthlyBreakUp builds one EmiPojo row per month for the
 * ListView and sums interestPayable as it goes. The graph button forwards the same values plus
 * that total to EMIGraphDisplayActivity, and the home button asks for confirmation before opening
 * Home.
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

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MonthlyBreakUpAadapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class EMICalculatorPaymentScreen extends Activity {

    public static final String TYPE = "type";
    /**
     * Slice colours, picked by slice index modulo four in fillPieChart, so four values give each
     * slice its own colour.
     */
    private static int[] COLORS = new int[]{Color.GREEN, Color.BLUE, Color.MAGENTA,
            Color.CYAN};
    private ImageView back;
    private CustomTextView toolbarText;
    private CustomTextView footerTV;

    /**
     * Parallel arrays: the name at index i labels the value at index i, so fillPieChart needs both
     * to have the same length.
     */
    double[] pieChartValues = null;
    String[] pieChartValueNames = null;

    private GraphicalView mChartView;

    /**
     * setPieChartView hands these two objects to the chart view, and fillPieChart adds slices to
     * them afterwards; the view reads them again on repaint.
     */
    private CategorySeries mSeries = new CategorySeries("");
    private DefaultRenderer mRenderer = new DefaultRenderer();

    Bundle bundle = null;
    /**
     * Sum of the unrounded monthly interest across all rows, sent on to the graph screen.
     */
    private double interestPayable;
    private Button showGraphButton, backButton, dashboardButton;

    /**
     * The calculator screen sends r already divided by 1200, so 12% a year arrives here as 0.01.
     */
    double p = 0.0;
    double r = 0.0;
    double n = 0.0;
    double emiVal = 0.0;
    /**
     * Working state of monthlyBreakUp, overwritten on every month of its loop.
     */
    double monthlyinterest;
    double monthlyPrincipal;
    double total_Monthly_Payment, outstanding;

    private ListView monthlyBreakup;
    EmiPojo emiPojo;
    ArrayList<EmiPojo> emiPojoList = new ArrayList<EmiPojo>();

    String ip = null, amc = null, lpf = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculator_payment_activity);

        // getExtras returns null when the Intent carries no extras, so this screen expects the
        // bundle built by the calculator screen.
        bundle = getIntent().getExtras();
        p = bundle.getDouble("p");
        r = bundle.getDouble("r");
        n = bundle.getDouble("n");
        emiVal = bundle.getDouble("emiVal");
        ip = bundle.getString("ip");
        amc = bundle.getString("amc");
        lpf = bundle.getString("lpf");

        // Cleared before monthlyBreakUp adds each month's interest to it.
        interestPayable = 0;

        // Double.valueOf throws if a charge string is null or not numeric; with the calculator's
        // fixed charges the slices are p, 342, 285 and 5000.
        pieChartValues = new double[]{p, Double.valueOf(ip), Double.valueOf(amc), Double.valueOf(lpf)};
        pieChartValueNames = new String[]{"Loan Amount", "Insurance premium",
                "Account Maintanance Charge", "LPF Charge"};

        EditText emi_val = (EditText) findViewById(R.id.emi_val);
        // Shows the unrounded instalment, for example about 8884.88 for 100000 at 0.01 over 12
        // months, and is disabled so it cannot be edited.
        emi_val.setText(String.valueOf(emiVal));

        emi_val.setEnabled(false);

        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, EMICalculatorPaymentScreen.this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // monthlyBreakUp has to run before the adapter below is built, because the adapter is
        // handed emiPojoList.
        setPieChartView();
        monthlyBreakUp();


        monthlyBreakup = (ListView) findViewById(R.id.monthlyBreakup);
        showGraphButton = (Button) findViewById(R.id.showGraphId);

        backButton = (Button) findViewById(R.id.backbutton);
        dashboardButton = (Button) findViewById(R.id.homebutton);

        MonthlyBreakUpAadapter monthlyBreakUpAadapter = new MonthlyBreakUpAadapter(EMICalculatorPaymentScreen.this, emiPojoList);
        monthlyBreakup.setAdapter(monthlyBreakUpAadapter);


        showGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emiGraphDisplayIntent = new Intent(EMICalculatorPaymentScreen.this, EMIGraphDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("p", p);

                bundle.putDouble("r", r);
                bundle.putDouble("n", n);
                bundle.putDouble("emiVal", emiVal);
                bundle.putString("ip", ip);
                bundle.putString("amc", amc);
                bundle.putString("lpf", lpf);
                // The incoming extras do not carry this total; it comes from monthlyBreakUp.
                bundle.putDouble("interestPayable", interestPayable);
                emiGraphDisplayIntent.putExtras(bundle);
                startActivity(emiGraphDisplayIntent);
            }
        });

        dashboardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN makes the button receive the ACTION_UP that
                    // follows, and the lowered alpha shows the press until then.
                    case MotionEvent.ACTION_DOWN:
                        dashboardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashboardButton.setAlpha(1.0f);

                        // The dashboard opens only after the user confirms in the dialog.
                        confirmationAlertBox();

                        return true;
                }
                return false;
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        // Same press feedback as the dashboard button, but this button leaves at
                        // once through onBackPressed without asking.
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Styles the shared renderer and creates the pie view only on the first call, attaching it to
     * the chart layout. Later calls just repaint. Either way it then adds the slices.
     */
    private void setPieChartView() {

        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.argb(100, 50, 50, 50));
        mRenderer.setChartTitleTextSize(20);
        mRenderer.setLabelsTextSize(15);
        mRenderer.setLegendTextSize(15);
        mRenderer.setMargins(new int[]{20, 30, 15, 0});
        mRenderer.setZoomButtonsVisible(true);
        mRenderer.setStartAngle(90);

        if (mChartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            // The view keeps references to mSeries and mRenderer, so slices that fillPieChart adds
            // afterwards show up on repaint.
            mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);
            layout.addView(mChartView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

        } else {
            mChartView.repaint();
        }

        fillPieChart();

    }

    /**
     * Appends one slice per value and gives each label its 1-based position, so the first slice
     * reads "Loan Amount1" and the fourth "LPF Charge4". Each call appends four more slices
     * instead of replacing the existing ones.
     */
    public void fillPieChart() {

        for (int i = 0; i < pieChartValues.length; i++) {
            mSeries.add(pieChartValueNames[i] + (mSeries.getItemCount() + 1)
                    + "", pieChartValues[i]);

            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
            // The item count after add, minus one, is this slice's index, so slices 0 to 3 get
            // green, blue, magenta and cyan in turn.
            renderer.setColor(COLORS[(mSeries.getItemCount() - 1) % COLORS.length]);
            mRenderer.addSeriesRenderer(renderer);

            // The view is null only if this runs before setPieChartView has created it.
            if (mChartView != null) {
                mChartView.repaint();
            }

        }
    }

    private void initView() {
        ArrayList<ApplicantDetails> alist = new ArrayList<ApplicantDetails>();
        ApplicantDetails s = new ApplicantDetails();
        s.setStatus("1");
        s.setDate("22");
        alist.add(s);

        s = new ApplicantDetails();
        s.setStatus("2");
        s.setDate("22");
        alist.add(s);

        s = new ApplicantDetails();
        s.setStatus("3");
        s.setDate("22");
        alist.add(s);

    }

    /**
     * Builds the repayment table month by month. Interest is the outstanding balance times r,
     * principal is the instalment minus that interest, and the balance falls by the principal.
     * With p = 100000, r = 0.01 and emiVal about 8884.88, month 1 has interest 1000.00 and
     * principal 7884.88, leaving 92115.12. Month 2 then has interest 921.15 and principal 7963.73.
     */
    private void monthlyBreakUp() {

        // These are starting values that the first pass of the loop reassigns; if n is below 1 the
        // loop adds no rows and the list stays empty.
        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal * n) - monthlyPrincipal;
        outstanding = p;

        // i is compared with the double n, so a fractional n such as 12.5 gives 12 rows.
        for (int i = 1; i <= n; i++) {
            emiPojo = new EmiPojo();
            if (i == 1) {

                // At this point monthlyinterest still holds r, so the first month's interest is r
                // times p.
                monthlyinterest = monthlyinterest * outstanding;
                monthlyPrincipal = emiVal - monthlyinterest;
                total_Monthly_Payment = monthlyPrincipal + monthlyinterest;
                outstanding = outstanding - monthlyPrincipal;
            } else {
                monthlyinterest = (outstanding) * r;
                // From month 2 on, principal comes from the instalment rounded to two decimals,
                // whereas month 1 used the unrounded emiVal.
                monthlyPrincipal = (decimalPoints(emiVal) - monthlyinterest);
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = (outstanding - monthlyPrincipal);
            }

            try {
                // The sum uses unrounded interest, so it can differ slightly from adding up the
                // rounded row values.
                interestPayable = interestPayable + monthlyinterest;
            } catch (Exception exception) {
                exception.printStackTrace();
            }


            // Rows store values rounded to two decimals, while the loop carries the unrounded
            // values into the next month.
            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest));
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);
        }

        System.out.print(emiPojoList);

    }

    /**
     * Rounds to two decimals by formatting with "##.00" and parsing the text back. DecimalFormat
     * rounds half-even by default, so 921.151212 becomes 921.15. Values below 1 format as text
     * like ".50", which Double.valueOf still parses.
     */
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
     * Builds the confirmation dialog from E2EHelper.defaultDialog with a single Yes button, and
     * sets a transparent window background and no title before showing it.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(EMICalculatorPaymentScreen.this, "Are you sure you want to go to dashboard ?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Home is started on top of this activity, which is not finished.
                Intent home = new Intent(EMICalculatorPaymentScreen.this, Home.class);
                startActivity(home);
            }
        });


        AlertDialog alert = dialogBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }


}
