/*
 * Shows the details of one fitness card together with its venue, notices and three tabbed lists
 * (cards, courses, coaches). onCreate reads the FitnessCard and VenueDTO from the intent extras
 * "vo" and "venue" and wires up every view. It then starts FitnessCardDetailTask, but only when a
 * card was passed. bindFitnessCard renders whatever is in detailsResponse into the picture pager,
 * the price and detail texts, the notices, the venue block and the three fragments. It depends on
 * picAdapter, the DAOs and the fragments that onCreate creates, so it must not run before
 * onCreate. onClick handles navigation, calling the venue, placing an order and switching tabs.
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
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.FitnessCardDetails;
import com.zenbetra.member.msg.FitnessCardDetailsResponse;
import com.zenbetra.member.msg.FitnessCardPicUrl;
import com.zenbetra.member.msg.Notice;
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

public class FitnessDetailActivity extends FragmentActivity implements View.OnClickListener {
    public int pageIndex;

    Context context;
    private Logger pageTracker;

    private ImageView backButton;
    private TextView titleView;
    private ImageFileCache imageLoaderHelper;
    private DisplayMetrics displayMetrics;

    private ViewPager picturePager;// 图片轮播控件
	ArrayList<ImageView> picViews = new ArrayList<ImageView>();
	ImageView tabIndicator;// tab ViewPager滑动指示动画图片
	int tabOffset;// tab 页滑动偏移量 
	int indicatorX;
	/**
	 * One of "_750", "_640" or "_1242", picked in onCreate. bindFitnessCard inserts it before each
	 * picture URL's extension to request a size-specific image.
	 */
	private String imageSuffix;
	private FitnessDetailPagerAdapter2 picAdapter;// 图片轮播适配器
	ViewPager contentPager;// 内容
	TextView tabFitness;
	TextView tabCourse;
	TextView tabCoach;
	ImageView buyButton;// 收藏按钮

    private View venueImageView;// 查看商户全部图片

    private TextView nameView;// 名字
    private TextView introductionView;// 项目介绍
    private TextView salesView;// 销售量
    private TextView picCountView;// 图片展示个数统计

    private TextView currentPriceView;// 现价
    private TextView costPriceView;// 成本价（划线价格）
    private TextView orderButton;// 立即支付

    private TextView venueNameView;// 商户名
    private RatingBar ratingBar;// 商户等级
    private TextView areaView;// 商圈
    private TextView categoryView;// 分类

    private TextView distanceView;// 距离
    private TextView detailsView;// 会籍详细介绍
    private TextView extraView;

    private LinearLayout noticeContainer;// 商户通告

    VenueDTO venueDto;
    FitnessCard fitnessCard;
    private VenueClassifyDao classifyDao;
    private AreaBusinessDao areaDao;
    private VenueDao venueDao;

    private CoachFragment coachFragment;
    private CourseFragment courseFragment;
    private FitnesscardFragment fitnessCardFragment;
    /**
     * The order of this list fixes the tab indices: 0 is the card fragment, 1 the course fragment
     * and 2 the coach fragment. onClick's tab cases depend on these indices.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    
    Dialog dialog;

    /**
     * Stays null until the detail data arrives. The call and order click handlers check for null
     * before reading it.
     */
    FitnessCardDetailsResponse detailsResponse;

    boolean collectRequesting = false;
    boolean detailRequesting = false;

    Handler handler = new FitnessDetailHandler(this);

    /**
     * Pictures are cached in memory and on disk, and EXIF orientation is honoured when decoding.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fitness_detail);

        context = this;
        pageTracker = Logger.getLogger(getLocalClassName());
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);
        buyButton = (ImageView) findViewById(R.id.right_button);
        ImageView call = (ImageView) findViewById(R.id.right_button2);

        titleView.setText(R.string.fitness_detail_title);
        backButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        call.setOnClickListener(this);

        buyButton.setVisibility(View.GONE);
        call.setVisibility(View.GONE);

        picturePager = (ViewPager) findViewById(R.id.picture_preview_pager);
        venueImageView = findViewById(R.id.venue_image_container);
        venueImageView.setOnClickListener(this);
        findViewById(R.id.title_head).setOnClickListener(this);
        findViewById(R.id.left).setOnClickListener(this);
        picCountView = (TextView) findViewById(R.id.picture_index);
        nameView = (TextView) findViewById(R.id.name);
        introductionView = (TextView) findViewById(R.id.introduction);
        salesView = (TextView) findViewById(R.id.sales);
        // Placeholder count. bindFitnessCard replaces it with the picture count, or hides the view
        // when there are no pictures.
        picCountView.setText("0");
        currentPriceView = (TextView) findViewById(R.id.current_price);
        costPriceView = (TextView) findViewById(R.id.cost_price);
        orderButton = (TextView) findViewById(R.id.fitness_order_button);
        findViewById(R.id.id_verify_area);
        venueNameView = (TextView) findViewById(R.id.venue_name);
        ratingBar = (RatingBar) findViewById(R.id.venue_rating_bar);
        areaView = (TextView) findViewById(R.id.biz_area);
        categoryView = (TextView) findViewById(R.id.category);
        distanceView = (TextView) findViewById(R.id.distance);

        findViewById(R.id.call_venue_button).setOnClickListener(this);
        findViewById(R.id.extra_expanded_area);
        detailsView = (TextView) findViewById(R.id.fitness_details);
        extraView = (TextView) findViewById(R.id.fitness_extra);

        noticeContainer = (LinearLayout) findViewById(R.id.notices_list);

        contentPager = (ViewPager) findViewById(R.id.contentPager);
        tabFitness = (TextView) findViewById(R.id.tabFitness);
        tabCourse = (TextView) findViewById(R.id.tabCourse);
        tabCoach = (TextView) findViewById(R.id.tabCoach);

        orderButton.setOnClickListener(this);
        tabFitness.setOnClickListener(this);
        tabCourse.setOnClickListener(this);
        tabCoach.setOnClickListener(this);

        imageLoaderHelper = new ImageFileCache(context, false);
        displayMetrics = DisplayUtil.getDisplayMetrics(context);
        // Picks the suffix whose target width is closest to the screen width. A later candidate
        // wins only when it is strictly closer, so ties keep the earlier one. For example, 720 px
        // gives distances 30, 80 and 522, so "_750" is chosen. 1080 px gives 330, 440 and 162, so
        // "_1242" is chosen.
        int distance = Integer.MAX_VALUE;
        if (Math.abs(displayMetrics.widthPixels - 750) < distance) {
        	distance = Math.abs(displayMetrics.widthPixels - 750);
        	imageSuffix = "_750";
        }
        if (Math.abs(displayMetrics.widthPixels - 640) < distance) {
        	distance = Math.abs(displayMetrics.widthPixels - 640);
        	imageSuffix = "_640";
        }
        if (Math.abs(displayMetrics.widthPixels - 1242) < distance) {
        	distance = Math.abs(displayMetrics.widthPixels - 1242);
        	imageSuffix = "_1242";
        }
        
        picAdapter = new FitnessDetailPagerAdapter2(FitnessDetailActivity.this);
        picturePager.setAdapter(picAdapter);

        DaoSession daoSession = MyApplication.getDaoSession(context);
        classifyDao = daoSession.getVenueClassifyDao();
        areaDao = daoSession.getAreaBusinessDao();
        venueDao = daoSession.getVenueDao();

        fitnessCard = (FitnessCard) getIntent().getSerializableExtra("vo");
        venueDto = (VenueDTO) getIntent().getSerializableExtra("venue");
        
        // initFragments must fill the fragments list before the adapter below is built from it.
        initPicIndicator();
        initFragments();
        contentPager.setAdapter(new FitnessDetailPagerAdapter(this, getSupportFragmentManager(), fragments));
        contentPager.setCurrentItem(0);
        contentPager.setOnPageChangeListener(new FitnessDetailTabListener(this));
        // The content pager starts at a fixed 45dp height and is re-laid out at once.
        contentPager.getLayoutParams().height = CommonUtils.dpToPx(context, 45);
        contentPager.requestLayout();
        // 获取数据
        if (fitnessCard != null) {
            new FitnessCardDetailTask(this).execute("");
        }
    }


    /**
     * Renders detailsResponse in this order: pictures, card details, notices, venue block with
     * area, category and distance, then the three fragments. It does nothing while detailsResponse
     * is null. Each section is skipped on its own when its part of the response is null.
     */
    final void bindFitnessCard() {
        if (detailsResponse != null) {
            List<FitnessCardPicUrl> fcpuList = detailsResponse.getFcpuList();
            if (fcpuList != null && fcpuList.size() > 0) {
                // The count is the full list size, so it also counts entries that are skipped
                // below for an empty URL.
                picCountView.setText("" + fcpuList.size());
                picViews.clear();
                for(FitnessCardPicUrl fCard:fcpuList){
                    String url = null;
                    if(fCard!=null){
                    	url = fCard.getFcPicUrl();
                    }
                	if (TextUtils.isEmpty(url)) {
                		continue;
                	}
                	// Inserts the size suffix before the last dot. For example, ".../a.jpg" with
                	// "_750" becomes ".../a_750.jpg". A URL with no dot, or one whose only dot is
                	// at index 0, is kept unchanged.
                	int lastSatr = url.lastIndexOf(".");
                	if (lastSatr > 0) {
                        String prefix = url.substring(0, lastSatr);
                        String suffix = url.substring(lastSatr, url.length());
                		url = prefix+imageSuffix+suffix;
                	}

                    ImageView imageView = new ImageView(this);
                    // The tag keeps the resolved URL on the view, so the URL travels with the view
                    // in picViews.
                    imageView.setTag(url);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    picViews.add(imageView);
                    // Only URLs starting with "http" are loaded. Other non-empty URLs still get a
                    // page, but it stays empty.
                    if(!TextUtils.isEmpty(url)&&url.startsWith("http")){
                        ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
                    }
                }
                picAdapter.notifyDataSetChanged();
            } else {
                // With no pictures, the count label is hidden and the pager is left unchanged.
                picCountView.setVisibility(View.GONE);
            }

            FitnessCardDetails fcd = detailsResponse.getFcd();
            if (fcd != null) {
                nameView.setText(fcd.getFcName());
                introductionView.setText(fcd.getIntroducetion());
                salesView.setText("已售" + fcd.getSales());
                currentPriceView.setText("￥" + fcd.getCurrentPrice());
                costPriceView.setText("￥" + fcd.getCostPrice());
                costPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                if (TextUtils.isEmpty(fcd.getDetailsMain())) {
                    detailsView.setText("无");
                } else {
                    detailsView.setText(fcd.getDetailsMain());
                }
            }

            // When there is no card detail, a null list is passed so the "no notice" row is still
            // shown.
            addNoticeViews(fcd != null ? fcd.getNoticeList() : null);

            VenueDTO venue = detailsResponse.getVenue();
            if (venue != null) {
                venueNameView.setText(venue.getVenueName());
                // Reset first, so the stars show 0 when the evaluate value is empty or not a
                // number.
                ratingBar.setRating(0);
                int evaluateLevel = 0;
                if(!TextUtils.isEmpty(venue.getEvaluate())){
                	try {
                		evaluateLevel = Integer.parseInt(venue.getEvaluate());
                	} catch (NumberFormatException e) {
                		e.printStackTrace();
                	}
                }
                // The parsed level is halved into stars. For example, "7" becomes 3.5, and a
                // non-numeric value stays 0.
                float ratingValue = evaluateLevel * 1.0f / 2;
                try {
					ratingBar.setRating(ratingValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                
                // Cleared before the local lookups, which may fill none of these three fields.
                areaView.setText("");
                categoryView.setText("");
                distanceView.setText("");
                
                // Area and category come from the local database record for this venue id. If
                // there is no record, both stay empty.
                Venue venueRecord = venueDao.load(venue.getVenueId());
                if(venueRecord!=null){
	                
	                List<VenueArea> venueAreaList = venueRecord.getVenueAreaList();
	                if(venueAreaList!=null&&venueAreaList.size()>0){
	                	String lastAreaId = "";
	                	String areaId = "";
	                	// Keeps the area id with the most characters, and the first one wins a
	                	// tie. For example, "11", "1101" and "110105" give "110105".
	                	for(VenueArea vArea:venueAreaList){
	                		if(vArea.getVaId().length()>lastAreaId.length()){
	                			lastAreaId = vArea.getVaId();
	                			areaId = vArea.getVaId();
	                		}
	                	}
	            		
	                	if(!TextUtils.isEmpty(areaId)){
	            			// Only the first area business matching that id supplies the area
	            			// name.
	            			List<AreaBusiness> abList = areaDao.queryBuilder()
	            			        .where(AreaBusinessDao.Properties.AbId.eq(areaId)).list();
	            				if(abList!=null&&abList.size()>0){
	            					AreaBusiness area = abList.get(0);
	            					if(area!=null)
	            						areaView.setText(area.getBaName());
	            				}
	                	}
	                }
	                
	                // Only the first class of the venue is used to look up the category name.
	                List<VenueClass> venueClassList = venueRecord.getVenueClassList();
	                if(venueClassList!=null&&venueClassList.size()>0){
	                	VenueClass venClass = venueClassList.get(0);
	                	if(venClass!=null&&!TextUtils.isEmpty(venClass.getVcId())){
	                		List<VenueClassify> venueClassifyList = classifyDao.queryBuilder()
	                		        .where(VenueClassifyDao.Properties.VcId.eq(venClass.getVcId())).list();
	                		if(venueClassifyList!=null&&venueClassifyList.size()>0){
	                			categoryView.setText(venueClassifyList.get(0).getVcName());
	                		}
	                	}
	                }
                
                }
                
                // A missing coordinate counts as 0 before the distance is computed.
                double lat = 0;
        		double lon = 0;
                lat = TextUtils.isEmpty(venue.getLatitude())? 0:Double.parseDouble(venue.getLatitude());
                lon = TextUtils.isEmpty(venue.getLongitude())? 0:Double.parseDouble(venue.getLongitude());
        		// The distance is measured from the location stored on the application object.
        		// Values above 1000 are shown divided by 1000 with a "km" label, otherwise with
        		// "m". For example, 2500 becomes formatDouble(2.5) + "km".
        		double dis = GeoUtil.distance(lat, lon, (((MyApplication)getApplication()).getLatitude()), (((MyApplication)getApplication()).getLongitude()));
                if (dis > 1000) {
                	String text = CommonUtils.formatDouble((dis/1000));
                	distanceView.setText(text + "km");
                } else {
                	
                	distanceView.setText(CommonUtils.formatInt(dis) + "m");
                }
            }
            // 设置数据给 3 个fragment
            fitnessCardFragment.setData(detailsResponse.getFcList(), venue);
            courseFragment.setData(detailsResponse.getCourseList(), venue);
            coachFragment.setTrainers(detailsResponse.getPtList(), venue);
            // FitnessDetailLayoutUpdater runs 200 ms later through the handler, after the
            // fragments have their data.
            handler.postDelayed(new FitnessDetailLayoutUpdater(this), 200);
        }
    }

    /**
     * Appends rows to noticeContainer. Each notice adds one title row followed by one row per
     * value, prefixed with " · ". A null or empty list adds a single "no notice" title row
     * instead.
     */
    private void addNoticeViews(List<Notice> noticeList) {
        if (noticeList == null || noticeList.size() == 0) {
            View noticeTitleView = LayoutInflater.from(context).inflate(R.layout.layout_notice, null);
            ((TextView) noticeTitleView.findViewById(R.id.notice_item_title)).setText(R.string.venue_no_notice);
            noticeContainer.addView(noticeTitleView);
        } else {
            for (Notice notice : noticeList) {
                View noticeTitleView = LayoutInflater.from(context).inflate(R.layout.layout_notice, null);
                ((TextView) noticeTitleView.findViewById(R.id.notice_item_title)).setText(notice.getNoticeName());
                noticeContainer.addView(noticeTitleView);
                for (String value : notice.getNoticeValue()) {
                    View noticeValueView = LayoutInflater.from(context).inflate(R.layout.layout_notice_value, null);
                    ((TextView) noticeValueView.findViewById(R.id.notice_txt)).setText(" · " + value);
                    noticeContainer.addView(noticeValueView);
                }
            }
        }
    }

    /**
     * Shows one choice per number with nothing preselected (-1). PhoneDialClickListener receives
     * the same array so it can resolve the tapped index. A null array shows nothing.
     */
    private void showPhoneDialog(final String[] phones) {
        if (phones != null) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setCancelable(true).setSingleChoiceItems(phones, -1, new PhoneDialClickListener(this, phones))
                .create()
                .show();
        }
    }

    
    /**
     * The add order sets the tab indices that onClick uses with contentPager.setCurrentItem.
     */
    private void initFragments(){
    	fitnessCardFragment = new FitnesscardFragment(2);
    	fragments.add(fitnessCardFragment);
    	
    	courseFragment = new CourseFragment(2);
    	fragments.add(courseFragment);
    	
    	coachFragment = new CoachFragment(2);
    	fragments.add(coachFragment);
    }

    
    /**
     * Makes the tab indicator one third of the screen wide and shifts its image by half of that
     * third. For example, 1080 px gives a width of 360 and a shift of 180.
     */
    private void initPicIndicator(){
		tabIndicator =(ImageView) findViewById(R.id.indicator);
		tabOffset = 0;
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        		metrics.widthPixels*1/3, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabIndicator.setLayoutParams(layoutParams);
        
        indicatorX = ((metrics.widthPixels/3)-tabOffset)/2;// 初始化位移
        Matrix matrix = new Matrix();
        matrix.postTranslate(indicatorX, 0);
        tabIndicator.setImageMatrix(matrix);
    }
    
    
    /**
     * back_button finishes the page. The other cases open related screens or switch the content
     * tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.right_button:
				// 添加到收藏
                {
                	// An empty user table means no one is logged in, so the login screen opens
                	// instead of FitnessCollectTask.
                	DaoSession daoSession = MyApplication.getDaoSession(context);
					List<User> userList = daoSession.getUserDao().loadAll();
					if (userList == null || userList.size() == 0) { // 未登录，跳到登录界面
						Intent intent = new Intent(this, LoginActivity.class);
						startActivity(intent);
					} else {
						new FitnessCollectTask(this).execute("");
					}
				}
                break;
            case R.id.call_venue_button:
                // 给商户打电话
                if (detailsResponse != null && detailsResponse.getVenue() != null) {
                    String phoneNumber = detailsResponse.getVenue().getVenuePhone();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // Numbers are separated by "、". A single number opens the dialer directly
                        // with ACTION_DIAL. Several numbers, such as "123、456", go through the
                        // choice dialog. An empty phone field does nothing.
                        String[] phones = phoneNumber.split("、");
                        if (phones.length == 1) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[0]));
                            startActivity(intent);
                        } else {
                            showPhoneDialog(phones);
                        }
                    }
                }
                break;
            case R.id.fitness_order_button:
				{
					// 立即支付
					Intent intent = new Intent(context, FitnessOrderActivity.class);
					// The order page opens even before the details arrive, and then the "vo" extra
					// is not set.
					if (detailsResponse != null)
						intent.putExtra("vo", detailsResponse.getFcd());
					startActivity(intent);
				}
                break;
            case R.id.venue_image_container:
                // 显示更多商户图片
                startActivity(new Intent(this, VenueImageActivity.class).putStringArrayListExtra("images", VenueImageActivity.urlsOf(picViews)));
                break;
            case R.id.tabFitness:
				{
					contentPager.setCurrentItem(0);
				}
                break;
            case R.id.tabCourse:
				{
					contentPager.setCurrentItem(1);
				}
                break;
            case R.id.tabCoach:
				{
					contentPager.setCurrentItem(2);
				}
                break;
            case R.id.title_head:
            	startActivity(new Intent(this, MerchantActivity.class));
				break;
            case R.id.left:
            	startActivity(new Intent(this, OtherActivity.class));
				break;	
            default:
                break;
        }
    }
    
    
    /**
     * MobclickAgent page tracking is paired: the page ends in onPause and starts in onResume.
     */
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
