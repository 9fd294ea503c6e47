/*
 * Shows a calorie ranking list and keeps the truncated value of the first-ranked entry in
 * topValue. Callers hand data in through setRankingData, which stores it, derives topValue and
 * asks the RankAdapter2 to refresh. The adapter is created in onAttach and bound to the list in
 * onCreateView. Data that arrives before attachment is stored but not refreshed. The empty view
 * stays blank until EmptyRankUpdater runs 700 ms after the view is built.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.CarielloRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.venue.VenueActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class RankFragment2 extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private int itemWidth;
    private MyApplication app;
    /**
     * Last data handed in. It may be null, and then topValue keeps its previous value.
     */
    RankingVo<CarielloRank> rankingVo;
    FragmentActivity activity;
    private RankAdapter2 adapter;
    private ListView listView;
    TextView emptyView;
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The loop checks every entry, so if several are ranked "1" the last non-empty one wins. An
     * entry with an empty cariello is skipped. For example, a cariello of "352.8" is truncated to
     * 352. A non-numeric value throws NumberFormatException out of this method. When no entry
     * matches, topValue keeps its previous value.
     */
    public void setRankingData(RankingVo<CarielloRank> rankingVo) {
        this.rankingVo = rankingVo;
        // 取第一名的卡路里值，没有其他人的排名时取自己的
        if (this.rankingVo != null && this.rankingVo.other != null && this.rankingVo.other.size() > 0) {
            for (CarielloRank rank : this.rankingVo.other) {
                if ("1".equals(rank.getRank()) && !TextUtils.isEmpty(rank.getCariello())) {
                    topValue = (int) Float.parseFloat(rank.getCariello());
                }
            }
        } else if (this.rankingVo != null && this.rankingVo.myself != null && this.rankingVo.myself.size() > 0) {
            CarielloRank rank = this.rankingVo.myself.get(0);
            if (!TextUtils.isEmpty(rank.getCariello())) {
                topValue = (int) Float.parseFloat(rank.getCariello());
            }
        }
        // adapter is still null before onAttach, so early data is only stored.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityCreated(Bundle arg0) {//系统调用
        super.onActivityCreated(arg0);
    }

    @Override
    public void onAttach(Activity activity) {//系统调用
        super.onAttach(activity);
        //这里通过getActivity()就获取到Activity
        this.activity = getActivity();
        // The host activity's application must be a MyApplication, or this cast throws
        // ClassCastException.
        this.app = (MyApplication) this.activity.getApplication();
        // The adapter gets this fragment and exists from attach onward, before onCreateView binds
        // it to the list.
        this.adapter = new RankAdapter2(this);
        this.itemWidth = getResources().getDrawable(R.drawable.comment_def).getMinimumWidth();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than foot_view are ignored.
        if (R.id.foot_view == v.getId()) {
            Intent intent = new Intent(this.activity, VenueActivity.class);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.rank_list, container, false);
        this.listView = (ListView) result.findViewById(R.id.list);
        this.emptyView = (TextView) result.findViewById(R.id.empty);

        this.listView.setAdapter(adapter);
        this.listView.setEmptyView(this.emptyView);
        this.emptyView.setText("");
        // Handler() binds to the calling thread's looper, here the UI thread, so EmptyRankUpdater
        // runs there about 700 ms after the view is built.
        new Handler().postDelayed(new EmptyRankUpdater(RankFragment2.this), 700);

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    }

    @Override
    public void onPause() {//系统调用
        super.onPause();
    }

    /**
     * Stays 0, the int default, until setRankingData finds a usable entry.
     */
    public int topValue;

    @Override
    public void onResume() {//系统调用
        super.onResume();
    }
}
