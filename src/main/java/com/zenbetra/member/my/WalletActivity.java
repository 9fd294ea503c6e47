/*
 * Wallet screen listing accounts in an ExpandableListView fed by AccountExpandableAdapter.
 * onCreate sets up the list and its empty view, installs WalletGroupClickListener and starts an
 * AccountDetailTask. The task, the WalletHandler and the adapter each receive this activity.
 * Analytics page start and end are paired in onResume and onPause.
 */
package com.zenbetra.member.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.AccountBanner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的钱包页面
 */
public class WalletActivity extends FragmentActivity implements OnClickListener, OnItemClickListener {
    ExpandableListView accountList;
    TextView emptyView;
    private ImageView backButton;
    private TextView titleView;
    List<AccountBanner> banners;
    AccountExpandableAdapter adapter;
    Context context;
    /**
     * The loading flags start false. Like the other package-visible fields, classes in this
     * package that receive this activity can reach them.
     */
    boolean loadingFlag = false;
    boolean loadedFlag = false;
    Handler handler = new WalletHandler(this);
    Dialog loadingDialog;
    private ImageFileCache dialogHelper;
    private Logger pageStats;
    private MyApplication app;
	private DisplayMetrics metrics;
	/**
	 * Eleven account icon drawables in a fixed order.
	 */
	private final int[] iconResIds = {R.drawable.ico_account_alipay, R.drawable.ico_account_balance, R.drawable.ico_account_yibao,
            R.drawable.ico_account_zhaoshang, R.drawable.ico_account_unionpay, R.drawable.ico_account_kuaiqian, R.drawable.ico_account_shouyin,
            R.drawable.ico_account_growthpay, R.drawable.ico_account_minsheng, R.drawable.ico_account_pingan, R.drawable.ico_jdpay};
	/**
	 * Image options: cache in memory and on disk, honour EXIF orientation, plain bitmap display.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        context = this;
        app = (MyApplication) getApplication();
        pageStats = Logger.getLogger(getLocalClassName());
        dialogHelper = new ImageFileCache(context, false);
        metrics = DisplayUtil.getDisplayMetrics(context);
        backButton = (ImageView) findViewById(R.id.btn_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.my_wallet);
        backButton.setOnClickListener(this);

        accountList = (ExpandableListView) findViewById(R.id.ptr_listview);
        emptyView = (TextView) findViewById(R.id.empty_view);
        adapter = new AccountExpandableAdapter(this);
        accountList.setAdapter(adapter);
        accountList.setEmptyView(emptyView);
        // setEmptyView shows this view whenever the adapter has no groups, and the blank text
        // keeps it empty until other code sets a message.
        emptyView.setText("");
        accountList.setOnGroupClickListener(new WalletGroupClickListener(this));
        // The task starts last, after the adapter and listeners are set, because AsyncTask's
        // onPreExecute runs inside execute.
        AccountDetailTask detailTask = new AccountDetailTask(this);
        detailTask.execute("");
    }

    @Override
    protected void onPause() {
        // Pairs with onPageStart in onResume, so each visit is logged from resume to pause.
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

    }

}
