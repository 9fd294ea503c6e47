/*
 * Lets the user pick a search keyword and hands it back to the calling screen. Keywords come from
 * typing plus the search button or from a tapped history row. The hot-word grid, the suggestion
 * list, the text watcher and the key listener have their own handler classes. search() records the
 * keyword in the Search table, then returns it with setResult and finishes. The history list is
 * read once in onCreate, newest first, and the footer's clear button empties both that list and
 * the table.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Search;
import com.zenbetra.member.dao.SearchDao;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueDao;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	protected List<Venue> venues;
	private Logger logger;
	Context context;
	
	EditText searchInput;
	ImageView clearButton;
	
	ListView historyList;
	private View footerView;
	TextView hintView;
	
	SearchHistoryAdapter historyAdapter;
	List<Search> history = new ArrayList<Search>();
	SearchDao searchDao;
	VenueDao venueDao;
	VenueResultAdapter suggestAdapter;
	
	private ListView suggestList;
	TextView suggestEmptyView;
	
	View historyPanel;
	View suggestPanel;

	List<String> hotWords = new ArrayList<String>();
	private GridView hotGrid;
	
	Dialog loadingDialog;
	private boolean loading = false;
	boolean finished = false;

	private Handler handler = new SearchHandler(this);
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	
	private AdapterView.OnItemClickListener suggestClickListener = new VenueItemClickListener(this);
	private AdapterView.OnItemClickListener hotClickListener = new HistoryItemClickListener(this);
	
	/**
	 * The footer is added in onCreate before setAdapter, which ListView requires on Android
	 * versions before 4.4.
	 */
	private void addHistoryFooter() {
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_search_history, null);
		TextView moreButton = (TextView) footerView.findViewById(R.id.clear);
		moreButton.setOnClickListener(this);
		historyList.addFooterView(footerView);
	}

	/**
	 * An empty or null key skips the history write but is still returned to the caller. A known
	 * key is not stored twice: its first match gets a fresh creation date instead. For example,
	 * searching "yoga" twice leaves one row, and that row moves to the top of the date-ordered
	 * history.
	 */
	final void search(String key) {
		if ( !TextUtils.isEmpty(key) ) {
			List<Search> histories = searchDao.queryBuilder().where(SearchDao.Properties.Name.eq(key)).list();
			if ( histories == null || histories.size() == 0 ) {
				Search search = new Search(null, key, new Date());
				searchDao.insert(search);
			}
			else {
				Search t = histories.get(0);
				t.setCreateDate(new Date());
				searchDao.update(t);
			}
		}
		logger.trackWarn("zz search-----key="+key);
		//发给venue来处理显示搜索结果
		Intent data = new Intent(context, VenueActivity.class);
		data.putExtra("key", key);
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search:
			String input = searchInput.getEditableText().toString();
			search(input);
			break;
		case R.id.edit_del:
			searchInput.setText("");
			break;
		// The list and the table are both cleared because the history list is read from the table
		// only once, in onCreate.
		case R.id.clear:
			history.clear();
			searchDao.deleteAll();
			historyAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		context = this;
		logger = Logger.getLogger(getLocalClassName());

		hintView = (TextView) findViewById(R.id.hint);
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		DaoSession session = MyApplication.getDaoSession(context);
		searchDao = session.getSearchDao();
		venueDao = session.getVenueDao();
		//记录
		history = searchDao.queryBuilder()
				.orderDesc(SearchDao.Properties.CreateDate)
				.list();
		// The hot words are a fixed list of six names filled in here, not loaded from storage.
		hotWords.add("DP健身会所");
		hotWords.add("威尔士");
		hotWords.add("一兆韦德");
		hotWords.add("中德健身");
		hotWords.add("金仕堡");
		hotWords.add("MOB");

		historyList = (ListView) findViewById(R.id.list);
		addHistoryFooter();
		historyAdapter = new SearchHistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(this);
		historyPanel = findViewById(R.id.panel1);
		
		suggestPanel = findViewById(R.id.panel2);
		suggestList = (ListView) findViewById(R.id.suggestion);
		suggestEmptyView = (TextView) findViewById(R.id.empty1);
		//此列表与Venue页面对象相同，使用相同适配器
		suggestAdapter = new VenueResultAdapter(this);
		suggestList.setAdapter(suggestAdapter);
		suggestList.setOnItemClickListener(suggestClickListener);
		suggestList.setEmptyView(suggestEmptyView);
		// The suggestion panel starts hidden, so the history panel is what shows first.
		suggestPanel.setVisibility(View.GONE);
		
		hotGrid = (GridView) findViewById(R.id.hot_search);
		HistoryAdapter hotAdapter = new HistoryAdapter(this);
		hotGrid.setAdapter(hotAdapter);
		hotGrid.setOnItemClickListener(hotClickListener);
		
		TextView searchButton = (TextView) findViewById(R.id.search);
		searchInput = (EditText) findViewById(R.id.search_input);
		clearButton = (ImageView) findViewById(R.id.edit_del);
		// The clear button starts hidden.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(this);
		searchInput.addTextChangedListener(textWatcher);
		searchButton.setOnClickListener(this);
		
		// The watcher is registered before the prefilled key is set, so the setText below already
		// triggers it with that key.
		String key = getIntent().getStringExtra("key");
		if ( !TextUtils.isEmpty(key) ) {
			searchInput.setText(key);
		}
		searchInput.setOnKeyListener(new SearchKeyListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position with no history entry is ignored, such as a footer row past the end. With
		// three entries, positions 0 to 2 search and any other position returns.
		if ( position < 0 || position >= history.size() ) {
			return;
		}
		String key = history.get(position).getName();
		search(key);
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
