/*
 * Drives the home screen: a list of activity entries under a header of step, calorie and rank
 * figures, with scan, city, message and login entry points. onCreate wires the views, may start an
 * update check, starts StepService, opens CityActivity when no city is saved and loads the list.
 * onResume restarts the service, reposts handler message 101, refreshes the unread badge, city and
 * user data, and reloads the list when the saved city changed; onStop uploads the step count. Back
 * uses a two-press exit whose state lives in MyApplication.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Msg;
import com.zenbetra.member.dao.MsgDao.Properties;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.healthnew.HealthMainActivity;
import com.zenbetra.member.msg.ActivityDataInfo;
import com.zenbetra.member.msg.MotionInformationDataInfo;
import com.zenbetra.member.my.MyActivity;
import com.zenbetra.member.plus.PlusActivity;
import com.zenbetra.member.scan.CaptureActivity;
import com.zenbetra.member.service.StepDetector;
import com.zenbetra.member.service.StepService;
import com.zenbetra.member.sign.SignMainActivity;
import com.zenbetra.member.sport.SportMainActivity;
import com.zenbetra.member.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.AppUpdater;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.fenveto.util.StepDao;
import com.fenveto.view.FooterView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	Context context;
	private ListView listView;
	ActivityListAdapter adapter;
	
	TextView distanceView;
	TextView timeView;
	TextView calorieView;
	TextView stepView;
	TextView stepCountView;
	
	/**当前定位的城市编码*/
	private String cityId;
	private TextView cityView;
	private TextView msgCountView;
	private ImageView msgButton;
	private ImageFileCache stepHelper;
	private TextView scanButton;
	private DisplayMetrics metrics;
	Dialog dialog;
	private FooterView footer;
	private int iconWidth;
	private int iconHeight;
	private ImageView avatarView;
	private TextView loginView;
	TextView rankView;
	ImageLoader imageLoader = ImageLoader.getInstance();

	private Intent stepServiceIntent = null;
	/**
	 * Static, so it outlives this instance; syncStepCount copies StepDetector.steps into it and
	 * onStop uploads it when above zero.
	 */
	static int stepCount = 0;

	Double calories = 0.0;// 消耗的卡路里
	Double distance = 0.0;// 经过的距离

	Handler handler = new MainHandler(this);
	public List<ActivityDataInfo> activities;
	/**
	 * RGB_565 takes 2 bytes per pixel instead of 4, halving the avatar's bitmap memory.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .displayer(new SimpleBitmapDisplayer())
    .bitmapConfig(Bitmap.Config.RGB_565)
    .build();
	boolean loading = false;
	boolean paused = false;// 暂停
	public MotionInformationDataInfo motionInfo;
	long lastBackPress = 0;
	
	Logger logger;
	StepDao dataSaver;


	/**
	 * Inflated with no parent, as addHeaderView needs a detached view; as the header it takes list
	 * position 0, which onItemClick offsets for.
	 */
	private View createHeaderView() {
		View view = LayoutInflater.from(context).inflate(R.layout.item_main_header, null);
		distanceView = (TextView) view.findViewById(R.id.tvDistance);
		timeView = (TextView) view.findViewById(R.id.tvSportTime);
		stepView = (TextView) view.findViewById(R.id.tvStep);
		calorieView = (TextView) view.findViewById(R.id.tvCalorie);
		stepCountView = (TextView) view.findViewById(R.id.tvStepCount);
		avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
		loginView = (TextView) view.findViewById(R.id.tvLogin);
		TextView rankEntry = (TextView) view.findViewById(R.id.tvRankNow);
		rankView = (TextView) view.findViewById(R.id.tvRank);
		
		loginView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		rankEntry.setOnClickListener(this);
		
		stepCountView.setText("0");
		rankView.setText("0");
		
		ProgressBar firstView = (ProgressBar) view.findViewById(R.id.pbProgressFirst);

		// Each listener runs just before its bar is drawn, once the bar's size has been laid out.
		firstView.getViewTreeObserver().addOnPreDrawListener(new FirstViewCenterListener(this, firstView));

		ProgressBar secondView = (ProgressBar) view.findViewById(R.id.pbProgressSecond);
		secondView.getViewTreeObserver().addOnPreDrawListener(new SecondViewCenterListener(this, secondView));
		
		return view;
	}

	/**
	 * Stores the result in calories rather than returning it: 2.1 calories per two steps plus 0.7
	 * for an odd leftover, with integer halving first. 10 steps gives 5 * 3 * 70 * 0.01 = 10.5; 11
	 * steps gives (5 * 3 + 1) * 70 * 0.01 = 11.2.
	 */
	final void updateCalories(int aStepCount) {
		if (aStepCount % 2 == 0) {
			calories = (aStepCount / 2) * 3 * 70 * 0.01;
		} else {
			calories = ((aStepCount / 2) * 3 + 1) * 70 * 0.01;
		}
	}

	final void syncStepCount() {
		stepCount = StepDetector.steps;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.tvScan:
				intent = new Intent(context, CaptureActivity.class);
				startActivity(intent);
				break;
			case R.id.tvCityName:
				intent = new Intent(context, CityActivity.class);
				startActivity(intent);
				break;
			case R.id.ivMsg:
				intent = new Intent(this, MsgActivity.class);
				startActivity(intent);
				break;
			case R.id.ivAvatar:
			case R.id.tvLogin:
				// Any stored User counts as logged in: then MyActivity opens, otherwise
				// LoginActivity.
				List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
				if (users != null && users.size() > 0) {
					intent = new Intent(this, MyActivity.class);
					startActivity(intent);
				} else {
					intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.tvRankNow:
				intent = new Intent(this, WeekRankActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		stepHelper = new ImageFileCache(context, false);
		metrics = DisplayUtil.getDisplayMetrics(context);
		scanButton = (TextView) findViewById(R.id.tvScan);
		cityView = (TextView) findViewById(R.id.tvCityName);
		msgButton = (ImageView) findViewById(R.id.ivMsg);
		msgCountView = (TextView) findViewById(R.id.tvMsgCount);
		scanButton.setOnClickListener(this);
		cityView.setOnClickListener(this);
		msgButton.setOnClickListener(this);
		
		footer = (FooterView) findViewById(R.id.ftFooter);
		footer.setActivity(this);
		footer.setCurrentTab(0);
		

		Drawable icon = getResources().getDrawable(R.drawable.app_icon);
		iconWidth = icon.getMinimumWidth();
		iconHeight = icon.getMinimumHeight();
		
		// Checks only when the application allows it and a "ver_url" is saved; "ver_force"
		// defaults to "0".
		boolean updateEnabled = ((MyApplication) getApplication()).isUpdateEnabled();
		if (updateEnabled) {
			SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
			String updateUrl = preferences.getString("ver_url", "");
			if (!"".equals(updateUrl)) {
				AppUpdater updater = new AppUpdater(this, preferences.getString("ver_force", "0"));
				updater.checkUpdate(updateUrl);
			}
		}
		
		listView = (ListView) findViewById(R.id.lvListview);
		View headerView = createHeaderView();
		listView.addHeaderView(headerView);
		adapter = new ActivityListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		stepServiceIntent = new Intent(this, StepService.class);
		startService(stepServiceIntent);
		
		SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
		// "0" means no city chosen, so CityActivity opens on top; the list load below still
		// starts, and onResume reloads if a different id gets saved.
		cityId = preferences.getString("city_id", "0");
		if ("0".equals(cityId)) {
			Intent selectIntent = new Intent(context, CityActivity.class);
			startActivity(selectIntent);
		}
		
		new ActivityListLoadTask(this).execute("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header shifts rows by one against activities; a header tap gives -1 and, like an
		// index past the end, is ignored.
		int index = position-1;
		if (index >= 0 && index < activities.size()) {
			ActivityDataInfo item = activities.get(index);
			// Only "healthplan" passes the item on, as the "vo" extra; the other known types open
			// their screen without data, and unknown types do nothing.
			if ("healthplan".equals(item.getType())) {
				Intent intent = new Intent(this, HealthMainActivity.class);
				intent.putExtra("vo", item);
				startActivity(intent);
			} else if ("noworries".equals(item.getType())) {
				Intent intent = new Intent(this, SportMainActivity.class);
				startActivity(intent);
			} else if ("activity".equals(item.getType())) {
				Intent intent = new Intent(this, PlusActivity.class);
				startActivity(intent);
			} else if ("venueSign".equals(item.getType())) {
				Intent intent = new Intent(this, SignMainActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exitState lives in MyApplication and is shared across activities. The first Back
			// sets it to 2, shows a hint and posts message 100 to MainHandler after 2000 ms; a
			// Back press while it is still 2 finishes this activity.
			int state = ((MyApplication) context.getApplicationContext()).getExitState();
			if (state == 2)
				this.finish();
			else {
				((MyApplication) context.getApplicationContext()).setExitState(2);
				handler.sendEmptyMessageDelayed(100, 2000L);
				Toast.makeText(this, R.string.text_main_tips, Toast.LENGTH_SHORT).show();
			}
			// Consuming the key keeps the default handling from finishing the activity on the
			// first press.
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Message 101 must not run while paused; onResume posts a fresh one.
		paused = true;
		if (handler.hasMessages(101))
			handler.removeMessages(101);
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		footer.setCurrentTab(0);
		
		paused = false;
		// Shadows the stepServiceIntent field; only this start carries "for_resume" set to true.
		Intent stepServiceIntent = new Intent(this, StepService.class);
		stepServiceIntent.putExtra("for_resume", true);
		startService(stepServiceIntent);
		
		// Removing before posting keeps at most one message 101 queued across repeated resumes.
		if (handler.hasMessages(101))
			handler.removeMessages(101);
		handler.sendEmptyMessageDelayed(101, 10);
		
		DaoSession session = MyApplication.getDaoSession(context);
		// Status 1 is unread and MsgActivity sets it to 0, so the badge counts unread messages and
		// hides at zero.
		List<Msg> msgList = session.getMsgDao().queryBuilder().where(Properties.Status.eq(1)).list();
		if (msgList != null && msgList.size() > 0) {
			msgCountView.setVisibility(View.VISIBLE);
			msgCountView.setText("" + msgList.size());
		} else {
			msgCountView.setVisibility(View.GONE);
		}
		
		
		SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
		String cityName = preferences.getString("city_name", "上海");
		String newCity = preferences.getString("city_id", "0");
		cityView.setText(cityName);
		
		// A saved id other than the last one seen, such as one just picked in CityActivity,
		// reloads the list and reposts message 103 after 300 ms, replacing any pending one.
		if (!cityId.equals(newCity)) {
			cityId = newCity;
			new ActivityListLoadTask(this).execute("");
			if (handler.hasMessages(103))
				handler.removeMessages(103);
			handler.sendEmptyMessageDelayed(103, 300);
		}
		
		
		List<User> users = session.getUserDao().loadAll();
		loginView.setText(R.string.main_login);
		if (users != null && users.size() > 0) {
			// Only the first stored user counts. Motion info is requested on each resume until
			// motionInfo is set, the avatar loads only for URLs starting with "http" (which covers
			// "https"), and MessageSyncTask runs every time.
			User user = users.get(0);
			if (user != null) {
				if (motionInfo == null) {
					new MotionInfoTask(this, user.getUserId(), user.getPhoneNumber()).execute("");
				}
				if (!TextUtils.isEmpty(user.getHeadimgurl()) && user.getHeadimgurl().startsWith("http")) {
					imageLoader.displayImage(user.getHeadimgurl(), avatarView, displayOptions);
				}
				
				new MessageSyncTask(this).execute(user.getUserId());
			}
		}
		
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		logger.trackDebug("onResume");
		
		int state = ((MyApplication) context.getApplicationContext()).getExitState();
		// Resetting to 0 before finishing matters because the state outlives this activity; left
		// at 2, the next MainActivity would finish in its own onResume.
		if (state == 2) {
			((MyApplication) context.getApplicationContext()).setExitState(0);
			this.finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (handler.hasMessages(101))
			handler.removeMessages(101);
		
		// Uploads only when steps were counted and a user is stored, passing id, phone, steps and
		// distance as strings; dataSaver is created once and kept.
		if (stepCount > 0) {
			DaoSession session = MyApplication.getDaoSession(context);
			List<User> userList = session.getUserDao().loadAll();
			if (userList != null && userList.size() > 0) {
				User user = userList.get(0);
				if (user != null) {
					if (dataSaver == null) {
						dataSaver = new StepDao(context);
					}
					new StepsUpdateTask(this).execute(user.getUserId(), user.getPhoneNumber(), "" + stepCount, "" + distance);
				}
			}
		}
	}
}
