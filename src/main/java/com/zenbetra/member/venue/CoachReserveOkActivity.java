/*
 * Shows a reservation-confirmation screen. onCreate fills the title and the date, time and price
 * fields with the not_released string, and the back button closes the activity. Nothing in the
 * class reads intent extras, so every instance shows the same text. onPause and onResume only
 * report page end and page start to Umeng analytics.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 教练在线预订成功页面
 * 
 */public class CoachReserveOkActivity extends FragmentActivity implements OnClickListener {
    private Context    context;
    private boolean             flagA       = false;
    boolean                flagB       = false;
    /* 对话框 */
    Dialog                 dialog;

    /* 日志 */
    private Logger   logger;

    /* 组件 */
    private ImageView backButton;
    private TextView  titleText;

    /* 处理器 */
    private Handler                handler     = new CoachReserveOkHandler(this);
    private TextView reserveDateText;
    private TextView reserveTimeText;
    private TextView reservePriceText;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_button:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reserve_ok);
        context = this;

        logger = Logger.getLogger(this.getLocalClassName());

        /* 获取组件及事件绑定 */
        backButton = (ImageView) this.findViewById(R.id.left_button);
        titleText = (TextView) this.findViewById(R.id.title_button);
        backButton.setOnClickListener(this);
        // The title uses the same not_released string as the three fields set below.
        titleText.setText(R.string.not_released);
        
        reserveDateText=(TextView)this.findViewById(R.id.reserve_date_text);
        reserveTimeText=(TextView)this.findViewById(R.id.reserve_time_text);
        reservePriceText=(TextView)this.findViewById(R.id.price_text);
        
        // These three views are looked up by id in act_reserve_ok, and no other method writes to
        // them after this.
        reserveDateText.setText(R.string.not_released);
        reserveTimeText.setText(R.string.not_released);
        reservePriceText.setText(R.string.not_released);

    }

    @Override
    protected void onPause() {
        // Pairs with onPageStart in onResume so the analytics service sees one page visit per
        // resume–pause cycle.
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
