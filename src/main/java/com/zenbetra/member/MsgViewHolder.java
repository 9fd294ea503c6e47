/*
 * Caches the image, title, time and content views of one message row; MsgListAdapter stores it in
 * the row view's tag.
 */
package com.zenbetra.member;

import android.widget.ImageView;
import android.widget.TextView;

public class MsgViewHolder
{

    ImageView imageView;
    final MsgActivity activity;
    TextView contentView;
    TextView timeView;
    TextView titleView;

    public MsgViewHolder(MsgActivity msgactivity)
    {
        super();
        activity = msgactivity;
    }
}
