/*
 * Shows a fragment with three tabs (txtaddNew, txtSearch, txtRecent) over a child pager whose
 * pages come from ContactAdapter. onCreateView finds the views, attaches the adapter and picks the
 * start page from the host activity's "page" intent extra. Swiping to a page restyles the tab
 * labels, icons and underline through the page listener. Tapping a tab calls setPage, which moves
 * the pager and the underline. Click listeners are attached only between onResume and onPause.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.adapters.ContactAdapter;
import com.solvavel.ensource_fe.R;

public class Contact  extends Fragment implements View.OnClickListener {
    private LinearLayout layout_1,layout_2,layout_3;
    private CustomTextView txtSearch,txtaddNew,txtRecent ;
    private View view1, view2, view3;
    /**
     * Host activity, set in onAttach and null before it; setUserVisibleHint checks it because
     * visibility can be reported before attachment.
     */
    private Activity activity;
    private Fragment currentFragmentContext;
    private ViewPager viewPager ;
    private ContactAdapter adapter ;

    /**
     * Creates the fragment without arguments; the start page comes from the host's intent instead.
     */
    public static Contact newInstance() {
        return new Contact() ;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity)context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if(activity!=null) {
                // Shown, the pages are made again, so that their product lists hold the products
                // that Home fetched just before showing this page.
                if (isVisibleToUser)
                    adapter.notifyDataSetChanged();
                // This runs both when the fragment is shown and when it is hidden, so coming back
                // to this tab always starts on the first page. Exceptions here are only printed.
                setPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here because the parent pager attaches it
        // itself.
        View v = inflater.inflate(R.layout.contacts_new,container,false) ;
        initialize(v);
        // initialize must run first, since setAdapter uses viewPager and the underline views it
        // looks up.
        setAdapter();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
        layout_3.setOnClickListener(this);
    }

    private void initialize(View v) {
        currentFragmentContext = this ;
        layout_1 = (LinearLayout)v.findViewById(R.id.level1);
        layout_2 = (LinearLayout)v.findViewById(R.id.level2);
        layout_3 = (LinearLayout)v.findViewById(R.id.level3);
        txtaddNew = (CustomTextView)v.findViewById(R.id.text_addNew);
        txtSearch = (CustomTextView)v.findViewById(R.id.text_search);
        txtRecent = (CustomTextView)v.findViewById(R.id.text_recent);
        view1 = v.findViewById(R.id.view1);
        view2 = v.findViewById(R.id.view2);
        view3 = v.findViewById(R.id.view3);
        viewPager = (ViewPager)v.findViewById(R.id.viewpager) ;
    }

    private void setAdapter(){
        // The child fragment manager is used because these pages are nested inside this fragment.
        adapter = new ContactAdapter(getChildFragmentManager(),activity) ;
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive.
        viewPager.setOffscreenPageLimit(3);

        // The page listener is added only after this step, so this first move sets only the
        // underline through setPage and not the label colours and icons.
        if(activity.getIntent()!=null){

            if(activity.getIntent().hasExtra("page")){
                setPage(activity.getIntent().getIntExtra("page",0));
            }
            else
                setPage(0);
        }else{
            setPage(0);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the button colour and the orange icon, and the other two
                // go back to text_level_color and their plain icons. For example, position 1 makes
                // txtSearch orange and resets txtaddNew and txtRecent.
                switch (position) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        txtaddNew.setTextColor(getResources().getColor(R.color.color_button));
                        txtSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_person,0,0,0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        txtSearch.setTextColor(getResources().getColor(R.color.color_button));
                        txtRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add,0,0,0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search,0,0,0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        txtRecent.setTextColor(getResources().getColor(R.color.color_button));
                        txtSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add,0,0,0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people,0,0,0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the pager with animation and sets the underline right away. Label colours and icons
     * change only when the page listener fires, and numbers other than 0, 1 and 2 only move the
     * pager.
     */
    public void setPage(int number){
        viewPager.setCurrentItem(number,true);
        switch (number) {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                break;
        }
    }

    private void manageVisibilty(int visibility1,int visibility2,int visibility3){
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
        view3.setVisibility(visibility3);
    }

    /**
     * Unlike the lead form, every tab opens without any condition.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                setPage(1);
                break;
            case R.id.level3:
                setPage(2);
                break;
        }
    }


    /**
     * Listeners removed here are attached again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
        layout_3.setOnClickListener(null);
    }
}
