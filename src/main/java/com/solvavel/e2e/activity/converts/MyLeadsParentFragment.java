/*
 * Shows a two-page ViewPager of child fragments from MyLeadsAdapter under two tab headers, each
 * with an indicator view, a text colour and an icon that mark the selected page. setPage(int)
 * moves the pager and restyles the headers itself. The page-change listener restyles them after a
 * swipe, so both paths keep the same two-state look. The first page comes from the host Activity's
 * intent extras, and header taps call setPage between onResume and onPause. setPage(String) jumps
 * to the second page and hands an application number to that page's fragment; every view field is
 * filled in onCreateView, which must run before any setPage call.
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
import com.solvavel.e2e.activity.converts.adapters.MyLeadsAdapter;
import com.solvavel.ensource_fe.R;

public class MyLeadsParentFragment extends Fragment implements View.OnClickListener{

    private LinearLayout layout_1, layout_2;
    private CustomTextView textSearch, textRecent;
    private View view1, view2;
    private Activity activity;
    private Fragment currentFragmentContext;
    private ViewPager viewPager;

    private MyLeadsAdapter adapter;

    public static MyLeadsParentFragment newInstance() {
        return new MyLeadsParentFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns to the first page whenever the visibility hint changes once attached. activity
        // is set in onAttach but viewPager only in onCreateView, so a call between the two throws
        // inside setPage, and the catch prints and swallows it.
        try {
            if (activity != null)
                setPage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyLeadsParentFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host context has to be an Activity; setAdapter later reads its
        // intent.
        this.activity = (Activity) context;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.my_leads_new, container, false);
        // initialize must come first because setAdapter and setPage use viewPager and the header
        // text views it looks up.
        initialize(view);
        setAdapter();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Header listeners exist only while resumed; onPause clears them, so taps on a paused
        // fragment do nothing.
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
    }

    private void initialize(android.view.View view) {
        currentFragmentContext = this;
        layout_1 = (LinearLayout) view.findViewById(R.id.level1);
        layout_2 = (LinearLayout) view.findViewById(R.id.level2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        textSearch = (CustomTextView) view.findViewById(R.id.txtSearch);
        textRecent = (CustomTextView) view.findViewById(R.id.txtRecent);

    }

    private void setAdapter() {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // Activity.
        adapter = new MyLeadsAdapter(getChildFragmentManager(), activity);
        viewPager.setAdapter(adapter);


        // When the intent has "page", "subPage" wins if present: page=0 with subPage=1 opens the
        // second page. "subPage" without "page" is ignored and page 0 is shown.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                if (activity.getIntent().hasExtra("subPage"))
                    setPage(activity.getIntent().getIntExtra("subPage", 0));
                else
                    setPage(activity.getIntent().getIntExtra("page", 0));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // Picks the same page as the block above in one expression, because getIntExtra falls back
        // to "page" when "subPage" is missing, and calls setPage again with it.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                setPage(activity.getIntent().getIntExtra("subPage", activity.getIntent().getIntExtra("page", 0)));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // The listener is added after the initial setPage calls, so those calls get no
        // onPageSelected; setPage styles the headers itself for that reason.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Styling here mirrors setPage case by case; positions other than 0 and 1 leave
                // the headers unchanged.
                switch (position) {
                    case 0:
                        // This shows view1 and hides view2.
                        manageVisibilty(View.VISIBLE, View.GONE);
                        textSearch.setTextColor(getResources().getColor(R.color.color_button));
                        textRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search,0,0,0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                        break;
                    case 1:
                        manageVisibilty(View.GONE, View.VISIBLE);
                        textRecent.setTextColor(getResources().getColor(R.color.color_button));
                        textSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people,0,0,0);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Styles the headers directly instead of waiting for onPageSelected, which ViewPager sends
     * only when the page actually changes, so setPage(0) while on page 0 still restores the
     * first-page look. Values other than 0 and 1 go to the pager but leave the headers as they
     * were.
     */
    public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
        switch (page) {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE);
                textRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                textSearch.setTextColor(getResources().getColor(R.color.color_button));
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search,0,0,0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                break;


            case 1:
                manageVisibilty(View.GONE, View.VISIBLE);
                textRecent.setTextColor(getResources().getColor(R.color.color_button));
                textSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people,0,0,0);
                break;


            default:
                break;
        }
    }

    public void setPage(String applicationNo) {
        // Switches to the second page before calling hitApi, so the request runs in the fragment
        // now shown; adapter is null until onCreateView has run.
        setPage(1);
        adapter.getNewAssignedApplicationFragmentInstance().hitApi(applicationNo);
    }

    /**
     * visibility1 and visibility2 are View visibility constants for view1 and view2, in that order.
     */
    private void manageVisibilty(int visibility1, int visibility2) {
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
    }

    @Override
    public void onClick(android.view.View v) {
        // level1 maps to page 0 and level2 to page 1; any other id is ignored.
        switch (v.getId()) {
            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                setPage(1);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
    }
}
