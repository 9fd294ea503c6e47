/*
 * Shows one exchangeable item and checks the chosen quantity against the points total passed in
 * the starting intent. onCreate reads that total, sets the quantity range and starts
 * IntegralExchangeLoadTask, and bindGoods later copies goods into the views. On submit, the item's
 * point price is parsed from its text and multiplied by the quantity. If the total covers it, the
 * price, quantity and item are handed to IntegralIntegralExcCmfActivity.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralGoodsVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.view.OrderView;
import com.umeng.analytics.MobclickAgent;

/**
 * 积分商品兑换
 */
public class IntegralIntegralExcActivity extends Activity implements View.OnClickListener {
    private Logger pageHelper;

    Context context;

    //商品信息
    public IntegralGoodsVo goods;

    //视图
    private ImageView goodsImage;
    private TextView nameText;
    private TextView validityText;
    private TextView integrationText;
    private OrderView quantityView;
    Dialog dialog;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    //用户总积分
    private int totalIntegral;

    boolean loading = false;
    boolean submitted = false;

    Handler handler = new IntegralIntegralExcHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_exchange);
        context = this;
        pageHelper = Logger.getLogger(getLocalClassName());

        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
        TextView titleText = (TextView) findViewById(R.id.top_title);
        goodsImage = (ImageView) findViewById(R.id.goods_image);
        nameText = (TextView) findViewById(R.id.name_text);
        validityText = (TextView) findViewById(R.id.validity_text);
        integrationText = (TextView) findViewById(R.id.integration_text);
        quantityView = (OrderView) findViewById(R.id.quantity_view);
        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        backBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        titleText.setText(R.string.integral_title);

        quantityView.setRange(1, 999, 1);

        totalIntegral = getIntent().getIntExtra("total", 0);
        new IntegralExchangeLoadTask(this).execute("");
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
            case R.id.submit_btn:
                //确认
                if (goods == null || TextUtils.isEmpty(goods.getEgIntegration())) break;
                int qty = quantityView.getValue();
                String integration = goods.getEgIntegration();
                // The price text may carry a trailing 积分 suffix: "200积分" becomes "200" and then
                // 200.
                int position = integration.indexOf("积分");
                // Only a suffix after at least one character is cut; text that is not digits then
                // makes parseInt throw, and this method doesn't catch it.
                if (position > 0) integration = integration.substring(0, position);
                int intIntegration = Integer.parseInt(integration);

                // Example: total 500, quantity 3 and price 200 need 600, so the toast is shown;
                // quantity 2 needs 400 and proceeds.
                if (totalIntegral >= qty * intIntegration) {
                    Intent intent = new Intent(this, IntegralIntegralExcCmfActivity.class);
                    // The extra keys integral, num and vo are the ones
                    // IntegralIntegralExcCmfActivity reads in its onCreate.
                    intent.putExtra("integral", intIntegration);
                    intent.putExtra("num", qty);
                    intent.putExtra("vo", goods);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(context, "当前积分不足");
                }
                break;
        }
    }

    /**
     * 显示资料
     */
    final void bindGoods() {
        if (goods == null) return;
        // Only URLs starting with http, which includes https, are passed to the image loader;
        // otherwise the image view is left untouched.
        if (!TextUtils.isEmpty(goods.getEgImgUrl()) && goods.getEgImgUrl().startsWith("http")) {
            imageLoader.displayImage(goods.getEgImgUrl(), goodsImage, displayOptions);
        }
        nameText.setText(goods.getEgName());
        validityText.setText(goods.getEgValidity());
        integrationText.setText(goods.getEgIntegration());
    }
}
