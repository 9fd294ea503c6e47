package com.zenbetra.member;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PayModeAdapter extends BaseAdapter
{

    final PayModeActivity activity;

    public PayModeAdapter(PayModeActivity paymodeactivity)
    {
        super();
        activity = paymodeactivity;
    }

    @Override
    public int getCount()
    {
        // Always three fixed rows, matching the three branches in getView.
        return 3;
    }

    @Override
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        PayModeViewHolder paymodeviewholder;
        if(view == null)
        {
            // A row is inflated once per new view. Recycled rows carry their holder in the tag.
            paymodeviewholder = new PayModeViewHolder(activity);
            view = LayoutInflater.from(activity.context).inflate(2130903170, null);
            paymodeviewholder.imageView = (ImageView)view.findViewById(2131165429);
            paymodeviewholder.titleView = (TextView)view.findViewById(2131165231);
            paymodeviewholder.subtitleView = (TextView)view.findViewById(2131165258);
            paymodeviewholder.selectedView = (TextView)view.findViewById(2131165596);
            view.setTag(paymodeviewholder);
        } else
        {
            paymodeviewholder = (PayModeViewHolder)view.getTag();
        }
        // Positions 0 and 1 use fixed texts. Any other position takes the last branch, whose
        // subtitle is formatted with activity.defaultValue.
        if(i == 0)
        {
            paymodeviewholder.imageView.setBackgroundResource(2130837591);
            paymodeviewholder.titleView.setText(2131361972);
            paymodeviewholder.subtitleView.setText(2131361973);
        } else
        if(i == 1)
        {
            paymodeviewholder.imageView.setBackgroundResource(2130837506);
            paymodeviewholder.titleView.setText(2131361963);
            paymodeviewholder.subtitleView.setText(2131361964);
        } else
        {
            paymodeviewholder.imageView.setBackgroundResource(2130837666);
            paymodeviewholder.titleView.setText(2131361969);
            paymodeviewholder.subtitleView.setText(activity.getResources().getString(2131361970, new Object[] {
                activity.defaultValue
            }));
        }
        // Only the row equal to selectedType gets the selected background. Both cases are set
        // because rows are recycled.
        if(activity.selectedType == i)
            paymodeviewholder.selectedView.setBackgroundResource(2130837545);
        else
            paymodeviewholder.selectedView.setBackgroundResource(2130837756);
        return view;
    }
}
