/*
 * Screen that lets the user pick a friend from the phone's contacts and hand it back to the
 * activity that started it. onCreate wires a list whose item at position 1 opens the system
 * contact picker with request code 100. onActivityResult then queries the contacts provider for
 * that contact's display name and a phone number, wraps them in a Friend and returns it under the
 * "vo" extra with RESULT_OK before finishing. A search field with a clear button, and list
 * callbacks that post work through a Handler, are also wired. Analytics page tracking is paired
 * across onResume and onPause.
 */
package com.zenbetra.member.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Friend;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class FriendActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		me.maxwin.view.XListView.IXListViewListener {
	Context context;
	private Logger tracker;
	private DisplayMetrics displayMetrics;
	private ImageFileCache dialogHelper;

	private ImageView backButton;
	private TextView titleView;

	private XListView listView;
	private TextView emptyView;
	private FriendListAdapter friendAdapter;
	public List<Friend> friends = new ArrayList<Friend>();
	Dialog dialog;
	private boolean refreshing = false;
	
	boolean searchActive = false;
	EditText searchInput;
	ImageView clearButton;
	
	private Handler handler = new FriendActivityHandler(this);
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	
	/**
	 * Image loading options cache decoded images in memory and on disk and honour EXIF
	 * orientation.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer())
			.build();
	
	final void onKeywordChanged(String keyword) {
	}
	
	/**
	 * Ends both the refresh and the load-more indicators, since either may be showing, and stamps
	 * the refresh-time label; finishLoadMore does the same without the label.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	final void finishLoadMore() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// The refresh work runs one second later on the activity's Handler instead of inside the
		// list callback.
		handler.postDelayed(new FriendLoadRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		// Load-more work is posted with the same one-second delay.
		handler.postDelayed(new FriendUpdateRunnable(this), 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled picks and results that carry no data are ignored.
        if (-1 == resultCode) {
            if (null == data) {
                return;
            }
            if (100 == requestCode) {
                // 取得联系人ID
                Uri contactData = data.getData();
                // The picked contact's URI ends with its id, which keys both queries below.
                String contactId = contactData.getLastPathSegment();

                String name = "";
                String number = "";

                String[] projName = new String[] { ContactsContract.Contacts.DISPLAY_NAME };
                // If no contact row matches, name stays the empty string.
                Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projName, "_id = ?", new String[] { contactId }, null);
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();

                // 取得电话信息
                String phoneProj = ContactsContract.CommonDataKinds.Phone.NUMBER;
                Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { phoneProj }, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { contactId }, null);
                if (phone.moveToFirst()) {
                    do {
                    	// data1 is the column behind Phone.NUMBER. The loop stops at the first
                    	// non-empty number that CommonUtils.isMobileNumber accepts. If none
                    	// passes, number keeps whatever the last row held, and with no phone rows
                    	// it stays empty.
                    	number = phone.getString(phone.getColumnIndex("data1"));
                    	if (!TextUtils.isEmpty(number) && CommonUtils.isMobileNumber(number)) {
                    		 break;
                    	}
                    } while (phone.moveToNext());
                }
                phone.close();

                Friend friend = new Friend();
                friend.setType("1");
                friend.setName(name);
                friend.setPhone(number);
                
                Intent intent = null; 
                // The intent only carries the result extra; the caller receives it in its own
                // onActivityResult once this activity finishes.
                intent = new Intent(context, HealthPlanActivity.class);
                intent.putExtra("vo", friend);

        		setResult(RESULT_OK, intent);
        		finish();
            }
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
			
		case R.id.btn_clear:
			// Clearing the text goes through the attached TextWatcher like any other edit.
			searchInput.setText("");
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_friend);
		context = this;
		
		dialogHelper = new ImageFileCache(context, false);
		displayMetrics = DisplayUtil.getDisplayMetrics(context);
		tracker = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.lbl_title);
		titleView.setText(R.string.health_friend_title);
		backButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.list_friend);
		emptyView = (TextView) findViewById(R.id.lbl_empty);
		friendAdapter = new FriendListAdapter(this);
		listView.setAdapter(friendAdapter);
		// Both pull gestures start disabled, so onRefresh and onLoadMore are not reached by
		// pulling unless they are enabled later.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		// The empty view is shown whenever the adapter has no rows, and its text is blanked so
		// nothing appears in that state.
		listView.setEmptyView(emptyView);
		emptyView.setText("");
		
		searchInput = (EditText) findViewById(R.id.input_search_text);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		// The clear button starts hidden. The search field gets both a text watcher and a key
		// listener.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(this);
		searchInput.addTextChangedListener(searchWatcher);
		searchInput.setOnKeyListener(new FriendSearchKeyListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only position 1 reacts. It launches the contacts picker, whose result arrives in
		// onActivityResult with request code 100.
		switch (position) {
		case 1:
	        Intent intent = new Intent();  
	        intent.setAction(Intent.ACTION_PICK);  
	        intent.setData(ContactsContract.Contacts.CONTENT_URI); 
	        startActivityForResult(intent, 100);  
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		// Page tracking ends before the session pause and, in onResume, starts before it; both are
		// keyed by the local class name.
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
