/*
 * Collapsible form section: a tappable title row above an ExpandableLayout that holds the fields
 * added through addField. Tapping the title collapses an expanded body or expands a collapsed one,
 * and swaps the chevron icon to match. setStationName styles and labels the title.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.utils.GlobalApplication;
import com.solvavel.ensource_fe.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CustomContainer extends LinearLayout {
    private TextView title;
    private ExpandableLayout expandableLayout;
    private LinearLayout questionLayout;
    private LinearLayout mainLayout;
    private Context context;

    public CustomContainer(Context context) {
        super(context);
        this.context = context;
        // In the layout editor preview nothing is inflated, so the view fields stay null; addField
        // and setStationName check for that.
        if (isInEditMode())
            return;
        initView(context);
    }

    public CustomContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (isInEditMode())
            return;
        initView(context);
    }

    public CustomContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (isInEditMode())
            return;
        initView(context);
    }

    /**
     * Inflates field_container_layout into this view and starts with the right chevron, the same
     * icon expandView sets.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.field_container_layout,this, true);

        title = (TextView) view.findViewById(R.id.txt_section_name);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right, 0, 0, 0);

        questionLayout = (LinearLayout) view.findViewById(R.id.question_container);
        mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
        expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandable_layout);
        // The animated collapse or expand is picked from the layout's current expanded state.
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandableLayout.isExpanded()) {
                    collapseView();
                }else{
                    expandView();
                }
            }
        });
    }



    /**
     * The size goes to TextView.setTextSize, so it is in sp. The title takes full width and a
     * fixed height from dimen_40, read through GlobalApplication's resources.
     */
    public void setStationName(String name,int size){
        if(title!=null){
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
            title.setTextSize(size);
            title.setTypeface(typeface);
            // Re-derives the ProximaNova face with NORMAL style, so no bold or italic style is
            // left on the title.
            title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
            title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) GlobalApplication.getInstance().getResources().getDimension(R.dimen.dimen_40)));
            title.setText(name);
        }
    }

    /**
     * Fields are appended in call order inside the collapsible question container.
     */
    public void addField(View field) {
        if (questionLayout != null) {
            questionLayout.addView(field);
        }
    }

    /**
     * Collapsing shows the top chevron and expanding shows the right one. Neither method checks
     * for null, so both need a view that was inflated outside edit mode.
     */
    public void collapseView() {
        expandableLayout.collapse(true);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_top, 0, 0, 0);
    }

    public void expandView() {
        expandableLayout.expand(true);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right, 0, 0, 0);
    }

}
