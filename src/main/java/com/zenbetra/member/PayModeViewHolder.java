/*
 * Caches the icon, title, subtitle and check views of one payment row; PayModeAdapter keeps it in
 * the row view's tag.
 */
package com.zenbetra.member;

import android.widget.ImageView;
import android.widget.TextView;

public class PayModeViewHolder
{

    ImageView imageView;
    final PayModeActivity activity;
    TextView selectedView;
    TextView subtitleView;
    TextView titleView;

    public PayModeViewHolder(PayModeActivity paymodeactivity)
    {
        super();
        activity = paymodeactivity;
    }
}
