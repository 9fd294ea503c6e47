/*
 * Shows the detail page for one venue passed in the "vo" extra. onCreate binds the views, picks an
 * image-size suffix from the screen width, builds three fragment pages in tabPager, reloads the
 * venue from the local DAO by id and starts VenueDetailLoadTask and EvaluateLoadTask.
 * showVenueDetails renders detailsResponse into the header, type badges, fragments and picture
 * pager, so it relies on onCreate having set venue, imageSuffix, the fragments and pictureAdapter.
 * onClick routes every clickable view, and helper classes receive this activity and work on its
 * package-visible fields.
 */
package com.zenbetra.member.venue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.VType;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueType;
import com.zenbetra.member.dao.VenueTypeDao;
import com.zenbetra.member.msg.VenueDTO;
import com.zenbetra.member.msg.VenueDetails;
import com.zenbetra.member.msg.VenueDetailsResponse;
import com.zenbetra.member.msg.VenuePicUrl;
import com.zenbetra.member.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class VenueDetailActivity extends FragmentActivity implements
		OnClickListener {

	private TextView addressView, priceView, detailsView, titleView,
			nameView, enterpriseMealView, certifiedView, picCountView,
			hoursView, sportsBuyView;
	TextView firstTabView, secondTabView, thirdTabView;
	private ImageView backButton, wifiIcon, parkIcon;
	private ViewPager pictureViewPager;
	private VenueImagePagerAdapter pictureAdapter;
	private RatingBar ratingBar;
	private View topBarView;
	private ImageFileCache asyncLoader;
	private DisplayMetrics screenMetrics;
	private String imageSuffix;
	ImageView collectButton;
	/**
	 * Picture views built by showVenueDetails, each tagged with its size-adjusted URL; onClick
	 * hands them to VenueImageActivity.urlsOf.
	 */
	ArrayList<ImageView> pictureViews = new ArrayList<ImageView>();
	ViewPager tabPager;
	ImageView tabIndicator;
	/**
	 * indicatorOffset stays 0 here; indicatorStart is the shift that centres the indicator within
	 * one third of the screen.
	 */
	int indicatorOffset, indicatorStart;
	/**
	 * Stays null until set; showVenueDetails does nothing while it is null.
	 */
	public VenueDetailsResponse detailsResponse;
	Dialog dialog;
	Context context;
	Venue venue;
	boolean loaded = false, loading = false;
	TextView infoView;
	public int selectedTab;
	private CoachFragment coachFragment;
	private CourseFragment courseFragment;
	private FitnesscardFragment fitnessFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private Logger pageTracker;
	Handler uiHandler = new VenueDetailHandler(this);
	/**
	 * Caches pictures in memory and on disk and applies EXIF orientation; every picture load in
	 * showVenueDetails uses it.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	
			  .cacheInMemory(true)
			  .cacheOnDisk(true)
			  .considerExifParams(true)
			  .displayer(new SimpleBitmapDisplayer()).build();// 构建完成

	/**
	 * Fills the page from detailsResponse; each block checks its own data, and the venue field
	 * must be non-null because its type list is read.
	 */
	final void showVenueDetails() {
		if (detailsResponse != null) {
			// Only the string "1" shows the collected icon; any other value, including null, shows
			// the uncollected one.
			if ("1".equals(detailsResponse.getCollectFlg())) {
				collectButton.setImageResource(R.drawable.icon_collected);
			} else {
				collectButton.setImageResource(R.drawable.icon_uncollected);
			}
			VenueDetails details = detailsResponse.getVd();
			if (details != null) {
				nameView.setText(details.getVenueName());
				addressView.setText(details.getVenueAddress());
				if (!TextUtils.isEmpty(details.getEvaluate())) {
					// Scores are halved for the bar, e.g. "8" shows 4 stars; a non-numeric score
					// throws NumberFormatException.
					float rating = Float.parseFloat(details.getEvaluate());
					ratingBar.setRating(rating / 2);
				} else {
					ratingBar.setRating(0);
				}
				if (!TextUtils.isEmpty(details.getAveragePrice())) {
					priceView.setText(details.getAveragePrice());
				} else {
					priceView.setText("");
				}
				// The icon shows for any value except "0", including null; parking below follows
				// the same rule.
				if (!"0".equals(details.getWifi())) {
					wifiIcon.setVisibility(View.VISIBLE);
				} else {
					wifiIcon.setVisibility(View.GONE);
				}
				if (!"0".equals(details.getPark())) {
					parkIcon.setVisibility(View.VISIBLE);
				} else {
					parkIcon.setVisibility(View.GONE);
				}
				detailsView.setText(details.getDetailsMain());
				hoursView.setText("营业时间："+details.getShophoursStart()+"-" + details.getShophoursEnd());
				// 场馆类型
				List<VType> list = venue.getVTypeList();
				// Each type id is looked up in the local VenueType table and only the first row
				// counts; three fixed type names turn on their badge, labelled with VtDel when
				// that is non-empty and with the name otherwise. Badges are only ever shown here,
				// after onCreate hid them.
				if (list != null && list.size() > 0) {
					VenueTypeDao dao = MyApplication.getDaoSession(context).getVenueTypeDao();
					for (VType v : list) {
						List<VenueType> vts = dao.queryBuilder().where(VenueTypeDao.Properties.VtId.eq(v.getVtId())).list();
						if (vts != null && vts.size() > 0) {
							VenueType venueType = vts.get(0);
							if ("企业套餐".equalsIgnoreCase(venueType.getVtName())) {
								if (TextUtils.isEmpty(venueType.getVtDel())) {
									enterpriseMealView.setText(venueType.getVtName());
								} else {
									enterpriseMealView.setText(venueType.getVtDel());
								}
								enterpriseMealView.setVisibility(View.VISIBLE);
								
							} else if ("你运动我买单".equalsIgnoreCase(venueType.getVtName())) {
								if (TextUtils.isEmpty(venueType.getVtDel())) {
									sportsBuyView.setText(venueType.getVtName());
								} else {
									sportsBuyView.setText(venueType.getVtDel());
								}
								sportsBuyView.setVisibility(View.VISIBLE);
							} else if ("认证场馆".equalsIgnoreCase(venueType.getVtName())) {
								if (TextUtils.isEmpty(venueType.getVtDel())) {
									certifiedView.setText(venueType.getVtName());
								} else {
									certifiedView.setText(venueType.getVtDel());
								}
								certifiedView.setVisibility(View.VISIBLE);
							}
						}
					}
				}
				// Each fragment gets its list plus a VenueDTO wrapping the venue;
				// ListHeightUpdater is then posted on uiHandler to run 200 ms later.
				VenueDTO dto = new VenueDTO();
				dto.setVenue(venue);
				fitnessFragment.setData(detailsResponse.getFcList(), dto);
				courseFragment.setData(detailsResponse.getCourseList(), dto);
				coachFragment.setTrainers(detailsResponse.getPtList(), dto);
				uiHandler.postDelayed(new ListHeightUpdater(this), 200);

				// 显示图片
				List<VenuePicUrl> urls = detailsResponse.getVpuList();
				// pictureViews is cleared first so a repeat call rebuilds rather than appends. The
				// count shows the raw list size, so three URLs with one empty entry show "3" but
				// yield two views.
				if (urls != null && urls.size() > 0) {
					pictureViews.clear();
					picCountView.setVisibility(View.VISIBLE);
					picCountView.setText(urls.size() + "");
					for (VenuePicUrl url : urls) {
						String picUrl = url != null ? url.getVenuePicUrl() : null;
						if (!TextUtils.isEmpty(picUrl)) {
							// The size suffix goes before the last dot, so "a.jpg" with "_640"
							// becomes "a_640.jpg"; a URL with no dot, or a dot only at index 0, is
							// kept as is.
							int index = picUrl.lastIndexOf(".");
							if (index > 0) {
								String prefix = picUrl.substring(0, index);
								String surfix = picUrl.substring(index,
										picUrl.length());
								picUrl = prefix + imageSuffix + surfix;
							}
							ImageView imageView = new ImageView(this);
							imageView.setTag(picUrl);
							imageView.setScaleType(ScaleType.FIT_XY);
							imageView.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT));
							pictureViews.add(imageView);
							// Views whose URL doesn't start with http are still added to the pager
							// list but never loaded.
							if (!TextUtils.isEmpty(picUrl) && picUrl.startsWith("http")) {
								ImageLoader.getInstance().displayImage(picUrl,
										imageView, imageOptions);
							}
						
							
						}
					}
					// Notified once, after the whole list is rebuilt.
					pictureAdapter.notifyDataSetChanged();
				} else {
					picCountView.setVisibility(View.GONE);
				}
			}
		}
	}

	
	/**
	 * Offers several numbers in a cancelable single-choice list with nothing preselected (-1);
	 * PhoneDialClickListener2 gets the same array to act on the chosen index. A null array shows
	 * nothing.
	 */
	private void showPhoneChoices(final String[] phones) {
		if (phones != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT);
			builder.setCancelable(true);
			AlertDialog dialog = builder.setSingleChoiceItems(phones, -1, new PhoneDialClickListener2(this,phones))
					.create();
			dialog.show();
		}
	}

	

	
	/**
	 * List order fitness, course, coach becomes the page order handed to VenueFragmentAdapter; the
	 * tab texts select pages 0, 1 and 2.
	 */
	private void initFragments() {
		fitnessFragment = new FitnesscardFragment(2);
		fragments.add(fitnessFragment);
		courseFragment = new CourseFragment(2);
		fragments.add(courseFragment);
		coachFragment = new CoachFragment(2);
		fragments.add(coachFragment);
		
	}

	/**
	 * Sizes the tab indicator to a third of the screen width and shifts its image to that third's
	 * centre: on a 1080-pixel screen the width is 360 and indicatorStart is 180.
	 */
	private void initTabIndicator() {
		tabIndicator = (ImageView) findViewById(R.id.tab_line);
		indicatorOffset = 0;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		tabIndicator.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels / 3,LayoutParams.WRAP_CONTENT));
		indicatorStart = ((metrics.widthPixels / 3) - indicatorOffset) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorStart, 0);
		tabIndicator.setImageMatrix(matrix);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.venue_comment_all:
			startActivity(new Intent(this, MerchantActivity.class));
			break;
		case R.id.right_button:
			// An empty local user table means no one is logged in, so the button opens
			// LoginActivity instead of running CollectTask.
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (userList == null || userList.size() == 0) {
				startActivity(new Intent(this,LoginActivity.class));
			} else {
				new CollectTask(this).execute();
			}
			break;
		case R.id.venue_other:
			// Needs the loaded details for their vpId, so a click before they arrive does nothing;
			// CLEAR_TOP reuses an OtherActivity already in the task by clearing the activities
			// above it.
			if(detailsResponse!=null&&detailsResponse.getVd()!=null){
				Intent intent = new Intent(this,OtherActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("vpid", detailsResponse.getVd().getVpId());
				startActivity(intent);
			}

			break;
		case R.id.venue_image_layout:
			startActivity(new Intent(this,VenueImageActivity.class).putStringArrayListExtra("images", VenueImageActivity.urlsOf(pictureViews)));
			break;
		case R.id.venue_map:
			Intent intent = new Intent(this,MapActivity.class);
			intent.putExtra("vo", venue);
			startActivity(intent);
			
			break;
		case R.id.venue_phone:
			if (detailsResponse != null && detailsResponse.getVd() != null) {
				String phoneNumber = detailsResponse.getVd().getVenuePhone();
				if (!TextUtils.isEmpty(phoneNumber)) {
					// Numbers are separated by "、": a single number goes straight to the dialer
					// with ACTION_DIAL, while more, e.g. two from "a、b", open showPhoneChoices.
					String[] phones = phoneNumber.split("、");
					if(phones.length==1){
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phones[0])));
					}else{
						showPhoneChoices(phones);
					}
				}
			}
			break;
		case R.id.venue_comment:
			Intent intent2 = new Intent(this,CommentActivity.class);
			intent2.putExtra("id", venue.getVenueId());
			startActivity(intent2);
			break;
		// Tab texts only move the pager; TabPageChangeListener reacts to the resulting page
		// change.
		case R.id.tab_first_text:
			tabPager.setCurrentItem(0);
			break;
		case R.id.tab_second_text:
			tabPager.setCurrentItem(1);
			break;
		case R.id.tab_third_text:
			tabPager.setCurrentItem(2);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_details);
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.left_button);
		titleView = (TextView) findViewById(R.id.title_main);
		collectButton = (ImageView) findViewById(R.id.right_button);
		ImageView reserveButton = (ImageView) findViewById(R.id.right_button_external);
		titleView.setText(R.string.title_venue_details);
		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		reserveButton.setOnClickListener(this);
		// The extra right button is wired to onClick but kept hidden.
		reserveButton.setVisibility(View.GONE);
		topBarView = findViewById(R.id.venue_image_layout);
		pictureViewPager = (ViewPager) findViewById(R.id.venue_view_pager);
		nameView = (TextView) findViewById(R.id.venue_name);
		addressView = (TextView) findViewById(R.id.venue_address);
		ratingBar = (RatingBar) findViewById(R.id.venue_rating_bar);
		picCountView = (TextView) findViewById(R.id.picture_count);
		priceView = (TextView) findViewById(R.id.venue_price);
		infoView = (TextView) findViewById(R.id.venue_info);
		wifiIcon = (ImageView) findViewById(R.id.venue_wifi);
		parkIcon = (ImageView) findViewById(R.id.venue_park);
		detailsView = (TextView) findViewById(R.id.venue_details);
		enterpriseMealView = (TextView) findViewById(R.id.venue_enterprise_meal);
		sportsBuyView = (TextView) findViewById(R.id.venue_sports_buy);
		certifiedView = (TextView) findViewById(R.id.venue_certified);
		hoursView = (TextView) findViewById(R.id.venue_hours);
		View otherButton = findViewById(R.id.venue_other);
		ImageView mapButton = (ImageView) findViewById(R.id.venue_map);
		ImageView phoneButton = (ImageView) findViewById(R.id.venue_phone);
		View commentButton = findViewById(R.id.venue_comment);
		findViewById(R.id.venue_comment_all).setOnClickListener(this);
		topBarView.setOnClickListener(this);
		tabPager = (ViewPager) findViewById(R.id.venue_tab_pager);
		firstTabView = (TextView) findViewById(R.id.tab_first_text);
		secondTabView = (TextView) findViewById(R.id.tab_second_text);
		thirdTabView = (TextView) findViewById(R.id.tab_third_text);
		commentButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
		firstTabView.setOnClickListener(this);
		secondTabView.setOnClickListener(this);
		thirdTabView.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		// Type badges start hidden; showVenueDetails shows those matching the venue's types.
		enterpriseMealView.setVisibility(View.GONE);
		sportsBuyView.setVisibility(View.GONE);
		certifiedView.setVisibility(View.GONE);
		asyncLoader = new ImageFileCache(context, false);
		screenMetrics = DisplayUtil.getDisplayMetrics(context);
		// pick the picture size closest to the screen width
		int min = Integer.MAX_VALUE;
		// Candidates are tried 750, 640, 1242 and only a strictly smaller gap replaces the choice,
		// so ties keep the earlier one: width 720 gives gaps 30, 80 and 522 and picks "_750";
		// width 695 ties 750 and 640 at 55 and keeps "_750".
		if (min > Math.abs(screenMetrics.widthPixels - 750)) {
			min = Math.abs(screenMetrics.widthPixels - 750);
			imageSuffix = "_750";
		}
		if (min > Math.abs(screenMetrics.widthPixels - 640)) {
			min = Math.abs(screenMetrics.widthPixels - 640);
			imageSuffix = "_640";
		}
		if (min > Math.abs(screenMetrics.widthPixels - 1242)) {
			min = Math.abs(screenMetrics.widthPixels - 1242);
			imageSuffix = "_1242";
		}
		// The picture pager gets its adapter before any data, so showVenueDetails only has to
		// refill pictureViews and notify.
		pictureAdapter = new VenueImagePagerAdapter(this);
		pictureViewPager.setAdapter(pictureAdapter);
		venue = (Venue) getIntent().getSerializableExtra("vo");
		// initFragments must run before the adapter is built because it fills the fragments list
		// the adapter receives; showVenueDetails also needs the fragment fields set there.
		initTabIndicator();
		initFragments();
		tabPager.setAdapter(new VenueFragmentAdapter(this,getSupportFragmentManager(), fragments));
		tabPager.setCurrentItem(0);
		tabPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// The tab pager starts 45 dp tall.
		tabPager.getLayoutParams().height = CommonUtils.dpToPx(context, 45.0F);
		tabPager.requestLayout();
		// Without a venue extra no loading starts and the page keeps only its static texts.
		if (venue != null) {
			// The extra is a copy without the DAO session; the stored venue is taken by its id.
			venue = MyApplication.getDaoSession(context).getVenueDao().load(venue.getVenueId());
			nameView.setText(venue.getVenueName());
			addressView.setText(venue.getVenueAddress());
			VenueDetailLoadTask task = new VenueDetailLoadTask(this);
			task.execute("");
			EvaluateLoadTask task2 = new EvaluateLoadTask(this);
			task2.execute();
		}
	}

	@Override
	protected void onPause() {
		// Page tracking ends before super.onPause and starts again before super.onResume, keyed by
		// the local class name.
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
