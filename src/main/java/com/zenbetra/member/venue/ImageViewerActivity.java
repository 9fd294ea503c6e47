/*
 * Full-screen viewer for one cached image whose file name arrives in the "bitmap" intent extra.
 * onCreate joins that name to the image cache directory and decodes a bitmap sampled to the screen
 * size into a DragImageView. It then registers an ImageLayoutListener, which later fills in
 * statusBarHeight.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.BitmapDecoder;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.fenveto.view.DragImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 图片查看界面
 */
public class ImageViewerActivity extends Activity implements View.OnClickListener {

    int screenWidth;
    int screenHeight;
    /**
     * Zero until ImageLayoutListener measures it; package-private so that listener can write it.
     */
    int statusBarHeight;
    DragImageView imageView;
    private TextView tipView;
    private ViewTreeObserver layoutObserver;
    private String imageDir;

    private Logger logger;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image);

        logger = Logger.getLogger(this.getLocalClassName());
        
        ImageView backView = (ImageView) this.findViewById(R.id.back);
        TextView titleView = (TextView)this.findViewById(R.id.title);
        titleView.setText(R.string.image_list);
        backView.setOnClickListener(this);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ImageFileCache imageCache = new ImageFileCache(ImageViewerActivity.this, false);
        imageDir = imageCache.getCacheDir();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //提示
        tipView = (TextView)this.findViewById(R.id.tip);
        
        imageView = (DragImageView) this.findViewById(R.id.auxillary_image);
        
        String bmStr = this.getIntent().getStringExtra("bitmap");
        logger.trackWarn("zz bmStr=" + bmStr);
        if(!TextUtils.isEmpty(bmStr)) {
        	// The extra is appended to the cache directory string as is: a directory of
        	// /cache/img/ and a name a.jpg give /cache/img/a.jpg.
        	String path = imageDir + bmStr;
        	// A missing file only reveals the tip view; decoding is still attempted, and a null
        	// bitmap leaves the image view unset.
        	if(!(new File(path).exists())) {
        		tipView.setVisibility(View.VISIBLE);
        	}
        	Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(path, screenWidth, screenHeight);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setmActivity(ImageViewerActivity.this);
            }
            // Added whenever the extra is non-empty, even if decoding failed, and never removed
            // here, so it fires on each layout but acts only while statusBarHeight is 0.
            layoutObserver = imageView.getViewTreeObserver();
            layoutObserver.addOnGlobalLayoutListener(new ImageLayoutListener(this));
        } else {
        	logger.trackWarn("zz bmStr=" + bmStr + " is not existed.");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Page tracking brackets the session calls: onPageStart comes before onResume here, and
        // onPageEnd before onPause in onPause.
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
