/*
 * Starts process-wide services in onCreate: Baidu location, Universal Image Loader and Umeng
 * analytics. It hands out one lazily created greenDAO session over the "db_zenbetra" database and
 * holds state that screens share, such as the last location fix, exitState and the update-check
 * switch. The coordinate and address getters fall back to values saved in the "zenbetra"
 * preferences while no fix is held in memory.
 */
package com.zenbetra.member;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenbetra.member.dao.DaoMaster;
import com.zenbetra.member.dao.DaoMaster.DevOpenHelper;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueDao;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.fenveto.util.GeoUtil;
import com.fenveto.util.Logger;
import com.fenveto.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 程序入口
 */
public class MyApplication extends Application {
	/** The app's WeChat id, the one value every WeChat call takes. */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	static final Logger logger = Logger.getLogger("MainApplication");
	/**
	 * 数据库相关
	 */
	private static DaoMaster daoMaster;
	private static DaoSession daoSession;
	/**
	 * Kept so onTerminate can close the database.
	 */
	private static DevOpenHelper dbHelper;

	
	
	/**
	 * 单例
	 */
	private static MyApplication instance = null;
	/**
	 * 退出状态
	 */
	private int exitState = 0;
	/**
	 * 是否去检查更新
	 */
	private boolean updateEnabled = true;
	/**
	 * 版本号
	 */
	private String versionName = "";

	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver(this);

	/** 纬度 */
	double latitude = 0;
	/** 经度 */
	double longitude = 0;
	/** 地址位置 */
	String locationName = null;
	/** 当前状态内存中维持GPS地址 */
	String gpsAddress = "";
	/**
	 * Set to true and never reassigned, so isLocationEnabled always returns true.
	 */
	private boolean locationEnabled = true;

	public static MyApplication getInstance() {
		return instance;
	}

	public static void initImageLoader(Context context) {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build();
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.defaultDisplayImageOptions(defaultOptions);
		// Two threads at priority NORM_PRIORITY - 2 = 3; LIFO order loads the latest request
		// first.
		config.threadPoolSize(2);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		// Disk cache files are named by the MD5 of the image URI, within 50 MB in all.
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		// 5 * 1024 * 1024 = 5,242,880 bytes of bitmaps kept in a least-recently-used cache.
		config.memoryCache(new LruMemoryCache(5 * 1024 * 1024));
		config.memoryCacheSize(5 * 1024 * 1024);
		config.memoryCacheSizePercentage(13);
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(config.build());
	}

	/**
	 * Both static methods lock the class, so concurrent first calls open the database once, and
	 * getDaoSession can call this under the same lock. The application context keeps no activity
	 * held by the static field; DevOpenHelper drops and recreates all tables on a schema upgrade.
	 */
	public static synchronized DaoMaster getDaoMaster(Context context) {
		if (daoMaster == null) {
			dbHelper = new DevOpenHelper(context.getApplicationContext(), "db_zenbetra", null);
			daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
		}
		return daoMaster;
	}

	public static synchronized DaoSession getDaoSession(Context context) {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster(context.getApplicationContext());
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

	/**
	 * Reads instance, which is set only in onCreate, so this must not run before the application
	 * is created.
	 */
	public static DaoSession getDefaultDaoSession() {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster(getInstance());
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
		
		option.setAddrType("all");
		option.setIsNeedAddress(true);
		option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
		option.setIgnoreKillProcess(false);//可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
		option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);
		// Options are set before start so the first fix already uses them.
		locationClient.setLocOption(option);
		locationClient.start();

	}

	private void initUmeng() {
		try {
			ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			// Read from manifest meta-data; if the package lookup fails, the trace is printed and
			// analytics stay unconfigured.
			String appKey = info.metaData.getString("UMENG_APPKEY");
			String channelId = info.metaData.getString("UMENG_CHANNEL");
			MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, appKey, channelId));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	final void updateVenueDistances() {
		// A coordinate below 1 counts as no fix yet.
		if (latitude < 1 || longitude < 1)
			return;
		DaoSession session = getDaoSession(this);
		VenueDao venueDao = session.getVenueDao();
		List<Venue> venueList = venueDao.loadAll();
		if (venueList == null || venueList.size() == 0) {
			return;
		}
		Venue test = venueList.get(0);
		// The first venue's stored position stands for all of them: within 0.0001 degrees (about
		// 11 m of latitude) of the fix on both axes, the distances count as current.
		if (Math.abs(test.getClatitude() - latitude) < 0.0001 && Math.abs(test.getClongitude() - longitude) < 0.0001) {
			return;
		}
		logger.trackDebug("zz updateDistance start");
		for (Venue venue : venueList) {
			venue.setClatitude(latitude);
			venue.setClongitude(longitude);
			// Each venue gets the fix and its distance to it; updateInTx writes them all in one
			// transaction.
			venue.setDistance(GeoUtil.distance(venue.getLatitude(), venue.getLongitude(), latitude, longitude));
		}
		venueDao.updateInTx(venueList);
		logger.trackDebug("zz updateDistance end");
	}

	public void setExitState(int exitState) {
		this.exitState = exitState;
	}

	public void setUpdateEnabled(boolean enabled) {
		this.updateEnabled = enabled;
	}

	public int getExitState() {
		return exitState;
	}

	public boolean isUpdateEnabled() {
		return updateEnabled;
	}

	public boolean isLocationEnabled() {
		return locationEnabled;
	}

	public String getVersionName() {
		// Cached after the first lookup; a failed lookup leaves it empty, so the next call
		// retries.
		if (!TextUtils.isEmpty(versionName))
			return versionName;
		try {
			PackageInfo pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 获取纬度坐标
	 * 
	 * @return 纬度坐标
	 */
	public double getLatitude() {
		if (1 > latitude) {
			SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
			// Saved as an int in millionths of a degree: 12345678 becomes 12.345678. Used while
			// the in-memory value is under 1, as it is before the first fix.
			return (preferences.getInt("latitude", 0)) / 1e6;
		} else {
			return latitude;
		}
	}

	/**
	 * 获取经度坐标
	 * 
	 * @return 经度坐标
	 */
	public double getLongitude() {
		SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
		if (1 > longitude) {
			// Without a fix, a new one is requested if the network is up, but this call still
			// returns the saved "longtitude" value.
			if (NetworkUtil.isNetworkAvailable(MyApplication.this)) {
				locationClient.requestLocation();
			}
			return (preferences.getInt("longtitude", 0)) / 1e6;
		} else {
			if (NetworkUtil.isNetworkAvailable(MyApplication.this)) {
				long lastTime = preferences.getLong("position_time", 0);
				// With a fix, a refresh is requested once position_time is over 300000 ms (5
				// minutes) old; the cached value is returned without waiting.
				if ((System.currentTimeMillis() - lastTime) > 300000L) {
					locationClient.requestLocation();
				}
			}
			return longitude;
		}
	}

	/**
	 * 获取当前位置的名称
	 * 
	 * @return 当前的地址位置
	 */
	public String getGpsAddress() {
		// Falls back to the saved "gps_addr", or an empty string.
		if (TextUtils.isEmpty(gpsAddress)) {
			SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
			return preferences.getString("gps_addr", "");
		} else {
			return gpsAddress;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance and getDefaultDaoSession work for everything after; the
		// listener is registered before initLocation starts the client.
		instance = this;

		locationClient = new LocationClient(this.getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		initLocation();

		initImageLoader(this.getApplicationContext());
		initUmeng();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		logger.warn("zz onLowMemory");
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the memory cache is cleared; the disk cache stays.
		imageLoader.clearMemoryCache();
	}

	@Override
	public void onTerminate() {
		if(dbHelper != null){
			dbHelper.close();
		}
		// The closed database is not handed out again: the next getDaoSession opens it anew.
		daoMaster = null;
		daoSession = null;
		super.onTerminate();
	}
}
