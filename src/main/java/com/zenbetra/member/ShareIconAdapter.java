/*
 * Lists ShareActivity's share targets, pairing activity.iconIds[i] with activity.shareTargets[i]
 * for each row. The count comes from iconIds alone, so shareTargets must be at least as long or
 * getView throws ArrayIndexOutOfBoundsException. Rows are inflated from share_listitem once and
 * reused through a ShareIconViewHolder kept in the view tag.
 */
package com.zenbetra.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

public class ShareIconAdapter extends BaseAdapter
{

    Calendar calendar;
    final ShareActivity activity;

    public ShareIconAdapter(ShareActivity shareactivity)
    {
        super();
        calendar = Calendar.getInstance();
        activity = shareactivity;
    }

    @Override
    public int getCount()
    {
        // A null icon array yields no rows.
        if(activity.iconIds == null)
            return 0;
        else
            return activity.iconIds.length;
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
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ShareIconViewHolder shareiconviewholder;
        if(view == null)
        {
            shareiconviewholder = new ShareIconViewHolder(activity);
            view = LayoutInflater.from(activity.context).inflate(R.layout.share_listitem, null);
            shareiconviewholder.imageView = (ImageView)view.findViewById(R.id.image);
            shareiconviewholder.textView = (TextView)view.findViewById(R.id.name);
            view.setTag(shareiconviewholder);
        } else
        {
            shareiconviewholder = (ShareIconViewHolder)view.getTag();
        }
        // The icon value is a drawable resource id, set as the background; the label is the target
        // name at the same index.
        int j = activity.iconIds[i];
        String s = activity.shareTargets[i];
        shareiconviewholder.imageView.setBackgroundResource(j);
        shareiconviewholder.textView.setText(s);
        return view;
    }
}
