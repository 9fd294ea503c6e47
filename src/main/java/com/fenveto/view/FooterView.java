/*
 * A bottom tab bar with five tabs, each opening its own activity and highlighting itself. Both
 * constructors inflate the same layout and wire every tab to onClick. onClick ignores a tap on the
 * current tab; otherwise it records the new index, starts the matching activity with no transition
 * animation, and calls setCurrentTab to repaint. setActivity must be called before any tap or
 * setCurrentTab call, since both use the stored activity.
 */
package com.fenveto.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.MainActivity;
import com.zenbetra.member.mall.MallActivity;
import com.zenbetra.member.my.MyActivity;
import com.zenbetra.member.plus.PlusActivity;
import com.zenbetra.member.venue.VenueActivity;

/**
  主页，场馆之家，加号，商城，个人
 */
public class FooterView extends RelativeLayout implements View.OnClickListener {
	private TextView tabHome;
	private TextView tabVenue;
	private ImageView tabPlus;
	private TextView tabMall;
	private TextView tabMy;
	private Activity mActivity;
	/**
	 * -1 means no tab is selected; onClick uses 0 home, 1 venue, 2 plus, 3 mall and 4 my.
	 */
	private int currentTab = -1;

	private TabListener listener; // 自定义tab切换监听器

	public FooterView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated without a root and then added with full width and wrap-content
		// height, so the tab views are found by searching this container.
		View view = inflater.inflate(R.layout.bottom, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(view, params);

		initViews(context);
	}

	public FooterView(Context context, AttributeSet attr) {
		super(context, attr);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.bottom, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(view, params);

		initViews(context);

	}

	private void initViews(Context context) {
		tabHome = (TextView) findViewById(R.id.footer_tab_home);
		tabVenue = (TextView) findViewById(R.id.footer_tab_venue);
		tabPlus = (ImageView) findViewById(R.id.footer_tab_plus);
		tabMall = (TextView) findViewById(R.id.footer_tab_mall);
		tabMy = (TextView) findViewById(R.id.footer_tab_my);
		tabHome.setOnClickListener(this);
		tabVenue.setOnClickListener(this);
		tabPlus.setOnClickListener(this);
		tabMall.setOnClickListener(this);
		tabMy.setOnClickListener(this);
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public TabListener getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Each case returns early when its tab is already current, so a repeated tap neither
		// restarts the activity nor repaints.
		case R.id.footer_tab_home:
			if (currentTab == 0)
				return;
			currentTab = 0;
			intent = new Intent(mActivity, MainActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought forward
			// and the activities above it are finished, instead of a second copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mActivity.startActivity(intent);
			mActivity
					.overridePendingTransition(R.anim.nofade, R.anim.nofade);

			break;
		case R.id.footer_tab_venue:
			if (currentTab == 1)
				return;
			currentTab = 1;
			intent = new Intent(mActivity, VenueActivity.class);
			// Only the venue tab passes an extra: the int 1 under the key "flag".
			intent.putExtra("flag", 1);
			mActivity.startActivity(intent);
			mActivity
					.overridePendingTransition(R.anim.nofade, R.anim.nofade);

			break;
		case R.id.footer_tab_plus:
			if (currentTab == 2)
				return;
			currentTab = 2;
			intent = new Intent(mActivity, PlusActivity.class);
			mActivity.startActivity(intent);
			mActivity
					.overridePendingTransition(R.anim.nofade, R.anim.nofade);

			break;
		case R.id.footer_tab_mall:
			if (currentTab == 3)
				return;
			currentTab = 3;
			intent = new Intent(mActivity, MallActivity.class);
			mActivity.startActivity(intent);
			mActivity
					.overridePendingTransition(R.anim.nofade, R.anim.nofade);

			break;
		case R.id.footer_tab_my:
			if (currentTab == 4)
				return;
			currentTab = 4;
			intent = new Intent(mActivity, MyActivity.class);
			mActivity.startActivity(intent);
			mActivity
					.overridePendingTransition(R.anim.nofade, R.anim.nofade);

			break;
		}

		// The repaint happens after the new activity has been started, using the index just
		// stored.
		setCurrentTab(currentTab);

	}

	public void setActivity(Activity a) {
		this.mActivity = a;
	}

	/**
	 * 设置当前选中项
	 * 
	 * @param cur
	 */
	public void setCurrentTab(int cur) {
		this.currentTab = cur;
		// highlightColor is the colour every text tab is reset to, and strongColor then marks only
		// the chosen tab.
		int highlightColor = mActivity.getResources().getColor(
				R.color.font_color_999);
		int strongColor = mActivity.getResources().getColor(
				R.color.font_color_blue);
		tabHome.setTextColor(highlightColor);
		tabVenue.setTextColor(highlightColor);
		tabMall.setTextColor(highlightColor);
		tabMy.setTextColor(highlightColor);
		// The plus tab is an image, so it only toggles its selected state and never changes
		// colour. A value outside 0–4 leaves every text tab in the reset colour and the selected
		// flags unchanged.
		switch (currentTab) {
		case 0:
			tabHome.setTextColor(strongColor);
			tabHome.setSelected(true);
			tabVenue.setSelected(false);
			tabPlus.setSelected(false);
			tabMall.setSelected(false);
			tabMy.setSelected(false);
			break;
		case 1:
			tabVenue.setTextColor(strongColor);
			tabVenue.setSelected(true);
			tabHome.setSelected(false);
			tabPlus.setSelected(false);
			tabMall.setSelected(false);
			tabMy.setSelected(false);
			break;
		case 2:
			tabPlus.setSelected(true);
			tabHome.setSelected(false);
			tabVenue.setSelected(false);
			tabMall.setSelected(false);
			tabMy.setSelected(false);
			break;
		case 3:
			tabMall.setTextColor(strongColor);
			tabMall.setSelected(true);
			tabHome.setSelected(false);
			tabVenue.setSelected(false);
			tabPlus.setSelected(false);
			tabMy.setSelected(false);
			break;
		case 4:
			tabMy.setTextColor(strongColor);
			tabMy.setSelected(true);
			tabHome.setSelected(false);
			tabVenue.setSelected(false);
			tabPlus.setSelected(false);
			tabMall.setSelected(false);
			break;
		}
	}

	public void setListener(TabListener listener) {
		this.listener = listener;
	}
}
