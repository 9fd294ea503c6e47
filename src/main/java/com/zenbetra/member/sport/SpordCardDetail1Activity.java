/*
 * Shows one prepaid card, passed as the "vo" intent extra, in a header above a list of the venues
 * where it can be used. onCreate resolves each venue id on the card against the local venue table,
 * then inflates the header and attaches a VenueListAdapter. The header's detail button opens
 * SportOrderActivity with the same card, and tapping a venue row opens VenueDetailActivity for
 * that venue. Analytics page start and end are reported on resume and pause.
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
import com.zenbetra.member.msg.PrepaidCard;
import com.zenbetra.member.venue.VenueDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpordCardDetail1Activity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Logger pageHelper;
	VenueClassifyDao venueClassifyDao;
	AreaBusinessDao areaBusinessDao;

	private VenueDao venueDao;

	private ImageView backButton;

	private TextView titleView, rightButton;

	private ListView listView;

	Context context;

	/**
	 * Venues are added in the order of the card's id list. Ids with no local row are skipped, so
	 * an index here can differ from the same id's index on the card.
	 */
	List<Venue> venues = new ArrayList<Venue>();

	private VenueListAdapter adapter;

	/**
	 * Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
	 * pixel and has no alpha channel.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();

	private PrepaidCard prepaidCard;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.detail_button:
			// The card is passed on under the same "vo" key this screen reads its own extra from.
			Intent intent1 = new Intent(this, SportOrderActivity.class);
			intent1.putExtra("vo", prepaidCard);
			startActivity(intent1);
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
		prepaidCard = (PrepaidCard) getIntent().getSerializableExtra("vo");
		// Without a card there is nothing to show, so the activity finishes and returns before any
		// DAO or header work.
		if (prepaidCard == null) {
			finish();
			return;
		}

		DaoSession daoSession = MyApplication.getDaoSession(context);
		venueClassifyDao = daoSession.getVenueClassifyDao();
		areaBusinessDao = daoSession.getAreaBusinessDao();
		venueDao = daoSession.getVenueDao();

		if (prepaidCard.getVenueIdList() != null) {
			for (String venudId : prepaidCard.getVenueIdList()) {
				// Only the first row that matches each id is used. If an id appears twice on the
				// card, its venue is added twice.
				List<Venue> tmps = venueDao.queryBuilder().where(VenueDao.Properties.VenueId.eq(venudId)).list();
				if (tmps != null && tmps.size() > 0) {
					venues.add(tmps.get(0));
				}
			}
		}

		// The header is added before setAdapter, which older ListView versions require.
		setupHeader();
		adapter = new VenueListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void setupHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.header_prepaid_card_detail, null);
		listView.addHeaderView(header);

		View cardBg = header.findViewById(R.id.card_bg);

		TextView ncUnitPriceView = (TextView) header.findViewById(R.id.card_num_view);
		TextView cardTypeView = (TextView) header.findViewById(R.id.check_qr_view);
		TextView expiryDateView = (TextView) header.findViewById(R.id.label_nc_aging);
		TextView salesView = (TextView) header.findViewById(R.id.sales_view);
		TextView ncPriceView = (TextView) header.findViewById(R.id.price_view);
		TextView detailBuyButton = (TextView) header.findViewById(R.id.detail_button);

		// The background is chosen by matching text in the card name; see getCardIconRes.
		cardBg.setBackgroundResource(getCardIconRes(prepaidCard.getNcName()));
		ncUnitPriceView.setText(prepaidCard.getNcUnitPrice());
		cardTypeView.setText(prepaidCard.getCardTypeName());
		expiryDateView.setText("有效期" + prepaidCard.getNcAging() + "年");
		salesView.setText(prepaidCard.getSales());
		ncPriceView.setText("￥" + prepaidCard.getNcPrice());

		// Taps on this button reach onClick through its detail_button case.
		detailBuyButton.setOnClickListener(this);
	}

	/**
	 * The checks run in a fixed order. A name containing 白金 also contains 金, so testing 白金 first
	 * keeps it on the bluegold icon and off the gold one. Empty, null or unmatched names, and
	 * names matching 银, all get the clock icon.
	 */
	private int getCardIconRes(String ncName) {
		if (TextUtils.isEmpty(ncName)) {
			return R.drawable.sport_card_icon_clock;
		}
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
			// Subtracting 1 skips the header row, so position 1 maps to venues index 0.
			intent.putExtra("vo", venues.get(position - 1));
			startActivity(intent);
		}
	}

	@Override
	protected void onPause() {
		// Page end is reported before super.onPause, which matches the start reported in onResume.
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
