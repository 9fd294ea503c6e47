/*
 * Fills a fragment's list with the fitness cards in FitnesscardFragment.cards, and sets the
 * fragment's footer visibility as a side effect of getCount. Each row is inflated once and then
 * reused through a FitnessCardViewHolder stored as the view's tag. On every bind the row gets the
 * card's name, its current price, its struck-through cost price, its sales count and an image
 * loaded by the shared ImageLoader.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.FitnessCard;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FitnessCardAdapter extends BaseAdapter {

    final FitnesscardFragment fragment;

    public FitnessCardAdapter(FitnesscardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Footer visibility is recomputed each time getCount runs. It is hidden for a null or empty
     * list, when footerHidden is set, or for two cards or fewer, and visible only for three or
     * more cards with footerHidden false. Returns 0 for a null list, otherwise the card count.
     */
    @Override
    public int getCount() {
    	int result = 0;
        if (fragment.cards == null || fragment.cards.size() == 0) {
        	fragment.footerView.setVisibility(View.GONE);
            result = 0;
        } else {
        	if(fragment.footerHidden) {
        		fragment.footerView.setVisibility(View.GONE);
        	} else {
        		if(fragment.cards.size() <= 2) {
                	fragment.footerView.setVisibility(View.GONE);
                } else {
                	fragment.footerView.setVisibility(View.VISIBLE);
                }
        	}
        	result = fragment.cards.size();
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the card; callers must look the card up in
        // fragment.cards.
        return position;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FitnessCardViewHolder viewHolder = null;
        if (view == null) {
        	viewHolder = new FitnessCardViewHolder(fragment);
            // Inflated without a parent, so layout attributes on the row's root element are not
            // applied.
            view = LayoutInflater.from(fragment.activity).inflate(R.layout.course_listitem, null);
            viewHolder.icon = (ImageView) view
                    .findViewById(R.id.fitness_icon);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.fitness_name);
            viewHolder.priceView = (TextView) view
                    .findViewById(R.id.fitness_price);
            viewHolder.originalPriceView = (TextView) view
                    .findViewById(R.id.fitness_sales_info);
            viewHolder.salesView = (TextView) view
                    .findViewById(R.id.sales_amount);
            view.setTag(viewHolder);
        } else {
        	viewHolder = (FitnessCardViewHolder) view.getTag();
        }

        // Reads the same list that getCount sized, so the position indexes it directly.
        FitnessCard card = fragment.cards.get(position);
        viewHolder.nameView.setText(card.getFcName());

        viewHolder.priceView.setText("￥" + card.getCurrentPrice());
        viewHolder.originalPriceView.setText("￥" + card.getCostPrice());
        // setFlags replaces the paint's whole flag set with the strike-through flag. It is applied
        // on every bind because recycled rows share the holder.
        viewHolder.originalPriceView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.salesView.setText("已售" + card.getSales());

        // Only URLs starting with "http" are loaded. Otherwise the icon is cleared.
        if(!TextUtils.isEmpty(card.getFcPicUrl()) && card.getFcPicUrl().startsWith("http"))
        {
            ImageLoader.getInstance().displayImage(card.getFcPicUrl(), viewHolder.icon, fragment.imageOptions);
        } else {
            // Cancelling the pending load keeps a recycled row from later receiving the image
            // requested for its previous card.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.icon);
            viewHolder.icon.setImageDrawable(null);
        }

        return view;
    }
}
