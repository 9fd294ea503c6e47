/*
 * Shows points detail records one month at a time. onCreate wires the views and starts
 * IntegralRecordLoadTask. refreshList takes the month at currentIndex from recordInfo, points
 * records at its entries, notifies the adapter and shows the month label. Tapping the label opens
 * an IntegralPopup over the date list, with an IntegralListDateSelectListener that receives this
 * activity.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralDate;
import com.zenbetra.member.msg.IntegralRecVo;
import com.zenbetra.member.msg.IntegralRecord;
import com.zenbetra.member.msg.IntegralVo;
import com.fenveto.dialog.IntegralPopup;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分明细
 */
public class IntegralListActivity extends Activity implements View.OnClickListener {
    private Logger pageHelper;

    Context context;

    //每个月的积分记录
    public IntegralVo recordInfo;
    /**
     * Entries for the selected month, swapped by refreshList before the adapter is notified; null
     * when that month has no entry.
     */
    List<IntegralRecord> records;

    //视图
    ListView listView;
    TextView emptyText;
    private IntegralRecordAdapter adapter;
    private TextView dateText;
    Dialog dialog;

    //日期索引，默认为第一个
    int currentIndex = 0;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    boolean dataLoaded = false;
    boolean refreshing = false;

    Handler handler = new IntegralListHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_list);
        context = this;
        pageHelper = Logger.getLogger(getLocalClassName());

        listView = (ListView) findViewById(R.id.record_list);
        emptyText = (TextView) findViewById(R.id.empty_text);
        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
        TextView titleText = (TextView) findViewById(R.id.top_title);
        dateText = (TextView) findViewById(R.id.date_text);
        // Hidden until refreshList finds a date at currentIndex; that only happens once recordInfo
        // is non-null, so by the first click recordInfo has been set.
        dateText.setVisibility(View.GONE);
        dateText.setOnClickListener(this);
        dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_arrow, 0);
        dateText.setCompoundDrawablePadding(10);
        backBtn.setOnClickListener(this);
        titleText.setText(R.string.integral_detail_title);
        emptyText.setText(R.string.integral_detail_empty);

        adapter = new IntegralRecordAdapter(this);
        listView.setAdapter(adapter);

        // Started after the adapter is attached, so refreshList always has an adapter to notify.
        new IntegralRecordLoadTask(this).execute("");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.date_text:
                // No months means nothing to choose, so no popup opens.
                if (recordInfo.getDateList() == null || recordInfo.getDateList().size() == 0) break;
                IntegralPopup pop = new IntegralPopup(this, recordInfo.getDateList(), currentIndex, 0);
                pop.setListener(new IntegralListDateSelectListener(IntegralListActivity.this));
                pop.showAt(dateText, 0, 0);
                break;
        }
    }

    /**
     * 显示数据列表
     */
    final void refreshList() {
        // Before data arrives, the list and label stay as they are.
        if (recordInfo == null) return;

        // An out-of-range index empties the list rather than throwing: two months and currentIndex
        // 2 give records null.
        if (recordInfo.getRecordList() == null || recordInfo.getRecordList().size() <= currentIndex) {
            records = null;
            adapter.notifyDataSetChanged();
        } else {
            records = recordInfo.getRecordList().get(currentIndex).getIrList();
            adapter.notifyDataSetChanged();
        }

        // A date list too short for currentIndex keeps the previous label and visibility.
        if (recordInfo.getDateList() != null && recordInfo.getDateList().size() > currentIndex) {
            IntegralDate idVo = recordInfo.getDateList().get(currentIndex);
            String date = idVo.getMonthValue();
            dateText.setText(date);
            dateText.setVisibility(View.VISIBLE);
        }
    }
}
