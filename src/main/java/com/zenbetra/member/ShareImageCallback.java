package com.zenbetra.member;

import android.graphics.Bitmap;

import com.fenveto.util.BitmapCallback;
import com.fenveto.util.CommonUtils;

class ShareImageCallback
    implements BitmapCallback
{

    final ShareActivity activity;
    final int index;

    ShareImageCallback(ShareActivity shareactivity, int i)
    {
        super();
        activity = shareactivity;
        index = i;
    }

    /**
     * Shares and finishes only while the screen is not paused and a bitmap arrived. Otherwise a
     * failure toast is shown. index picks the share target passed on to shareWebpage.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap, String key, String url)
    {
        if(activity.paused || bitmap == null)
        {
            CommonUtils.showToast(activity.context, "\u5206\u4EAB\u5931\u8D25");
            return;
        } else
        {
            activity.shareWebpage(index, activity.shareVo.getTitle(), activity.shareVo.getDesc(), activity.shareVo.getUrl(), bitmap);
            activity.finish();
            return;
        }
    }
}
