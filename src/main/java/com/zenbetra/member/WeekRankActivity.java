/*
 * Hosts three ranking pages in a ViewPager: StepsRankFragment, RankFragment and RankFragment2. A
 * page is chosen by its tab or by swiping. onAttachFragment records fragments that the fragment
 * manager attaches during super.onCreate. initFragments then creates only the ones still missing,
 * so a recreated activity keeps its restored instances. initCursor sizes the tab cursor,
 * WeekRankPageListener receives page changes, and WeekRankTask starts when the screen is created.
 */
package com.zenbetra.member;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.my.RankFragment;
import com.zenbetra.member.my.RankFragment2;
import com.zenbetra.member.my.StepsRankFragment;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WeekRankActivity extends FragmentActivity implements View.OnClickListener {
    Context context;
    Handler handler = new WeekRankHandler(this);
    private Logger logger;
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView titleView;

    /**
     * The adapter's page list; its order sets each fragment's page index.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    boolean resumed = false;

    TextView tabFirst;
    TextView tabSecond;
    TextView tabThird;
    StepsRankFragment firstFragment;
    RankFragment secondFragment;
    RankFragment2 thirdFragment;
    
    ImageView cursorView;
    public int tabIndex;

    int cursorOffset;
    int cursorTranslation;

    Dialog loadingDialog;
    boolean loading = false;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The exact class is compared, so a subclass of any of these fragments would not be
        // recorded.
        if (fragment.getClass() == StepsRankFragment.class) {
            firstFragment = (StepsRankFragment) fragment;
        } else if (fragment.getClass() == RankFragment.class) {
            secondFragment = (RankFragment) fragment;
        } else if (fragment.getClass() == RankFragment2.class) {
            thirdFragment = (RankFragment2) fragment;
        }
    }

    /**
     * Adds the fragments in fixed order: page 0 steps, 1 RankFragment, 2 RankFragment2, matching
     * the tab cases in onClick. The list is never cleared, so this relies on the single call from
     * onCreate.
     */
    private void initFragments() {
        if (firstFragment == null) {
            firstFragment = new StepsRankFragment();
        }
        fragments.add(firstFragment);
        if (secondFragment == null) {
            secondFragment = new RankFragment();
        }
        fragments.add(secondFragment);
        if (thirdFragment == null) {
            thirdFragment = new RankFragment2();
        }
        fragments.add(thirdFragment);
    }

    // Sizes the tab cursor to a third of the screen width and centers it under the first tab
    private void initCursor() {
        cursorView = (ImageView) findViewById(R.id.cursor_img);
        // The offset is 0 here, so the cursor translation depends only on the screen width.
        cursorOffset = 0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                dm.widthPixels / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        cursorView.setLayoutParams(linearParams);

        // Example: a 1080 px wide screen gives a 360 px cursor and a translation of (360 - 0) / 2
        // = 180 px.
        cursorTranslation = (dm.widthPixels / 3 - cursorOffset) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorTranslation, 0);
        cursorView.setImageMatrix(matrix);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_view:
                finish();
                break;
            case R.id.tab_first:
            	// Tabs only change the pager's page; highlighting and cursor movement are left to
            	// the page-change listener.
            	viewPager.setCurrentItem(0);
                break;
            case R.id.tab_second:
            	viewPager.setCurrentItem(1);
                break;
            case R.id.tab_third:
            	viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_rank);

        context = this;
        logger = Logger.getLogger(getLocalClassName());

        backButton = (ImageView) findViewById(R.id.title_back_view);
        titleView = (TextView) findViewById(R.id.title_name_view);
        titleView.setText(R.string.title_data_analysis);
        backButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.detected_viewPager);
        tabFirst = (TextView) findViewById(R.id.tab_first);
        tabSecond = (TextView) findViewById(R.id.tab_second);
        tabThird = (TextView) findViewById(R.id.tab_third);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tabThird.setOnClickListener(this);

        // initCursor runs before the adapter is set, so cursorTranslation is computed before any
        // page change can arrive.
        initCursor();
        initFragments();

        // The fragment manager and the list filled by initFragments are handed to the adapter
        // together, so restored and new fragments share one ordering.
        WeekRankPagerAdapter pagerAdapter = new WeekRankPagerAdapter(this, getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is selected before the listener is attached, so this first selection does not
        // reach WeekRankPageListener.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new WeekRankPageListener(this));
        // The load starts once per creation and does not run again on resume.
        new WeekRankTask(this).execute("");
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }

}
