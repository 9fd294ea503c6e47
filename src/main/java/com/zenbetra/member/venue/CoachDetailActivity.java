/*
 * Shows one personal trainer's details: a picture pager, profile, certificate notices, a venue
 * summary with rating, area, category and distance, and the trainer's group courses. onCreate
 * binds the views, picks a thumbnail suffix from the screen width and opens the DAOs. When a "vo"
 * trainer extra is present it starts PtDetailLoadTask with this activity. bindDetails renders
 * detailsResponse and fills the venue block from the local venue, area and category tables. Clicks
 * handle back, collecting (login first when no user is stored), reserving, the image gallery and
 * dialing the venue, and tapping a course opens its detail with the "venue" extra.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.dao.VenueDao;
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.Notice;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.PersonalTrainerDetails;
import com.zenbetra.member.msg.PersonalTrainerDetailsResponse;
import com.zenbetra.member.msg.PersonalTrainerPicUrl;
import com.zenbetra.member.msg.VenueDTO;
import com.zenbetra.member.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.GeoUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.fenveto.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 私教详情
 */
public class CoachDetailActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Logger tracker;

	private ImageView backButton;
	
	/**
	 * bindDetails sets its image from the collect flag: a filled star for "1", the plain star
	 * otherwise.
	 */
	ImageView collectButton;
	
	private TextView titleView;
	
	private View venueImageButton;
	
	private VenueClassifyDao venueClassifyDao;
	private AreaBusinessDao areaBusinessDao;
	private VenueDao venueDao;
	
	private ImageFileCache helper;
	
	private DisplayMetrics metrics;
	
	private ViewPager picturePager;
	
	private CoachPagerAdapter pagerAdapter;
	
	private TextView picCountView;
	
	// 教练相关
	private CircleImageView trainerAvatar;
	private ImageView genderIcon;
	private TextView nameView;
	private TextView jobTitleView;
	private TextView classifyView;
	private TextView seniorityView;
	private LinearLayout noticeContainer;
	
	// 场馆相关
	private TextView venueNameView;
	private RatingBar ratingBar;
	private TextView areaView;
	private TextView classView;
	private TextView distanceView;
	
	private ListView courseList;
	private TextView emptyView;
	private CourseListAdapter2 courseAdapter;
	
	/**
	 * One of _750, _640 or _1242, chosen in onCreate as the reference width nearest the screen
	 * width, and inserted before the extension of each gallery URL.
	 */
	private String thumbSuffix;
	
	Dialog progressDialog;

	Context context;

	Handler handler = new CoachDetailHandler(this);
	
	/**
	 * Shared by gallery and avatar loads: caches in memory and on disk and applies EXIF
	 * orientation.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
	

	/**
	 * Taken from the "vo" extra; when it is null, onCreate starts no details task.
	 */
	PersonalTrainer trainer;
	/**
	 * Stays null until a load sets it, and bindDetails does nothing while it is null.
	 */
	PersonalTrainerDetailsResponse detailsResponse;

	/**
	 * Rebuilt by bindDetails with one view per non-empty picture URL, and passed to
	 * VenueImageActivity.urlsOf when the gallery opens.
	 */
	ArrayList<ImageView> picViews = new ArrayList<ImageView>();

	boolean collectPending = false;
	boolean reservePending = false;

	/**
	 * Taken from the "venue" extra and forwarded unchanged to each course detail screen.
	 */
	private VenueDTO venueDto;

	/**
	 * Replaced by bindDetails and may be null; onItemClick indexes it with the list position.
	 */
	List<Course> courses;



	/**
	 * 展示教练详情及收藏状态
	 */
	@SuppressLint("NewApi")
	final void bindDetails() {
		// Every part is skipped until a details response exists.
		if (detailsResponse != null) {
			// Any value other than "1", including null, shows the plain star.
			if ("1".equals(detailsResponse.getCollectFlg())) {
				collectButton.setImageResource(R.drawable.ic_coach_star_on);
			} else {
				collectButton.setImageResource(R.drawable.ic_common_home_star);
			}
			
			
			/** 绑定图片库 */
			List<PersonalTrainerPicUrl> imgUrls = detailsResponse.getPtpuList();
			String imgUrl;
			// With no pictures the count is hidden and picViews and the pager are left as they
			// were.
			if (imgUrls != null && imgUrls.size() > 0) {
				// The count is the list size, so it also counts null or empty entries that the
				// loop below skips.
				picCountView.setText("" + imgUrls.size());
				// Cleared first so that binding again does not append duplicate pages.
				picViews.clear();
				for (PersonalTrainerPicUrl pic : imgUrls) {
					if (pic != null) {
						imgUrl = pic.getPtPicUrl();
					} else {
						imgUrl = null;
					}
					if (TextUtils.isEmpty(imgUrl))
						continue;
					
					// pos > 0 leaves names with no dot, or only a leading dot, unchanged. Example:
					// with suffix _640, a/b.jpg becomes a/b_640.jpg.
					int pos = imgUrl.lastIndexOf(".");
					if (pos > 0) {
						String fileName = imgUrl.substring(0, pos);
						String suffix = imgUrl.substring(pos, imgUrl.length());
						imgUrl = fileName + thumbSuffix + suffix;
					}
					
					ImageView picView = new ImageView(this);
					// The tag keeps the final thumbnail URL on the view.
					picView.setTag(imgUrl);
					picView.setScaleType(ImageView.ScaleType.FIT_XY);
					picView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					picViews.add(picView);
					// Only URLs starting with "http" are loaded; other views stay blank but remain
					// in picViews.
					if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
						ImageLoader.getInstance().displayImage(imgUrl, picView, imageOptions);
					}
				}
				// Notified once, after every page view has been added.
				pagerAdapter.notifyDataSetChanged();
			} else {
				picCountView.setVisibility(View.GONE);
			}
			
			/** 绑定教练信息 */
			PersonalTrainerDetails ptd = detailsResponse.getPtd();
			if (ptd != null) {
				nameView.setText(ptd.getPtName());
				jobTitleView.setText(ptd.getJobTitle());
				// The seniority value follows a fixed label.
				seniorityView.setText("\u8d44\u5386 " + ptd.getSeniority());
				classifyView.setText(ptd.getPtClassify());
				// "1" picks the male icon; any other value, null included, picks the female one.
				if ("1".equals(ptd.getGender())) {
					genderIcon.setBackgroundResource(R.drawable.ic_common_home_male);
				} else {
					genderIcon.setBackgroundResource(R.drawable.ic_common_home_female);
				}

				trainerAvatar.setTag("p" + ptd.getPtId());
				
				if (detailsResponse.getPtpuList() != null) {
					// The avatar uses the first picture flagged isdefault "1" and its original
					// URL, without the thumbnail suffix. The loop stops at that picture even if
					// its URL is not loaded.
					for (PersonalTrainerPicUrl pic : detailsResponse.getPtpuList()) {
						if ("1".equals(pic.getIsdefault())) {
							if (!TextUtils.isEmpty(pic.getPtPicUrl()) && pic.getPtPicUrl().startsWith("http")) {
								ImageLoader.getInstance().displayImage(pic.getPtPicUrl(), trainerAvatar, imageOptions);
							}
							break;
						}
					}
				}
			}
			// Runs even when ptd is null, so the "no certificate info" row is shown in that case.
			addNotices(ptd != null ? ptd.getNoticeList() : null);
			
			/** 绑定场馆信息 */
			VenueDTO venue = detailsResponse.getVenue();
			if (venue != null) {
				venueNameView.setText(venue.getVenueName());
				// Reset first so that an unparsable score leaves zero stars.
				ratingBar.setRating(0);
				float evaluate = 0;
				try {
					if (!TextUtils.isEmpty(venue.getEvaluate()))
						evaluate = Integer.parseInt(venue.getEvaluate());
					// The integer score is halved into stars: "7" gives 3.5.
					evaluate = evaluate * 1f / 2;
					ratingBar.setRating(evaluate);
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}
				// Cleared so that text from an earlier bind does not remain when a local lookup
				// finds nothing.
				areaView.setText("");
				classView.setText("");
				distanceView.setText("");
				// The venue summary's id is looked up in the local venue table; the area and
				// category rows are filled only when it is found.
				Venue dbVenue = venueDao.load(venue.getVenueId());
				if (dbVenue != null) {
					List<VenueArea> areas = dbVenue.getVenueAreaList();
					if (areas != null && areas.size() > 0) {
						String startId = "";
						String targetId = "";
						// Keeps the area whose vaId is longest, and strict > keeps the first on
						// ties. Example: ids 11, 1101 and 1102 select 1101.
						for (VenueArea va : areas) {
							if (va.getVaId().length() > startId.length()) {
								startId = va.getVaId();
								targetId = va.getVaId();
							}
						}
						if (!TextUtils.isEmpty(targetId)) {
							// That id is matched against AreaBusiness abId, and the first match's
							// name is shown.
							List<AreaBusiness> abs = areaBusinessDao.queryBuilder()
									.where(AreaBusinessDao.Properties.AbId.eq(targetId)).list();
							if (abs != null && abs.size() > 0) {
								AreaBusiness dbArea = abs.get(0);
								if (dbArea != null) {
									areaView.setText(dbArea.getBaName());
								}
							}
						}
					}
					
					List<VenueClass> vcs = dbVenue.getVenueClassList();
					if (vcs != null && vcs.size() > 0) {
						// Only the first venue class is used for the category label.
						VenueClass vc = vcs.get(0);
						if (vc != null && !TextUtils.isEmpty(vc.getVcId())) {
							List<VenueClassify> vcs2 = venueClassifyDao.queryBuilder()
									.where(VenueClassifyDao.Properties.VcId.eq(vc.getVcId())).list();
							if (vcs2 != null && vcs2.size() > 0) {
								VenueClassify vc3 = vcs2.get(0);
								classView.setText(vc3.getVcName());
							}
						}
					}
				}
				
				// A missing latitude or longitude counts as 0.
				double tarLat = 0;
				if (!TextUtils.isEmpty(venue.getLatitude())) {
					tarLat = Double.parseDouble(venue.getLatitude());
				}
				double tarLon = 0;
				if (!TextUtils.isEmpty(venue.getLongitude())) {
					tarLon = Double.parseDouble(venue.getLongitude());
				}
				MyApplication app = (MyApplication) getApplication();
				// Measured from the position stored in the application object. Above 1000 it is
				// shown as km, so 2500 shows formatDouble(2.5) + "km"; otherwise formatInt gives
				// whole metres.
				double dist = GeoUtil.distance(tarLat, tarLon, app.getLatitude(), app.getLongitude());
				if (dist > 1000) {
					distanceView.setText(CommonUtils.formatDouble(dist / 1000) + "km");
				} else {
					distanceView.setText(CommonUtils.formatInt(dist) + "m");
				}
			}
			
			/** 绑定团课列表 */
			courses = detailsResponse.getCourseList();
			// The adapter is notified even when the new list is null.
			courseAdapter.notifyDataSetChanged();
			
			if (courses != null) {
				// 重新计算列表高度
				ViewGroup.LayoutParams params = courseList.getLayoutParams(); 
		        // Height is the course count times 70dp in pixels: 3 courses give 210dp.
		        params.height = courses.size() * CommonUtils.dpToPx(context, 70);
			}
		}
	}

	/**
	 * Adds rows to noticeContainer without removing earlier ones, so each call appends more. An
	 * empty or null list adds one "no certificate info" title instead.
	 */
	private void addNotices(List<Notice> nts) {
		if (nts == null || nts.size() == 0) {
			View container = LayoutInflater.from(context).inflate(R.layout.fragment_venue_detail_notice_title, null);
			TextView noticeName = (TextView) container.findViewById(R.id.status_name);
			noticeName.setText(R.string.coach_no_cert_info);
			noticeContainer.addView(container);
			return;
		}
		for (Notice n : nts) {
			View container = LayoutInflater.from(context).inflate(R.layout.fragment_venue_detail_notice_title, null);
			TextView noticeName = (TextView) container.findViewById(R.id.status_name);
			noticeName.setText(n.getNoticeName());
			noticeContainer.addView(container);
			List<String> values = n.getNoticeValue();
			// Each value gets its own row under its notice's title, prefixed with a middle dot.
			for (String v : values) {
				container = LayoutInflater.from(context).inflate(R.layout.fragment_venue_detail_notice_value, null);
				TextView statusValue = (TextView) container.findViewById(R.id.status_value);
				statusValue.setText(" \u00b7 " + v);
				noticeContainer.addView(container);
			}
		}
	}

	/**
	 * Opens a cancelable single-choice list with nothing preselected (-1); PhoneDialListener
	 * receives the same array.
	 */
	private void showPhoneChooser(String[] phones) {
		if (phones == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setCancelable(true);
		builder.setSingleChoiceItems(phones, -1, new PhoneDialListener(this, phones));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * 视图点击事件响应
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			// 返回
			finish();
			break;
		case R.id.common_collect_button:
			// 收藏
			List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (users == null || users.size() == 0) {
				Intent intent = new Intent(this, LoginActivity.class);
				// Started without a request code, so nothing goes back to the collect step after
				// login.
				startActivity(intent);
			} else {
				new CollectTask2(this).execute("");
			}
			break;
		case R.id.coach_reserve:
			// 预约教练
			startActivity(new Intent(this, CoachReserveActivity.class));
			break;
		case R.id.venue_images:
			// 场馆图片
			startActivity(new Intent(CoachDetailActivity.this, VenueImageActivity.class).putStringArrayListExtra("images", VenueImageActivity.urlsOf(picViews)));
			break;
		case R.id.venue_detail_tel:
			// 场馆电话
			if (detailsResponse != null && detailsResponse.getVenue() != null) {
				String venuePhone = detailsResponse.getVenue().getVenuePhone();
				if (!TextUtils.isEmpty(venuePhone)) {
					// Numbers are split on the separator character in the literal: one number
					// opens the dialer directly, several open the chooser.
					String[] phones = venuePhone.split("\u3001");
					if (phones.length == 1) {
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[0])));
					} else {
						showPhoneChooser(phones);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * activity初始化.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_detail);
		context = this;

		tracker = Logger.getLogger(getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.common_back);
		titleView = (TextView) findViewById(R.id.common_title);
		collectButton = (ImageView) findViewById(R.id.common_collect_button);
		ImageView priceButton = (ImageView) findViewById(R.id.common_price_button);
		TextView reserveView = (TextView) findViewById(R.id.coach_reserve);

		titleView.setText(R.string.coach);
		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		priceButton.setOnClickListener(this);
		reserveView.setOnClickListener(this);
		// Its click listener is set, but the button stays hidden.
		priceButton.setVisibility(View.GONE);

		picturePager = (ViewPager) findViewById(R.id.venue_pager);
		venueImageButton = findViewById(R.id.venue_images);
		venueImageButton.setOnClickListener(this);
		picCountView = (TextView) findViewById(R.id.pic_count);
		trainerAvatar = (CircleImageView) findViewById(R.id.coach_avatar);
		genderIcon = (ImageView) findViewById(R.id.venue_detail_gender);
		nameView = (TextView) findViewById(R.id.common_item_name);
		jobTitleView = (TextView) findViewById(R.id.coach_jobtitle);
		seniorityView = (TextView) findViewById(R.id.coach_seniority);
		classifyView = (TextView) findViewById(R.id.coach_classify);
		picCountView.setText("0");
		noticeContainer = (LinearLayout) findViewById(R.id.venue_detail_notices);
		
		venueNameView = (TextView) findViewById(R.id.venue_detail_title);
		ratingBar = (RatingBar) findViewById(R.id.venue_detail_ratingbar);
		areaView = (TextView) findViewById(R.id.venue_detail_distance);
		classView = (TextView) findViewById(R.id.venue_detail_price);
		distanceView = (TextView) findViewById(R.id.venue_detail_location);
		
		courseList = (ListView) findViewById(R.id.listView);
		ImageView phoneButton = (ImageView) findViewById(R.id.venue_detail_tel);
		phoneButton.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.empty_hint);
		// The empty hint shows while the course adapter has no rows.
		courseList.setEmptyView(emptyView);
		courseAdapter = new CourseListAdapter2(this);
		courseList.setAdapter(courseAdapter);
		
		// 点击事件绑定
		courseList.setOnItemClickListener(this);


		helper = new ImageFileCache(context, false);
		metrics = DisplayUtil.getDisplayMetrics(context);
		
		// 缩略图后缀
		int minDiff = Integer.MAX_VALUE;
		// Nearest-width selection, where strict < keeps the earlier candidate on ties. Width 1080
		// gives 330, 440 and 162, so _1242 is chosen; width 695 is 55 from both 750 and 640, so
		// _750 is kept.
		if (Math.abs(metrics.widthPixels - 750) < minDiff) {
			minDiff = Math.abs(metrics.widthPixels - 750);
			thumbSuffix = "_750";
		}
		if (Math.abs(metrics.widthPixels - 640) < minDiff) {
			minDiff = Math.abs(metrics.widthPixels - 640);
			thumbSuffix = "_640";
		}
		if (Math.abs(metrics.widthPixels - 1242) < minDiff) {
			minDiff = Math.abs(metrics.widthPixels - 1242);
			thumbSuffix = "_1242";
		}

		
		pagerAdapter = new CoachPagerAdapter(this);
		picturePager.setAdapter(pagerAdapter);
		
		// The DAOs are taken from the application session before any details load can call
		// bindDetails.
		DaoSession daoSession = MyApplication.getDaoSession(context);
		
		venueClassifyDao = daoSession.getVenueClassifyDao();
		areaBusinessDao = daoSession.getAreaBusinessDao();
		venueDao = daoSession.getVenueDao();
		
		
		trainer = (PersonalTrainer) getIntent().getSerializableExtra("vo");
		venueDto = (VenueDTO) getIntent().getSerializableExtra("venue");

		if (trainer != null) {
			// Only a trainer passed in the intent starts loading.
			new PtDetailLoadTask(this).execute("");
		}
	}

	/**
	 * activity渲染.
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * activity隐藏.
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	/**
	 * 团课list的item选中事件,转至团课详情页
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, CourseDetailActivity.class);
		// The list position indexes courses directly.
		intent.putExtra("vo", courses.get(position));
		intent.putExtra("venue", venueDto);
		context.startActivity(intent);
	}
}
