/*
 * Holds the views of one fitness-card row so FitnessCardAdapter can rebind recycled rows without
 * repeated findViewById lookups.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

public class FitnessCardViewHolder {
    
	ImageView icon;
    TextView nameView;
    TextView priceView;
    TextView originalPriceView;
    TextView salesView;

    final FitnesscardFragment fragment;
    
    public FitnessCardViewHolder(FitnesscardFragment fragment) {
        this.fragment = fragment;
    }
}
