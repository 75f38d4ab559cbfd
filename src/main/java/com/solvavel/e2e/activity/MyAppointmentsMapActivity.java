/*
 * Shows the "Today's Appointment" screen from its layout. It sets the toolbar title and sends taps
 * on the back image to the default back handling.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.ensource_fe.R;

public class MyAppointmentsMapActivity extends Activity {

    private ImageView back;
    private CustomTextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myappointment_map_activity);
        // This back id comes from the com.solvavel.crop module's R class, not from this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        toolbarText.setText("Today's Appointment");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
