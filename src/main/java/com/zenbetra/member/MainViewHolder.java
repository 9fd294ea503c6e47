/*
 * Caches the text and image views of one MainActivity list row, in the view-holder pattern the
 * adapters here use.
 */
package com.zenbetra.member;

import android.widget.ImageView;
import android.widget.TextView;

public class MainViewHolder
{

    ImageView arrowView;
    ImageView avatarView;
    TextView countView;
    final MainActivity activity;
    TextView nameView;
    TextView priceView;
    TextView timeView;

    public MainViewHolder(MainActivity mainactivity)
    {
        super();
        activity = mainactivity;
    }
}
