/*
 * Lets the user pick a friend, either from a list loaded by FriendLoadTask or from the phone's
 * contacts, and returns the choice to the caller as a "vo" extra with RESULT_OK. allFriends holds
 * every loaded friend, and friends holds the subset the search box keeps. filterFriends rebuilds
 * the second list from the first and notifies FriendListAdapter. A contact pick goes through the
 * system pick intent and then onActivityResult, which reads the contact's name and a phone number
 * before finishing.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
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
    /**
     * The list shown in the adapter. filterFriends clears and refills it in place rather than
     * replacing it.
     */
    public List<Friend> friends = new ArrayList<Friend>();
    /** Every loaded friend; friends holds those the search keeps. */
    List<Friend> allFriends = new ArrayList<Friend>();

    Context context;
    private XListView listView;
    private FriendListAdapter adapter;
    private TextView emptyView;
    private boolean loading = false;
    boolean loadingMore = false;
    private ImageView backButton;
    private TextView titleView;
    EditText searchBox;
    ImageView clearButton;
    private Logger analyticsTracker;
    Dialog dialog;

    private ImageFileCache dataLoader;
    private DisplayMetrics metrics;
    Handler handler = new FriendHandler(this);
    private TextWatcher searchWatcher = new SearchTextWatcher(this);


    /**
     * Image loader options: images are cached in memory and on disk, and EXIF orientation is
     * honoured.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();

    /**
     * Matching is a case-sensitive substring test on name or phone, and an empty or null text
     * keeps every friend. For example, text "138" keeps a friend whose phone is "13812345678" even
     * if the name lacks it. A null name or phone fails only its own test.
     */
    final void filterFriends(String text) {
        friends.clear();
        for (Friend friend : allFriends) {
            if (TextUtils.isEmpty(text) || (friend.getName() != null && friend.getName().contains(text))
                    || (friend.getPhone() != null && friend.getPhone().contains(text))) {
                friends.add(friend);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends both the pull-refresh and the load-more indicators and sets the last-refresh label to
     * "刚刚". stopLoadingMore does the same but leaves the label alone.
     */
    final void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }


    final void stopLoadingMore() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Both pull callbacks defer their work by one second through handler.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new FriendLoadRunnable(this), 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new FriendRefreshRunnable(this), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (Activity.RESULT_OK == resultCode) {
            // Request code 100 is the contact pick started in onItemClick. The last path segment
            // of the returned URI is the contact id used in both queries.
            if (100 == requestCode && null != result) {

                Uri contactData = result.getData();

                String id = contactData.getLastPathSegment();
                String name = "";
                String phone = "";
                //Get name column
                String[] strs = {PhoneLookup.DISPLAY_NAME};
                Cursor c = getContentResolver().query(Contacts.CONTENT_URI, strs, PhoneLookup._ID + " = ?", new String[]{id}, null);
                if (c.moveToFirst()) {
                    name = c.getString(0);
                }
                c.close();

                //Get phone number column
                Cursor phone1 = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER}, Phone.CONTACT_ID + "=?", new String[]{id}, null);
                // Walks the contact's numbers and stops at the first one that is non-empty and
                // passes CommonUtils.isMobileNumber. If none passes, phone keeps the last number
                // read, and with no rows it stays "". For example, rows X then Y where only Y
                // passes yield Y.
                if (phone1.moveToFirst()) {
                    int column = phone1.getColumnIndex(Phone.NUMBER);
                    do {
                        phone = phone1.getString(column);
                        if (!TextUtils.isEmpty(phone) && CommonUtils.isMobileNumber(phone)) {
                            break;
                        }
                    } while (phone1.moveToNext());
                }
                phone1.close();

                // The contact becomes a Friend with type "1" and is returned under "vo", the same
                // way as a list pick.
                Friend friend = new Friend();
                friend.setType("1");
                friend.setName(name);
                friend.setPhone(phone);
                Intent pickedIntent = new Intent(context, HealthPlanActivity.class);
                pickedIntent.putExtra("vo", friend);
                setResult(RESULT_OK, pickedIntent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.clear_button:
                // setText("") fires searchWatcher just as typed input does.
                searchBox.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend);

        context = this;

        dataLoader = new ImageFileCache(context, false);
        metrics = DisplayUtil.getDisplayMetrics(context);

        analyticsTracker = Logger.getLogger(this.getLocalClassName());

        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.title_activity_friend);
        backButton.setOnClickListener(this);

        listView = (XListView) this.findViewById(R.id.list);
        emptyView = (TextView) this.findViewById(R.id.empty_view);
        adapter = new FriendListAdapter(this);
        listView.setAdapter(adapter);
        // Pull-to-refresh and load-more both start disabled.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setEmptyView(emptyView);
        emptyView.setText("");

        searchBox = (EditText) findViewById(R.id.search_box);
        clearButton = (ImageView) findViewById(R.id.clear_button);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this);

        searchBox.addTextChangedListener(searchWatcher);
        searchBox.setOnKeyListener(new FriendSearchKeyListener(this));
        // The first load starts last, once the adapter, list listeners and search box are set up.
        new FriendLoadTask(this).execute("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header, so row 1 opens the system contact picker and rows from 2
        // map to friends[position - 2]. For example, position 4 returns friends.get(2); positions
        // past the list do nothing.
        switch (position) {
            case 1: {
                Intent pickIntent = new Intent();
                pickIntent.setAction(Intent.ACTION_PICK);
                pickIntent.setData(Contacts.CONTENT_URI);
                startActivityForResult(pickIntent, 100);
                break;
            }
            default:
                // Below the header and the add row come the friends.
                if (position >= 2 && position - 2 < friends.size()) {
                    Intent pickedIntent = new Intent(context, HealthPlanActivity.class);
                    pickedIntent.putExtra("vo", friends.get(position - 2));
                    setResult(RESULT_OK, pickedIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Page tracking ends before the activity pauses and starts again before it resumes. Both
        // calls use the local class name as the key, so each start and end pair match.
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(this.getLocalClassName());
        MobclickAgent.onResume(this);

        super.onResume();
    }

}
