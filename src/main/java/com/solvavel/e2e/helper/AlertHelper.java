/*
 * Builds and shows a yes/no dialog from the alert_go_back layout in two variants: one whose Yes
 * starts an activity named by a fully qualified class name, and one whose Yes closes the dialog
 * and calls the given activity's onBackPressed. Both methods inflate the same layout, wire the Yes
 * and No listeners, create the dialog last and store it in the shared static alertDialog field
 * before showing it. That field holds the most recently created dialog until the back-press Yes
 * clears it.
 */
package com.solvavel.e2e.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;

public class AlertHelper {
    private static String TAG = "AlertHelper";

    /**
     * Holds the last dialog created by either method.
     */
    private static AlertDialog alertDialog;
    /**
     * The title argument only decides whether the title view is hidden (blank after trimming); the
     * title text itself is fixed to "Go back?". title must be non-null because trim is called on
     * it.
     */
    public static void displayAlert(String title, String message, final String targetClass, LayoutInflater layoutInflater){
        final Context ctx = layoutInflater.getContext();
        final AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
        View dialogCustomView = layoutInflater.inflate(R.layout.alert_go_back, null);

        TextView textViewAlertTitle = dialogCustomView.findViewById(com.solvavel.crop.R.id.alertTitle);
        TextView textViewAlertMessage = dialogCustomView.findViewById(R.id.alertMessage);

        TextView textViewYes = dialogCustomView.findViewById(R.id.yes);
        TextView textViewNo = dialogCustomView.findViewById(R.id.no);
        textViewAlertTitle.setText("Go back?");
        textViewAlertMessage.setText(message);
        if(title.trim().equals("")){
            textViewAlertTitle.setVisibility(View.GONE);
        }
        ad.setView(dialogCustomView);

        textViewYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    // Class.forName needs a fully qualified class name; an unknown name is only
                    // logged and no activity starts.
                    Intent myIntent = new Intent(ctx, Class.forName(targetClass));
                    ctx.startActivity(myIntent);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG,"",e);
                }
            }
        });

        // The one-element array lets the No listener, built before the dialog exists, reach the
        // dialog assigned at creation, since an anonymous class can only capture effectively final
        // locals.
        final AlertDialog[] shownDialog = new AlertDialog[1];
        textViewNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                shownDialog[0].dismiss();

            }
        });

        ad.setIcon(android.R.drawable.ic_dialog_alert);

        alertDialog = shownDialog[0] = ad.create();
        alertDialog.show();

    }
    public static void displayAlertBackPress(String title, String message, LayoutInflater layoutInflater, final Activity activity){
        final Context ctx = layoutInflater.getContext();
        final AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
        View dialogCustomView = layoutInflater.inflate(R.layout.alert_go_back, null);

        TextView textViewAlertTitle = dialogCustomView.findViewById(com.solvavel.crop.R.id.alertTitle);
        TextView textViewAlertMessage = dialogCustomView.findViewById(R.id.alertMessage);

        TextView textViewYes = dialogCustomView.findViewById(R.id.yes);
        TextView textViewNo = dialogCustomView.findViewById(R.id.no);
        textViewAlertTitle.setText(title);
        textViewAlertMessage.setText(message);
        final AlertDialog[] backDialog = new AlertDialog[1];
        if(title.trim().equals("")){
            textViewAlertTitle.setVisibility(View.GONE);
        }
        ad.setView(dialogCustomView);

        textViewYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                backDialog[0].dismiss();
                // Clears the shared field only if it still points at this dialog, so a dialog
                // created later by either method is not forgotten.
                if (alertDialog == backDialog[0]) {
                    alertDialog = null;
                }
                try {
                    activity.onBackPressed();
                } catch (Exception e) {
                    Log.e(TAG,"",e);
                }
            }
        });

        textViewNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backDialog[0].dismiss();

            }
        });

        ad.setIcon(android.R.drawable.ic_dialog_alert);

        alertDialog = backDialog[0] = ad.create();
        alertDialog.show();

    }

}
