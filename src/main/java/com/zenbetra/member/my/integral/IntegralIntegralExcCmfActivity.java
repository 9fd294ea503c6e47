/*
 * Confirms a points exchange before it is submitted. onCreate takes the item, the per-item points
 * and the quantity from the intent extras set by IntegralIntegralExcActivity and binds them at
 * once, with no loading step. The submit button then starts ExchangeConfirmTask, which is given
 * this activity.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 积分商品兑换确认
 */
public class IntegralIntegralExcCmfActivity extends Activity implements View.OnClickListener {
    private Logger pageHelper;

    Context context;

    //商品信息
    public IntegralGoodsVo goods;
    /**
     * Points per item, from the "integral" extra; defaults to 0 when missing.
     */
    private int integral;
    /**
     * Chosen quantity, from the "num" extra; defaults to 0 when missing.
     */
    int num;

    //视图
    private ImageView goodsImage;
    private TextView nameText;
    private TextView integralText;
    private TextView numText;
    private TextView totalText;
    Dialog dialog;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images are cached in memory and on disk and decoded as RGB_565, which uses half the memory
     * of ARGB_8888.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    boolean loading = false;
    boolean submitted = false;

    Handler handler = new ExchangeConfirmHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_exchange_cnf);
        context = this;
        pageHelper = Logger.getLogger(getLocalClassName());

        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
        TextView titleText = (TextView) findViewById(R.id.top_title);
        goodsImage = (ImageView) findViewById(R.id.goods_image);
        nameText = (TextView) findViewById(R.id.name_text);
        numText = (TextView) findViewById(R.id.qty_text);
        integralText = (TextView) findViewById(R.id.integration_text);
        totalText = (TextView) findViewById(R.id.total_integration_text);
        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        backBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        titleText.setText(R.string.integral_title);

        // A missing vo extra leaves goods null, and bindView then fills nothing at all, not even
        // the numbers.
        goods = (IntegralGoodsVo) getIntent().getSerializableExtra("vo");
        integral = getIntent().getIntExtra("integral", 0);
        num = getIntent().getIntExtra("num", 0);
        // Binding happens right after the extras are read, since everything shown comes from the
        // intent.
        bindView();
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
                new ExchangeConfirmTask(this).execute("");
                break;
        }
    }

    /**
     * 显示资料
     */
    private void bindView() {
        if (goods == null) return;
        // Only http or https URLs are loaded; any other value leaves the image view as laid out.
        if (!TextUtils.isEmpty(goods.getEgImgUrl()) && goods.getEgImgUrl().startsWith("http")) {
            imageLoader.displayImage(goods.getEgImgUrl(), goodsImage, displayOptions);
        }
        nameText.setText(goods.getEgName());
        // Appending "" turns the int into its decimal text.
        integralText.setText(integral + "");
        numText.setText(num + "");
        // The total is computed here rather than passed in: num 3 and integral 200 show 600.
        totalText.setText((num * integral) + "");
    }
}
