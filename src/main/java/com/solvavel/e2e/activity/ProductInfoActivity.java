/*
 * Displays fixed personal-loan product details as HTML and sends both of its buttons through
 * confirmation alerts. onCreate fills the text view from a hardcoded HTML string through
 * Html.fromHtml, replacing the layout's text. It then wires touch listeners that dim a button
 * while pressed and act on release. The dashboard button and the back path each call
 * AlertHelper.displayAlert with the Home class name and a different question. The back path covers
 * both the cancel button and the system back key, through the overridden onBackPressed.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.ensource_fe.R;

public class ProductInfoActivity extends Activity {
    private TextView prodText;
    private Button cancelButton,dashBoardButton;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_info);
        prodText=(TextView)findViewById(R.id.prodInfoId);
        cancelButton=(Button)findViewById(R.id.backbutton);
        dashBoardButton=(Button)findViewById(R.id.homebutton);
        String viewText=prodText.getText().toString();
        String temp="<html><body><big>"+"<b>Personal Loans: <br></b> <br>" +
                "1. Loan amount from 30 Mn VND to 100 Mn VND<br>" +
                "2. Tenor from 2 years to 10 years<br>" +
                "3. Customer should be more than 25 years of age and not more than 65 years at the time of loan maturity<br>" +
                "4. Guarantor not mandatory<br>" +
                "5. Document Required<br>" +
                "a. ID Card/ Family Record Book + Driving license<br>" +
                "b. Electricity bills<br>" +
                "c. Life Insurance Contract / Loan Contract at other consumer finance companies<br>" +
                "d. Proof of incomes/ Bank statements/ Motorbike Registration Certificate" +
                "</big></body><html>";
        // Html.fromHtml turns the br, b and big tags into line breaks and styled spans, so the
        // list shows as formatted lines rather than raw tags.
        prodText.setText(Html.fromHtml(temp));
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /**Highlight/click*/
                        dashBoardButton.setAlpha(0.6f);
                        // Returning true on press is what lets the later ACTION_UP reach this
                        // listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        /**Listen drag/click*/
                        dashBoardButton.setAlpha(1.0f);
                        AlertHelper.displayAlert("",
                                "Are you sure you want to go to dashboard ?",
                                "com.solvavel.e2e.activity.converts.Home",
                                getLayoutInflater());
                        return true;
                }
                return false;
            }
        });
        // Release calls onBackPressed, so this button shows the same confirmation as the system
        // back key instead of closing the activity directly.
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /**Highlight/click*/
                        cancelButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        /**Listen drag/click*/
                        cancelButton.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });

    }
    @Override
    public void onBackPressed() {
        try {
            final String screenName = "com.solvavel.e2e.activity.converts.Home";
                AlertHelper.displayAlert("",
                        "Are you sure you want to go to previous page ?",
                        screenName,
                        getLayoutInflater());


        } catch (Exception e) {
        }
    }
}
