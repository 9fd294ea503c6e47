/*
 * Shows one tab of orders in a ListView and opens OrderDetailActivity for the tapped order. The
 * owning activity pushes data in through setOrders, and the adapter, created in onAttach with this
 * fragment, is notified when it exists. The tab type travels in the arguments Bundle, so a
 * fragment rebuilt with the no-arg constructor gets it back in onAttach. The empty view starts
 * blank and receives its tab-specific hint 700 ms after the view is created.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.MyOrderResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;

import java.util.List;

public class OrderListFragment extends Fragment implements OnClickListener, OnItemClickListener {

    private ListView listView;
    FragmentActivity hostActivity;
    private OrderListAdapter adapter;
    private MyApplication app;
    private DisplayMetrics metrics;
    /**
     * Image options: cache in memory and on disk, honour EXIF orientation, plain bitmap display.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();
    /**
     * Set only through setOrders, which may run before onAttach; null until then.
     */
    List<MyOrderResponse> orders;
    int tabType;
    TextView emptyView;

    public OrderListFragment() {
    }

    /**
     * Storing tabType in the arguments as well as the field lets the system recreate the fragment
     * with the empty constructor and still recover the tab in onAttach.
     */
    public OrderListFragment(int tabType) {
        super();
        this.tabType = tabType;
        Bundle args = new Bundle();
        args.putInt("tabType", tabType);
        setArguments(args);

    }

    /**
     * Replaces the list reference rather than copying it; before onAttach there is no adapter yet,
     * so the notify is skipped.
     */
    public void setOrders(List<MyOrderResponse> orders) {
        this.orders = orders;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = getActivity();
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
        }
        app = (MyApplication) hostActivity.getApplication();

        adapter = new OrderListAdapter(this);
        metrics = DisplayUtil.getDisplayMetrics(hostActivity);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        listView = (ListView) view.findViewById(R.id.ptr_listview);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyView);
        // For the first 700 ms an empty list shows blank text; EmptyHintRunnable then sets the
        // tab's hint.
        emptyView.setText("");
        new Handler().postDelayed(new EmptyHintRunnable(this),700);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // position indexes orders directly, so the list given to setOrders must match what the
        // adapter displays.
        MyOrderResponse order = orders.get(position);
        Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
        // The order is handed over whole under the key vo.
        intent.putExtra("vo", order);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
