/*
 * Shows a fixed list of three payment choices for PayModeActivity. Rows 0 and 1 use the pay_weixin
 * and pay_ali icons and texts. Row 2 is the balance row, and its hint is formatted with
 * activity.defaultValue, the value BalanceLoadTask fills in. The row whose index equals
 * activity.selectedType gets a check icon, so changes to selectedType or defaultValue show on the
 * next redraw.
 */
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
        // The count is fixed at three and depends on no data, so getView's final else branch only
        // ever sees position 2.
        return 3;
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position, the same number that is compared with activity.selectedType.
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
            paymodeviewholder = new PayModeViewHolder(activity);
            view = LayoutInflater.from(activity.context).inflate(R.layout.paymode_listitem, null);
            paymodeviewholder.imageView = (ImageView)view.findViewById(R.id.icon);
            paymodeviewholder.titleView = (TextView)view.findViewById(R.id.title);
            paymodeviewholder.subtitleView = (TextView)view.findViewById(R.id.desc);
            paymodeviewholder.selectedView = (TextView)view.findViewById(R.id.check);
            view.setTag(paymodeviewholder);
        } else
        {
            paymodeviewholder = (PayModeViewHolder)view.getTag();
        }
        if(i == 0)
        {
            paymodeviewholder.imageView.setBackgroundResource(R.drawable.friend_wx);
            paymodeviewholder.titleView.setText(R.string.pay_weixin);
            paymodeviewholder.subtitleView.setText(R.string.pay_weixin_hint);
        } else
        if(i == 1)
        {
            paymodeviewholder.imageView.setBackgroundResource(R.drawable.alipay);
            paymodeviewholder.titleView.setText(R.string.pay_ali);
            paymodeviewholder.subtitleView.setText(R.string.pay_ali_hint);
        } else
        {
            paymodeviewholder.imageView.setBackgroundResource(R.drawable.overage_icon);
            paymodeviewholder.titleView.setText(R.string.pay_overage);
            paymodeviewholder.subtitleView.setText(activity.getResources().getString(R.string.pay_overage_hint, new Object[] {
                activity.defaultValue
            }));
        }
        // Both branches set a background, so a recycled row never keeps a stale check mark.
        if(activity.selectedType == i)
            paymodeviewholder.selectedView.setBackgroundResource(R.drawable.check_icon);
        else
            paymodeviewholder.selectedView.setBackgroundResource(R.drawable.transparent);
        return view;
    }
}
