/*
 * Runs a three-level queue screen: a CustomViewPager filled by MyQueueAdapter sits under three
 * header tabs, each with an indicator view and a text colour marking the selected level.
 * setPage(int) moves the pager and restyles the headers itself. The page-change listener restyles
 * them after a page change and also tells the newly selected level fragment to refresh its view.
 * The starting level comes from the "page" intent extra. Network callbacks reaching the activity
 * through OnTaskCompleted are passed on to whichever page is current, so each page object has to
 * implement that interface.
 */
package com.solvavel.e2e.activity.converts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;
import com.solvavel.e2e.activity.converts.adapters.MyQueueAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

public class MyQueue extends FragmentActivity implements View.OnClickListener,OnTaskCompleted {
    private LinearLayout level1,level2,level3;
    private View view1,view2,view3;
    private CustomViewPager viewPager;
    private CustomTextView level1txt,level2txt,level3txt,footerTV;
    private ImageView back;
    private CustomTextView toolbarText;
    private MyQueueAdapter adapter;
    private static final float thresholdOffset = 0.5f;
    private boolean scrollStarted,checkDirection;



    TabHost tabHost;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myqueue_new);

        // init must run before the adapter and setPage lines because it fills viewPager and the
        // header views they use.
        init();
        // The adapter receives this activity as its context.
        adapter=new MyQueueAdapter(getSupportFragmentManager(),MyQueue.this);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);

        // Opens the level given by the "page" extra, or the first level when it is absent. The
        // listener is added afterwards, so this first selection fires no onPageSelected and no
        // level-specific refresh call.
        if (getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page", 0));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights one indicator and header and greys the other two. It then
                // casts the object instantiateItem returns for getCurrentItem to that level's
                // fragment class and calls its refresh method; the cast throws ClassCastException
                // if the adapter puts another class at that index.
                switch (position) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        level1txt.setTextColor(getResources().getColor(R.color.color_button));
                        level2txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        level3txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        ((MyQueueLevel1Fragment) (viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))).setLevelOneView();
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        level2txt.setTextColor(getResources().getColor(R.color.color_button));
                        level3txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        level1txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        ((MyQueueLevel2Fragment) (viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))).setLevel2View();
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        level3txt.setTextColor(getResources().getColor(R.color.color_button));
                        level2txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        level1txt.setTextColor(getResources().getColor(R.color.text_level_color));
                        ((MyQueueLevel3Fragment) (viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))).SetMyLeadLevel3View();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // A drag that begins while not already scrolling sets both flags. Any other state,
                // including settling and idle, clears scrollStarted, so it stays true only until
                // the next state report.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection= true;
                }
                else {
                    scrollStarted = false;
                }
            }
        });

    }

    private void init() {
        level1=(LinearLayout) findViewById(R.id.level1);
        level2=(LinearLayout) findViewById(R.id.level2);
        level3=(LinearLayout) findViewById(R.id.level3);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        view3=findViewById(R.id.view3);
        level1txt=(CustomTextView) findViewById(R.id.level1TV);
        level2txt=(CustomTextView) findViewById(R.id.level2TV);
        level3txt=(CustomTextView) findViewById(R.id.level3TV);
        // The cast needs the layout's viewpager element to be a CustomViewPager, since onCreate
        // calls its setPagingEnabled.
        viewPager= (CustomViewPager) findViewById(R.id.viewpager);
        // The back button's id comes from the com.solvavel.crop resource class, so myqueue_new has
        // to contain a view with that id.
        back=(ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText=(CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");
        // The toolbar back icon behaves like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        footerTV=(CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,MyQueue.this);
    }

    /**
     * Forwards the callback to the current page, looked up through instantiateItem. A response
     * goes to whichever page is showing when it arrives, not necessarily the page that sent the
     * request, and a page that does not implement OnTaskCompleted makes the cast throw.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        ((OnTaskCompleted) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onTaskCompleted(url, response, statusCode);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three level headers get this activity as listener only while resumed; onPause
        // removes all of them.
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }
    /**
     * Styles the headers directly because ViewPager reports onPageSelected only on an actual page
     * change, and during onCreate the listener is not yet attached. It calls no level fragment
     * refresh itself. Values outside 0 to 2 leave the headers unchanged.
     */
    public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
        switch (page) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                level1txt.setTextColor(getResources().getColor(R.color.color_button));
                level2txt.setTextColor(getResources().getColor(R.color.text_level_color));
                level3txt.setTextColor(getResources().getColor(R.color.text_level_color));
                break;
            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                level2txt.setTextColor(getResources().getColor(R.color.color_button));
                level3txt.setTextColor(getResources().getColor(R.color.text_level_color));
                level1txt.setTextColor(getResources().getColor(R.color.text_level_color));
                break;
            case 2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                level3txt.setTextColor(getResources().getColor(R.color.color_button));
                level2txt.setTextColor(getResources().getColor(R.color.text_level_color));
                level1txt.setTextColor(getResources().getColor(R.color.text_level_color));
                break;
            default:
                break;
        }
    }

    public void enableLevel2() {
    }

    public void enableLevel3() {
    }

    public void disableLevel2() {
    }

    public void disableLevel3() {
    }
}
