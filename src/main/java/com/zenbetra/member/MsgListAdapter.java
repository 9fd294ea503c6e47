/*
 * Backs MsgActivity's message list. Rows are read straight from activity.messages, and times are
 * formatted with activity.dateFormat. getView inflates msg_listitem only when no view is recycled
 * and stores a MsgViewHolder in the view's tag, so later binds only set text again.
 */
package com.zenbetra.member;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.dao.Msg;

public class MsgListAdapter extends BaseAdapter
{

    final MsgActivity activity;

    public MsgListAdapter(MsgActivity msgactivity)
    {
        super();
        activity = msgactivity;
    }

    @Override
    public int getCount()
    {
        // A null or empty list gives zero rows, so getView is not asked for an index into a
        // missing list.
        if(activity.messages == null || activity.messages.size() == 0)
            return 0;
        else
            return activity.messages.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself, not the Msg; callers must read activity.messages to get the
        // item.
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
        MsgViewHolder msgviewholder;
        if(view == null)
        {
            msgviewholder = new MsgViewHolder(activity);
            view = LayoutInflater.from(activity.context).inflate(R.layout.msg_listitem, null);
            msgviewholder.imageView = (ImageView)view.findViewById(R.id.img);
            msgviewholder.titleView = (TextView)view.findViewById(R.id.title);
            msgviewholder.timeView = (TextView)view.findViewById(R.id.date);
            msgviewholder.contentView = (TextView)view.findViewById(R.id.desc);
            view.setTag(msgviewholder);
        } else
        {
            msgviewholder = (MsgViewHolder)view.getTag();
        }
        Msg msg = activity.messages.get(i);
        // An empty title falls back to a fixed default title string.
        if(TextUtils.isEmpty(msg.getTitle()))
            msgviewholder.titleView.setText("\u4FE1\u606F\u63D0\u9192");
        else
            msgviewholder.titleView.setText(msg.getTitle());
        // Each bind sets every text view, so a recycled row keeps no text from an earlier message.
        msgviewholder.timeView.setText(activity.dateFormat.format(msg.getCreateTime()));
        msgviewholder.contentView.setText(msg.getMessageContent());
        return view;
    }
}
