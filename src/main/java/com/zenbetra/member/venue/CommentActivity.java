/*
 * Lists evaluations of one venue, identified by the "id" intent extra. onCreate wires an XListView
 * to CommentAdapter with pull-to-refresh and load-more turned off, then starts
 * CommentEvaluateTask. The package-visible fields (evaluates, commentAdapter, handler, emptyText)
 * and refreshAdapter can be reached by other classes in this package. The add button opens
 * AddCommentActivity with request code 100, and a successful result puts the returned evaluation
 * at the head of evaluates before the adapter is notified.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.VenueEvaluate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 场馆评价
 * 
 */public class CommentActivity extends FragmentActivity implements OnClickListener, OnItemClickListener,
        IXListViewListener {

    Context                                  context;
    boolean                                  flagA = false;
    boolean                                  flagB = false;
    /* 对话框 */
    Dialog                                   dialog;

    /* 日志 */
    private Logger                     logger;

    /* 组件 */
    private ImageView                  backButton;
    private TextView                   addButton;
    private TextView                   titleText;
    private XListView                  listView;
    TextView                                emptyText;

    /* 数据 */
    String venueId;
    /**
     * May be null until filled; onActivityResult creates the list on the first added evaluation if
     * it is still null.
     */
    List<VenueEvaluate> evaluates;
    CommentAdapter                       commentAdapter;
    /**
     * Minimum width of the empty_header_icon drawable, read once in onCreate.
     */
    private int                              drawableWidth;

    /* 处理器 */
    Handler                              handler     = new CommentHandler(this);

    // 配置项
    DisplayImageOptions                      imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                                                                  .cacheOnDisk(true).considerExifParams(true)
                                                                  .displayer(new SimpleBitmapDisplayer()).build();

    /**
     * 刷新适配器
     */
    final void refreshAdapter() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新结束
     */
    final void finishRefresh() {
        // Runs 1000 ms after the list's onRefresh() callback posts it. It also sets the refresh time label
        // to "刚刚".
        listView.stopRefresh();
        listView.stopLoadMore();
        // 设置更新时间
        listView.setRefreshTime("刚刚");
    }

    /**
     * 加载结束
     */
    final void finishLoading() {
        // 停止加载
        listView.stopRefresh();
        // Unlike finishRefresh, this leaves the refresh-time label unchanged.
        listView.stopLoadMore();
    }

    /**
     * 列表刷新回调
     */
    @Override
    public void onRefresh() {
        // No data is reloaded here; the delay through the handler is the only work before the
        // list's refresh state is closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 1000);
    }

    /**
     * 列表加载更多回调
     */
    @Override
    public void onLoadMore() {
        // Same as onRefresh(): it only posts finishLoading after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoading();
            }
        }, 1000);
    }

    /**
     * 返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and any request code but 100, are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
            case 100:
                // The new evaluation comes back as the Serializable "vo" extra; if it is missing,
                // the list and adapter are left untouched.
                VenueEvaluate evaluate = (VenueEvaluate) data.getSerializableExtra("vo");
                if (evaluate != null) {
                    if (evaluates != null) {
                        // Index 0 puts the newest evaluation at the top of the list.
                        evaluates.add(0, evaluate);
                    } else {
                        evaluates = new ArrayList<VenueEvaluate>();
                        evaluates.add(0, evaluate);
                    }
                    commentAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * 单击处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_button:
            finish();
            break;
        case R.id.right_func_button:
            Intent intent = new Intent(this, AddCommentActivity.class);
            intent.putExtra("id", venueId);
            // Request code 100 is the one onActivityResult matches. The venue id is passed on
            // under the same "id" key this activity received it with.
            startActivityForResult(intent, 100);
            break;
        default:
            break;
        }
    }

    /**
     * 创建处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluate);
        context = this;

        logger = Logger.getLogger(this.getLocalClassName());

        /* 获取组件及事件绑定 */
        backButton = (ImageView) this.findViewById(R.id.left_button);
        addButton = (TextView) this.findViewById(R.id.right_func_button);

        titleText = (TextView) this.findViewById(R.id.title_button);
        titleText.setText(R.string.title_text6);
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        addButton.setVisibility(TextView.VISIBLE);
        addButton.setBackgroundResource(R.drawable.join_icon);
        listView = (XListView) this.findViewById(R.id.common_listview);
        emptyText = (TextView) this.findViewById(R.id.empty_text);

        // 评价适配器
        commentAdapter = new CommentAdapter(this);
        listView.setAdapter(commentAdapter);
        // Both pull gestures start disabled, so the list itself offers no refresh or load-more
        // gesture at this point.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // The list shows this view whenever the adapter has no rows; its text is cleared here.
        listView.setEmptyView(emptyText);
        emptyText.setText("");
        // 图片边长
        Drawable drawable = context.getResources().getDrawable(R.drawable.empty_header_icon);
        drawableWidth = drawable.getMinimumWidth();

        // venueId is set before the task below starts.
        Intent intent = getIntent();
        venueId = intent.getStringExtra("id");

        CommentEvaluateTask evaluateTask = new CommentEvaluateTask(this);
        evaluateTask.execute("");
    }

    @Override
    protected void onPause() {
        // Umeng page tracking; onPageEnd pairs with onPageStart in onResume.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
