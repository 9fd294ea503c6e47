/*
 * Shows a pre-stored card, passed as the "vo" intent extra, in a header above the venues where it
 * can be used. The header holds the balance, the card number and the remaining uses, plus a ring
 * showing how much of the card is left. Refund and upgrade buttons are enabled only when the
 * card's flags allow them, and they open SportRefundActivity or SportUpgradeActivity with the same
 * card. onCreate loads the venues by id from the local table before setupHeader runs. Tapping a
 * venue row opens VenueDetailActivity.
 */
package com.zenbetra.member.sport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.dao.VenueDao;
import com.zenbetra.member.msg.PreStoredCard;
import com.zenbetra.member.venue.VenueDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.Logger;
import com.fenveto.view.MyProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpordCardDetailActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Logger pageHelper;
	VenueClassifyDao venueClassifyDao;
	AreaBusinessDao areaBusinessDao;

	private VenueDao venueDao;

	private ImageView backButton;

	private TextView titleView, rightButton;

	private ListView listView;

	Context context;

	/**
	 * Venues are added in the order of the card's id list. Ids with no local row are dropped, so
	 * list positions follow this list, not the card's ids.
	 */
	List<Venue> venues = new ArrayList<Venue>();

	private VenueListAdapter2 adapter;

	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();

	private PreStoredCard storedCard;
	/**
	 * A ring view inside the header. setupHeader sizes it and gives it the remaining share of uses
	 * as an angle.
	 */
	private MyProgressView progressView;
	private View progressContainer;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.upgrade_button:
			// The upgrade and refund cases are reachable only when setupHeader attached a
			// listener, that is, when the matching flag is "1".
			Intent intent0 = new Intent(this, SportUpgradeActivity.class);
			intent0.putExtra("vo", storedCard);
			startActivity(intent0);
			break;
		case R.id.refund_button:
			Intent intent = new Intent(this, SportRefundActivity.class);
			intent.putExtra("vo", storedCard);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// views
		setContentView(R.layout.activity_sport_card_detail);
		context = this;
		pageHelper = Logger.getLogger(getLocalClassName());

		// find views
		backButton = (ImageView) findViewById(R.id.back_button);
		rightButton = (TextView) findViewById(R.id.right_button);
		titleView = (TextView) findViewById(R.id.title_view);
		listView = (ListView) findViewById(R.id.list_view);

		// init views
		titleView.setText(R.string.title_card_detail);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);

		// Params
		storedCard = (PreStoredCard) getIntent().getSerializableExtra("vo");
		// If the extra is missing, the activity finishes and returns before any DAO or header
		// work.
		if (storedCard == null) {
			finish();
			return;
		}

		DaoSession daoSession = MyApplication.getDaoSession(context);
		venueClassifyDao = daoSession.getVenueClassifyDao();
		areaBusinessDao = daoSession.getAreaBusinessDao();
		venueDao = daoSession.getVenueDao();

		if (storedCard.getVenueIdList() != null) {
			for (String venudId : storedCard.getVenueIdList()) {
				// Only the first matching row per id is used, so a repeated id adds its venue
				// again.
				List<Venue> tmps = venueDao.queryBuilder().where(VenueDao.Properties.VenueId.eq(venudId)).list();
				if (tmps != null && tmps.size() > 0) {
					venues.add(tmps.get(0));
				}
			}
		}

		// The header is added before setAdapter, which older ListView versions require.
		setupHeader();
		adapter = new VenueListAdapter2(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void setupHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.header_sport_card_detail, null);
		listView.addHeaderView(header);

		View cardBg = header.findViewById(R.id.card_bg);

		TextView ncUnitPriceView = (TextView) header.findViewById(R.id.card_num_view);
		TextView expiryDateView = (TextView) header.findViewById(R.id.label_nc_aging);
		TextView nowBuyView = (TextView) header.findViewById(R.id.card_hot_view);
		TextView ncPriceView = (TextView) header.findViewById(R.id.price_view);
		TextView upgradeButton = (TextView) header.findViewById(R.id.upgrade_button);
		TextView cardNumView = (TextView) header.findViewById(R.id.card_num_label_view);
		TextView leftTimesView = (TextView) header.findViewById(R.id.nc_price_view);
		TextView refundButton = (TextView) header.findViewById(R.id.refund_button);
		
		// This container is looked up in the activity's view tree, unlike the other views, which
		// are looked up in the header.
		progressContainer = findViewById(R.id.layout_progress_container);
		progressView = (MyProgressView) header.findViewById(R.id.myProgressView);

		cardBg.setBackgroundResource(getCardIconRes(storedCard.getNcName()));
		ncUnitPriceView.setText(storedCard.getNcUnitPrice());
		expiryDateView.setText(storedCard.getExpiryDate());
		nowBuyView.setText(storedCard.getRecharge());
		// The balance is shown after a fixed text prefix and a yuan sign.
		ncPriceView.setText("余额：￥" + storedCard.getBalance());
		cardNumView.setText(storedCard.getCardNum());
		leftTimesView.setText(storedCard.getLeftTimes());		
		
		// Only the exact string "1" enables a button. Any other value, null included, gets the
		// disabled background and no listener, so taps do nothing.
		if ("1".equals(storedCard.getRefundBtn())) {
			refundButton.setBackgroundResource(R.drawable.bg_button);
			refundButton.setOnClickListener(this);
		} else {
			refundButton.setBackgroundResource(R.drawable.bg_button_disabled);			
		}
		if ("1".equals(storedCard.getUpgradeBtn())) {
			upgradeButton.setBackgroundResource(R.drawable.bg_button);
			upgradeButton.setOnClickListener(this);
		} else {
			upgradeButton.setBackgroundResource(R.drawable.bg_button_disabled);			
		}
		
		// Both counts must parse as decimal integers, or parseInt throws and the rest of the
		// header setup stops.
		int usedTimes = Integer.parseInt(storedCard.getUseTimes());
		int availableTimes = Integer.parseInt(storedCard.getLeftTimes());
		int totalTimes = usedTimes + availableTimes;
		// remaining share of the uses as an angle in degrees
		float available = 0;
		// For example, 3 used and 1 left gives 4 in total and 1 × 360 / 4 = 90 degrees. With a
		// total of 0 the angle stays 0 and no division happens.
		if (totalTimes > 0) {
			available = availableTimes * 360.0F / totalTimes;
		}		
		
		// The ring is sized to half the minimum height of the diamond card drawable, using integer
		// division, and is kept square by using that value for both width and height.
		int width = getResources().getDrawable(R.drawable.sport_card_icon_prepaid_diamond).getMinimumHeight()/2;
		// This cast holds only if the ring's parent is a FrameLayout; otherwise it throws
		// ClassCastException.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) progressView.getLayoutParams();
		p.width = width;
		p.height = width;
		progressView.setLayoutParams(p);
				
		progressView.setData(available);
	}

	private int getCardIconRes(String ncName) {
		if (TextUtils.isEmpty(ncName)) {
			return R.drawable.sport_card_icon_clock;
		}
		// Same order as the check below: 白金 is tested before 金 because a name containing 白金 would
		// also match 金.
		if (ncName.indexOf("钻石") >= 0) {
			return R.drawable.sport_card_icon_prepaid_diamond;
		} else if (ncName.indexOf("白金") >= 0) {
			return R.drawable.sport_card_icon_prepaid_bluegold;
		} else if (ncName.indexOf("金") >= 0) {
			return R.drawable.sport_card_icon_prepaid_gold;
		} else if (ncName.indexOf("银") >= 0) {
			return R.drawable.sport_card_icon_clock;
		}
		return R.drawable.sport_card_icon_clock;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the header view
		if (position != 0) {
			Intent intent = new Intent(context, VenueDetailActivity.class);
			// Position 0 is the header, so list position n maps to venues index n − 1.
			intent.putExtra("vo", venues.get(position - 1));
			startActivity(intent);
		}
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
