/*
 * Runs a three-level lead entry form as pages of a pager that can only be swiped in the directions
 * the completion flags allow. onCreate finds the views, attaches the adapter and page listener,
 * and blocks swiping. After a 2.5 second delay it jumps to the page named by the "page" intent
 * extra, or to 0. Selecting a page, by tab tap or swipe, refreshes that level's fragment, moves
 * the underline indicator and recomputes the swipe direction from the static level flags. Network
 * callbacks and activity results are passed on to the fragments.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.converts.adapters.AddLeadAdapter;
import com.solvavel.e2e.activity.converts.customviews.OneDirectionalViewPager;
import com.solvavel.e2e.activity.converts.customviews.SwipeDirection;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

/**
 * Serves as the click listener for the three level tabs and as the OnTaskCompleted receiver that
 * passes responses to the page on screen.
 */
public class AddLead extends FragmentActivity  implements View.OnClickListener, OnTaskCompleted {
    private LinearLayout level1, level2, level3;
    private CustomTextView level1TV, level2TV, level3TV;
    private View view1, view2, view3;
    public OneDirectionalViewPager viewPager;
    /**
     * Level completion flags, shared with isLevel2Clear and isLevelThreeClear below; being static,
     * they hold their values across instances of this activity within one process, and they decide
     * both which tabs open and which swipes are allowed.
     */
    public static boolean isLevelOneClear = false;
    private boolean isAllDone = false;
    public static boolean isLevel2Clear=false, isLevelThreeClear=false;
    private ImageView back;
    private CustomTextView toolbarText ;
    private AddLeadAdapter adapter;
    private Activity activity ;
    private CustomTextView footerTV ;

    /**
     * Page index last read from the "page" intent extra.
     */
    private int page =0;
    private int callFromUploadDoc = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lead_levels_new);
        init();
        adapter = new AddLeadAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(adapter);
        setActionToView();
        // Starts with no swiping so the user cannot leave level one before the flags are checked;
        // setPageSwipEnable sets a direction each time a page is selected.
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        // The first page is chosen 2.5 s after creation. For example, an intent with page=2 lands
        // on level 3 when the delay ends, and without the extra the pager goes to 0. Asking the
        // pager for the page it already shows does not fire onPageSelected, so in that case the
        // swipe setting from above stays as it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getIntent()!=null){
                    if(getIntent().hasExtra("page")){
                        page = getIntent().getIntExtra("page",0);
                        setPage(page);
                        callFromUploadDoc = getIntent().getIntExtra("callFromUploadDoc",0);
                        if(callFromUploadDoc ==1){
                        }
                    }
                    else
                        setPage(0);
                }else{
                    setPage(0);
                }
            }
        },2500);
    }

    private void setActionToView() {
        // A limit of 3 with three pages keeps every level fragment alive while the user moves
        // between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For each position, instantiateItem on the current item returns that level's
                // fragment, which is cast to its level class and told to refresh. The case numbers
                // and casts must follow the adapter's page order.
                switch (position) {
                    case 0:
                        ((AddLeadLevel1DynamicFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        // Only the selected level's indicator shows.
                        manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                        break;
                    case 1:
                        ((AddLeadLevel2DynamicFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                        break;
                    case 2:
                        ((AddLeadLevel3DynamicFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                        break;
                }
                // Swipe permission is recomputed after every selection.
                setPageSwipEnable(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the pager's allowed swipe direction from the static flags. For example, on page 1 with
     * level one clear and level two not, only left is allowed, and with both clear every direction
     * is allowed. When no condition holds, the direction set earlier is left unchanged.
     */
    private void setPageSwipEnable(int position){
        switch (position) {
            case 0:
                if(isLevelOneClear)
                    viewPager.setAllowedSwipeDirection(SwipeDirection.right);
                break;
            case 1:
                if(isLevelOneClear&&isLevel2Clear)
                    viewPager.setAllowedSwipeDirection(SwipeDirection.all);
                else if(isLevelOneClear)
                    viewPager.setAllowedSwipeDirection(SwipeDirection.left);
                break;
            case 2:
                if(isLevelOneClear&&isLevel2Clear)
                    viewPager.setAllowedSwipeDirection(SwipeDirection.all);
                else if(isLevelOneClear)
                    viewPager.setAllowedSwipeDirection(SwipeDirection.left);
                break;
        }
    }

    private void init() {
        level1=(LinearLayout)findViewById(R.id.level1);
        level2=(LinearLayout)findViewById(R.id.level2);
        level3=(LinearLayout)findViewById(R.id.level3);
        level1TV=(CustomTextView)findViewById(R.id.text_level1);
        level2TV=(CustomTextView)findViewById(R.id.text_level2);
        level3TV=(CustomTextView)findViewById(R.id.text_level3);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        view3=findViewById(R.id.view3);
        viewPager=(OneDirectionalViewPager)findViewById(R.id.viewpager) ;
        // The back button's id is taken from the crop library's resources, not this app's R.
        back= (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("Add Lead");
        // The toolbar back arrow goes through onBackPressed so that it shows the same confirmation
        // alert.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        footerTV = (CustomTextView)findViewById(R.id.footerTV);
        // Fills the footer with the date and time via AppUtils.
        AppUtils.setDateandTime(footerTV,this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Tab listeners are attached here and removed in onPause, so taps are handled only while
        // the activity is in the foreground.
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }

    /**
     * Tab taps follow the same flags as swiping: level 2 opens only when isLevelOneClear is set,
     * level 3 only when isLevel2Clear is set, and level 1 always opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                if(isLevelOneClear)
                    setPage(1);
                break;
            case R.id.level3:
                if(isLevel2Clear)
                    setPage(2);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }


    /**
     * Moves the pager with animation, then styles the tabs. The chosen tab gets the active
     * background and its label the button colour, while the other two get the disabled background.
     * Numbers other than 0, 1 and 2 only move the pager. The return value is isAllDone.
     */
    public boolean setPage(int pageNumber) {
        viewPager.setCurrentItem(pageNumber,true);
        switch (pageNumber) {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                level1TV.setTextColor(getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                level2TV.setTextColor(getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                level3TV.setTextColor(getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_background));
                break;
        }
        return isAllDone;
    }

    /**
     * Each argument is a View visibility constant for one underline, in level order.
     */
    private void manageVisibilty(int visibility1,int visibility2,int visibility3){
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
        view3.setVisibility(visibility3);
    }

    /**
     * The forms' pin-code and machine lookups answer here; results go to the level page showing.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        ((OnTaskCompleted) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onTaskCompleted(url, response, statusCode);
    }

    /**
     * Instead of finishing, shows a confirmation alert that carries the Home activity's class
     * name. Any exception raised while showing it is only printed.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hands the result to every fragment held by the support fragment manager, so that the level
     * page expecting it can act on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
