/*
 * Caches the icon and name views of one share row for ShareIconAdapter's view recycling.
 */
package com.zenbetra.member;

import android.widget.ImageView;
import android.widget.TextView;

public class ShareIconViewHolder
{

    ImageView imageView;
    final ShareActivity activity;
    TextView textView;

    public ShareIconViewHolder(ShareActivity shareactivity)
    {
        super();
        activity = shareactivity;
    }
}
