/*
 * Shows one course's details: a picture pager, prices, description, notices, a trainer grid and
 * the venue's name, rating, area, category and distance, plus three tabbed fragments for the
 * venue's cards, courses and coaches. onCreate finds the views, picks a picture size suffix, reads
 * the "vo" course and "venue" extras, builds the three fragments and the tab pager, and starts
 * CourseDetailTask only when a course was passed. bindData fills the views from the courseDetails
 * field, returns at once while that field is null, and then hands the lists to the fragments.
 * onClick routes taps on the tabs, the entries, the phone icon and the collect button.
 */
package com.zenbetra.member.venue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenbetra.member.msg.CouresPics;
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.CourseDetailsResponse;
import com.zenbetra.member.msg.Notice;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.VenueCourse;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends FragmentActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private PersonalTrainerAdapter trainerAdapter;
	private LinearLayout noticeContainer;
	private TextView bookButton;
	TextView fitnessTab, courseTab, coachTab;
	private ImageView backButton;
	Dialog dialog;
	Context context;
	private DisplayMetrics screenMetrics;
	private String picSuffix;
	private com.fenveto.util.ImageFileCache imageLoader;
	private GridView trainerGrid;
	private TextView emptyTrainerView;
	private TextView costPriceView;
	private TextView currentPriceView, moreDetailButton;
	private TextView courseNameView;
	/**
	 * Set from courseDetails in bindData. onItemClick indexes it by grid position, so it must hold
	 * the same items as the grid shows.
	 */
	public List<PersonalTrainer> trainers;
	public int currentTab;
	 ImageView tabIndicator;
	 private TextView titleView;
	 ImageView collectButton;
	private CourseImagePagerAdapter picAdapter;
	private ViewPager picPager;
	ViewPager tabPager;
	private View venueImageEntry;
	private TextView picCountView;
	private VenueDTO venue;
	private TextView venueNameView;
	private TextView commentCountView;
	private TextView priceLabelView;
	private RatingBar ratingBar;
	private TextView distanceView;
	private TextView areaView;
	private TextView detailsView;
	private TextView categoryView;
	private VenueClassifyDao venueClassifyDao;
	private VenueDao venueDao;
	private AreaBusinessDao areaBusinessDao;
	private Logger pageTracker;
	/**
	 * Set by initTabIndicator. Padding is always 0 there, so the offset is half a tab width.
	 */
	int indicatorPadding;
	int indicatorOffset;
	boolean isLoading = false;
	boolean isLoaded = false;
	private FitnesscardFragment fitnessCardFragment;
	private CourseFragment courseFragment;
	private CoachFragment coachFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Holds one ImageView for each non-empty picture URL, tagged with its sized URL. bindData
	 * rebuilds it, and the venue image entry reads it.
	 */
	ArrayList<ImageView> picViews = new ArrayList<ImageView>();
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.tab_fitnesscard:
			// Tab indices 0, 1 and 2 follow the order in which initFragments adds the fitness
			// card, course and coach fragments.
			tabPager.setCurrentItem(0);
			break;
		case R.id.tab_course:
			tabPager.setCurrentItem(1);
			break;
		case R.id.tab_coach:
			tabPager.setCurrentItem(2);
			break;
		case R.id.other_entry:
			intent = new Intent(this, OtherActivity.class);
			startActivity(intent);
			break;
		case R.id.merchant_entry:
			intent = new Intent(this, MerchantActivity.class);
			startActivity(intent);
			break;
		case R.id.venue_image_entry:
			// Only bindData fills picViews, so before any details are bound the URL list is built
			// from no views.
			intent = new Intent(this, VenueImageActivity.class).putStringArrayListExtra("images", VenueImageActivity.urlsOf(picViews));
			startActivity(intent);
			break;
		case R.id.call_icon:
			if (courseDetails != null && courseDetails.getVenue() != null) {
				String phone = courseDetails.getVenue().getVenuePhone();
				if (!TextUtils.isEmpty(phone)) {
					// Several numbers arrive in one string separated by "、". "a、b" gives two
					// entries and opens a chooser, while a single entry is dialed at once.
					String[] phones = phone.split("、");
					if (phones.length == 1) {
						intent = new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + phones[0]));
						startActivity(intent);
					} else {
						showPhoneChoices(phones);
					}
				}
			}
			break;
		case R.id.collect_button: {
			// A user counts as logged in when the local user table has at least one row. Otherwise
			// the login screen opens and no collect request is sent.
			List<User> users = MyApplication.getDaoSession(context)
					.getUserDao().loadAll();
			if (users == null || users.size() == 0) {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			new CollectCourseTask(this).execute("");
		}
			break;
		}
	}
	/**
	 * Holds the "vo" extra read in onCreate. CourseDetailTask is started only when it is not null.
	 */
	Course course;
	/**
	 * bindData reads every value from here and returns early while it is null.
	 */
	CourseDetailsResponse courseDetails;
	@SuppressWarnings("deprecation")
	final void bindData() {
		if (null == courseDetails) {
			return;
		}
		// A flag of "1" shows img_collect. Any other value, including null, shows img_uncollect.
		if ("1".equals(courseDetails.getCollectFlg())) {
			collectButton.setImageResource(R.drawable.img_collect);
		} else {
			collectButton.setImageResource(R.drawable.img_uncollect);
		}
		// picViews is cleared before it is rebuilt, so binding again does not duplicate pages. The
		// count shows every entry, including null or empty ones that get no view.
		List<CouresPics> pics = courseDetails.getCoursePics();
		if (null != pics && pics.size() > 0) {
			picCountView.setText(pics.size() + "");
			String url;
			picViews.clear();
			for (CouresPics pic : pics) {
				url = null;
				if (null != pic) {
					url = pic.getPic();
				}
				if (!TextUtils.isEmpty(url)) { // 转换成对应分辨率图片
					// The size suffix goes before the last dot. With picSuffix "_640", "a/b.png"
					// becomes "a/b_640.png". A URL with no dot after position 0 is kept unchanged.
					int index = url.lastIndexOf(".");
					if (index > 0) {
						String urlLeft, urlRight;
						urlLeft = url.substring(0, index);
						urlRight = url.substring(index, url.length());
						url = urlLeft + picSuffix + urlRight;
					}
					ImageView imageView = new ImageView(this);
					imageView.setTag(url);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					picViews.add(imageView);
					// Every sized URL gets a page, but only URLs starting with "http" are loaded.
					// Any other URL leaves its image view blank.
					if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
						ImageLoader.getInstance().displayImage(url, imageView,
								imageOptions);
					}
				}
			}
			picAdapter.notifyDataSetChanged();
		} else {
			// 8 is View.GONE, so the count is hidden when there are no pictures.
			picCountView.setVisibility(8);
		}
		VenueCourse course = courseDetails.getCourse();

		if (null != course) {
			courseNameView.setText(course.getCourseName());
			currentPriceView.setText("￥" + course.getCurrentPrice());
			costPriceView.setText("￥" + course.getCostPrice());
			// The cost price is struck through next to the current price.
			costPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			if (TextUtils.isEmpty(course.getDetailsMain())) {
				detailsView.setText("无");
			} else {
				detailsView.setText(course.getDetailsMain());
			}
		} 
		trainers = courseDetails.getCoursePt();
		// The grid shows this text as its empty view, set in onCreate, whenever the adapter has no
		// items.
		int msg = R.string.empty_trainer_text;
		emptyTrainerView.setText(msg);
		trainerAdapter.notifyDataSetChanged();
		if (null != trainers && trainers.size() > 0) {
			// The row count is the trainer count divided by 3, rounded up, at 130 dp per row. 7
			// trainers give 2 + 1 = 3 rows, so 390 dp. With no trainers the height stays as it
			// was.
			int rowCount = trainers.size() / 3;
			if (trainers.size() % 3 > 0) {
				rowCount++;
			}
			trainerGrid.getLayoutParams().height = CommonUtils.dpToPx(
					context, 130) * rowCount;

		}
		// A missing course passes null, which adds the single empty notice row.
		addNotices(null != course ? course.getNoticeList() : null);
		VenueDTO venueDTO = courseDetails.getVenue();
		if (null != venueDTO) {
			venueNameView.setText(venueDTO.getVenueName());
			// The rating starts at 0, so a missing or non-numeric evaluate leaves it at 0.
			// parseInt throws NumberFormatException for null as well. The score is halved, so "7"
			// gives 3.5.
			ratingBar.setRating(0);
			try {
				float rating = Integer.parseInt(venueDTO.getEvaluate()) * 1.0f / 2.0f;
				ratingBar.setRating(rating);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Area, category and distance are cleared first, so any lookup that finds nothing
			// leaves its view empty.
			areaView.setText("");
			categoryView.setText("");
			distanceView.setText("");

			// Area and category come from the local database by venue id, not from the response.
			Venue venue = venueDao.load(venueDTO.getVenueId());
			if (null != venue) {
				List<VenueArea> areas = venue.getVenueAreaList();
				if (null != areas && areas.size() > 0) {
					String areaId = "";
					String baId = "";
					// The area with the longest id wins, and the first one wins on a tie. Among
					// "11", "1101" and "110102" the last is picked, and its id is then matched
					// against AreaBusiness AbId.
					for (VenueArea area : areas) {
						if (area.getVaId().length() > areaId.length()) {
							areaId = area.getVaId();
							baId = area.getVaId();
						}
					}
					if (!TextUtils.isEmpty(baId)) {
						List<AreaBusiness> businesses = areaBusinessDao
								.queryBuilder()
								.where(AreaBusinessDao.Properties.AbId.eq(baId)).list();
						if (null != businesses && businesses.size() > 0) {
							AreaBusiness business = businesses.get(0);
							if (null != business) {
								areaView.setText(business.getBaName());
							}
						}
					}
				}
				// 设置类型
				List<VenueClass> vcs = venue.getVenueClassList();

				if (null != vcs && vcs.size() > 0) {
					// Only the first venue class is used, and the first matching classify row
					// supplies the category name.
					VenueClass vc = vcs.get(0);
					if (null != vc && !TextUtils.isEmpty(vc.getVcId())) {
						List<VenueClassify> classifies = venueClassifyDao
								.queryBuilder()
								.where(com.zenbetra.member.dao.VenueClassifyDao.Properties.VcId
										.eq(vc.getVcId())).list();
						if (null != classifies && classifies.size() > 0) {
							categoryView.setText(classifies.get(0).getVcName());
						}
					}
				}
			}

			// 设置距离
			double lat = 0, lng = 0;
			// A missing latitude counts as 0. A missing longitude also counts as 0 and keeps the
			// distance view empty.
			if (!TextUtils.isEmpty(venueDTO.getLatitude())) {
				lat = Double.parseDouble(venueDTO.getLatitude());
			}
			boolean hasLongitude = !TextUtils.isEmpty(venueDTO.getLongitude());
			if (hasLongitude) {
				lng = Double.parseDouble(venueDTO.getLongitude());
			} else {
				lng = 0;
			}

			MyApplication app = (MyApplication) getApplication();

			double distance = GeoUtil.distance(lat, lng, app.getLatitude(),
					app.getLongitude());
			// Distances above 1000 are divided by 1000 and shown with "km", so 2500 gives
			// formatDouble(2.5) + "km". 1000 or less is shown whole with "m".
			if (!hasLongitude) {
				// Without a longitude the distance view stays empty.
			} else if (distance > 1000) {
				String text = CommonUtils.formatDouble(distance / 1000)
						+ "km";
				distanceView.setText(text);
			} else {
				String text = CommonUtils.formatInt(distance) + "m";
				distanceView.setText(text);
			}

		}

		// The fragments get their lists even when the venue is null. PtListHeightRunnable is then
		// posted to handler to run after 200 ms.
		fitnessCardFragment.setData(courseDetails.getFcList(), venueDTO);
		courseFragment.setData(courseDetails.getCourseList(), venueDTO);
		coachFragment.setTrainers(courseDetails.getPtList(), venueDTO);
		handler.postDelayed(new PtListHeightRunnable(CourseDetailActivity.this),
				200);
	}
	/**
	 * bindData posts its delayed runnable on this handler.
	 */
	Handler handler = new CourseDetailDialogHandler(this);
	/**
	 * Rows are appended to noticeContainer without removing earlier ones. Each notice adds its
	 * name row, then one row for each value with a " · " prefix. A null or empty list adds one row
	 * showing empty_text.
	 */
	private void addNotices(List<Notice> notices) {
		if (null == notices || notices.size() == 0) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.venue_course_detail_notice_item, null);
			TextView noticeName = (TextView) view
					.findViewById(R.id.notice_name_view);
			noticeName.setText(R.string.empty_text);
			noticeContainer.addView(view);
			return;
		}
		for (Notice notice : notices) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.venue_course_detail_notice_item, null);
			TextView noticeName = (TextView) view
					.findViewById(R.id.notice_name_view);
			noticeName.setText(notice.getNoticeName());
			noticeContainer.addView(view);

			for (String noticeValue : notice.getNoticeValue()) {
				view = LayoutInflater.from(context).inflate(
						R.layout.venue_course_detail_notice_value_item, null);
				TextView noticeValueView = (TextView) view
						.findViewById(R.id.notice_value_view);
				noticeValueView.setText(" · " + noticeValue);
				noticeContainer.addView(view);
			}
		}
	}
	private void showPhoneChoices(final String[] phones) {
		if (null != phones) {
			// No item is preselected (-1). DialPhoneListener receives the same array that the list
			// shows.
			new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setCancelable(true).setSingleChoiceItems(phones, -1,
							new DialPhoneListener(this, phones)).create().show();
		}
	}
	/**
	 * Pictures are cached in memory and on disk, and their EXIF parameters are taken into account.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer()).build();
	/**
	 * Each fragment gets type 2. For CourseFragment, that type selects the venue empty text.
	 */
	private void initFragments() {
		fitnessCardFragment = new FitnesscardFragment(2);
		fragments.add(fitnessCardFragment);
		
		courseFragment = new CourseFragment(2);
		fragments.add(courseFragment);
		coachFragment = new CoachFragment(2);
		fragments.add(coachFragment);
	}
	/**
	 * The indicator is one third of the screen wide, and the offset is half that width minus the
	 * padding. On a 1080 px screen it is 360 px wide and translated by 180 px.
	 */
	private void initTabIndicator() {
		tabIndicator = (ImageView) findViewById(R.id.cursor);
		indicatorPadding = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 3,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tabIndicator.setLayoutParams(params);
		indicatorOffset = (dm.widthPixels / 3 - indicatorPadding) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0.0f);
		tabIndicator.setImageMatrix(matrix);
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_detail_activity);
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);
		collectButton = (ImageView) findViewById(R.id.collect_button);
		ImageView messageButton = (ImageView) findViewById(R.id.message_button);
		titleView.setText(R.string.title_course_details);
		backButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		messageButton.setVisibility(View.GONE);
		picPager = (ViewPager) findViewById(R.id.course_pager);
		venueImageEntry = findViewById(R.id.venue_image_entry);
		venueImageEntry.setOnClickListener(this);
		findViewById(R.id.other_entry).setOnClickListener(this);
		findViewById(R.id.merchant_entry).setOnClickListener(this);
		picCountView = (TextView) findViewById(R.id.image_count_view);
		courseNameView = (TextView) findViewById(R.id.course_name_view);
		priceLabelView = (TextView) findViewById(R.id.price_label_view);
		commentCountView = (TextView) findViewById(R.id.comment_count_view);
		picCountView.setText("0");
		currentPriceView = (TextView) findViewById(R.id.current_price_view);
		costPriceView = (TextView) findViewById(R.id.cost_price_view);
		bookButton = (TextView) findViewById(R.id.book_button);

		findViewById(R.id.detail_button);
		venueNameView = (TextView) findViewById(R.id.venue_name_view);
		ratingBar = (RatingBar) findViewById(R.id.rating_bar);
		areaView = (TextView) findViewById(R.id.area_view);
		categoryView = (TextView) findViewById(R.id.category_view);
		distanceView = (TextView) findViewById(R.id.distance_view);
		ImageView callIcon = (ImageView) findViewById(R.id.call_icon);
		findViewById(R.id.extra_view);
		detailsView = (TextView) findViewById(R.id.course_details_view);
		moreDetailButton = (TextView) findViewById(R.id.more_detail_button);
		noticeContainer = (LinearLayout) findViewById(R.id.notice_container);
		trainerGrid = (GridView) findViewById(R.id.grid_view);
		emptyTrainerView = (TextView) findViewById(R.id.empty_trainer_view);
		trainerGrid.setEmptyView(emptyTrainerView);
		
		trainerAdapter = new PersonalTrainerAdapter(this);
		trainerGrid.setAdapter(trainerAdapter);
		trainerGrid.setOnItemClickListener(this);
		tabPager = (ViewPager) findViewById(R.id.tab_pager);
		fitnessTab = (TextView) findViewById(R.id.tab_fitnesscard);
		courseTab = (TextView) findViewById(R.id.tab_course);
		coachTab = (TextView) findViewById(R.id.tab_coach);
			
		bookButton.setOnClickListener(this);
		callIcon.setOnClickListener(this);
		fitnessTab.setOnClickListener(this);
		courseTab.setOnClickListener(this);
		coachTab.setOnClickListener(this);
		
		imageLoader = new ImageFileCache(context, false);
		screenMetrics = DisplayUtil.getDisplayMetrics(context);

		// pick the picture size variant closest to the screen width
		int diff = Integer.MAX_VALUE;
		if (Math.abs(screenMetrics.widthPixels - 750) < diff) {
			diff = Math.abs(screenMetrics.widthPixels - 750);
			picSuffix = "_750";
		}
		// Each later size must be strictly closer, so a tie keeps the earlier one. 695 px is 55
		// from both 750 and 640 and keeps "_750", while 1080 px ends with "_1242".
		if (Math.abs(screenMetrics.widthPixels - 640) < diff) {
			diff = Math.abs(screenMetrics.widthPixels - 640);
			picSuffix = "_640";
		}
		if (Math.abs(screenMetrics.widthPixels - 1242) < diff) {
			diff = Math.abs(screenMetrics.widthPixels - 1242);
			picSuffix = "_1242";
		}
		picAdapter = new CourseImagePagerAdapter(this);
		picPager.setAdapter(picAdapter);
		DaoSession session = MyApplication.getDaoSession(context);
		venueClassifyDao = session.getVenueClassifyDao();
		areaBusinessDao = session.getAreaBusinessDao();
		venueDao = session.getVenueDao();
		// These keys match what CourseFragment.onItemClick puts into the intent when it opens this
		// screen.
		course = (Course) getIntent().getSerializableExtra("vo");
		venue = (VenueDTO) getIntent().getSerializableExtra("venue") ;
		initTabIndicator();
		initFragments() ;
		CourseDetailPagerAdapter pagerAdapter = new CourseDetailPagerAdapter(this,getSupportFragmentManager() , fragments);
        tabPager.setAdapter(pagerAdapter);
		tabPager.setCurrentItem(0);
		CourseDetailPageListener listener = new CourseDetailPageListener(CourseDetailActivity.this);
		tabPager.setOnPageChangeListener(listener);
		ViewGroup.LayoutParams layoutParams = tabPager.getLayoutParams();
		// The tab pager is set to 45 dp before any data arrives.
		layoutParams.height = CommonUtils.dpToPx(context, 45) ;
		tabPager.requestLayout();
		// Without a course extra no request starts, and the screen keeps its initial values, such
		// as the picture count "0".
		if (null != course) {
			new CourseDetailTask(this).execute("");
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		Intent intent = new Intent(context, CoachDetailActivity.class);
		// CLEAR_TOP removes the activities above an existing CoachDetailActivity in the task
		// instead of stacking another one on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PersonalTrainer pt = trainers.get(position);
		intent.putExtra("vo", pt);
		// The venue passed on is the "venue" extra, not the venue in courseDetails.
		intent.putExtra("venue", venue);
		context.startActivity(intent);
	}
	@Override
	protected void onPause() {
		// Page end is reported before onPause and page start before onResume, so each start pairs
		// with an end under the same class name.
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
