/*
 * Shows a city list and records the user's pick. onCreate sets up the top bar and back button,
 * attaches a CityAdapter to the list, then starts a CityLoadTask for the city data. A row tap
 * looks up the matching CityVo in cities by position, saves it and finishes; Back finishes without
 * saving.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.msg.CityVo;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lets the user pick a city. A tap stores the city's id and name in the "zenbetra" preferences and
 * closes the screen; MainActivity reads both keys in onResume.
 */
public class CityActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	Context context;
	private ListView listView;
	CityAdapter adapter;
	/**
	 * Indexed directly by the tapped row position in onItemClick, so it must hold the same CityVo
	 * objects in the same order as the adapter's rows; this list has no header view, so no offset
	 * is applied.
	 */
	List<CityVo> cities;
	Dialog dialog;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	boolean loading = false;
	boolean selecting = false;
	Handler handler = new CityHandler(this);
	private Logger logger;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivTopbarBack:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		
		listView = (ListView) findViewById(R.id.lvListview);
		ImageView backButton = (ImageView) findViewById(R.id.ivTopbarBack);
		TextView noticeView = (TextView) findViewById(R.id.tvTopbarTitle);
		noticeView.setText(R.string.city_select);
		backButton.setOnClickListener(this);
		
		adapter = new CityAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		new CityLoadTask(this).execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityVo city = cities.get(position);
		SharedPreferences preferences = this.getSharedPreferences("zenbetra", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("city_id", city.getCityId());
		editor.putString("city_name", city.getCityName());
		// commit writes synchronously, so both keys are stored before the screen closes; back on
		// MainActivity, a changed city_id then reloads its list in onResume.
		editor.commit();
		finish();
	}

	@Override
	protected void onPause() {
		// Umeng pairs this onPageEnd with onPageStart in onResume, both keyed by the local class
		// name, so the time on this screen is reported as one page.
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
