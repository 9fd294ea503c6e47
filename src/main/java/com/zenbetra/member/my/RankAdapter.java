/*
 * Lists rankings for RankFragment, taking rows first from the ranking's myself list and then from
 * its other list. Each row shows the rank, name, score and avatar, with a progress bar scaled
 * against the fragment's topScore. Rows are recycled through a RankViewHolder kept as the view
 * tag.
 */
package com.zenbetra.member.my;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.NumberRank;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RankAdapter extends BaseAdapter {
	final RankFragment fragment;
	
	public RankAdapter(RankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The count is the sum of both lists, with a null list treated as empty; a null ranking
		// gives zero rows.
		int size = 0;
		if(fragment.ranking != null){
			int ins = fragment.ranking.myself == null ? 0 : fragment.ranking.myself.size();
			int out = fragment.ranking.other == null ? 0 : fragment.ranking.other.size();
			size = ins + out;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		if(convertView == null) {
			holder = new RankViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.listitem_ranking, null);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.headImageView);
			holder.rankView = (TextView)convertView.findViewById(R.id.rankText);
			holder.nameView = (TextView)convertView.findViewById(R.id.fcNameText);
			holder.scoreView = (TextView)convertView.findViewById(R.id.scoreText);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.userProgressBar);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder)convertView.getTag();
		}
		NumberRank nrank;
		// Rows below myself's size come from myself, and later rows are shifted by that size, so
		// with one myself entry row 3 is other.get(2).
		if(fragment.ranking.myself != null && fragment.ranking.myself.size() > index) {
			nrank = fragment.ranking.myself.get(index);
		} else {
			int ins = fragment.ranking.myself == null ? 0 : fragment.ranking.myself.size();
			nrank = fragment.ranking.other.get(index - ins);
		}
		holder.rankView.setText(nrank.getRank());
		// The first three ranks are drawn in the blue color and every other rank in gray.
		if("1".equals(nrank.getRank()) || "2".equals(nrank.getRank()) || "3".equals(nrank.getRank())) {
			holder.rankView.setTextColor(fragment.getResources().getColor(R.color.main_blue));
		} else {
			holder.rankView.setTextColor(fragment.getResources().getColor(R.color.text_gray));
		}
		holder.nameView.setText(nrank.getUserName());
		holder.scoreView.setText(nrank.getNumber());
		// The bar is only computed when there is a number and topScore is above zero, which avoids
		// dividing by zero. Otherwise it is reset to zero.
		if(!TextUtils.isEmpty(nrank.getNumber()) && fragment.topScore > 0) {
			// The bar shows an integer percent of topScore, capped at 100, so a score of 45 with
			// topScore 60 gives 75; the number must be numeric.
			int percent = Integer.parseInt(nrank.getNumber()) * 100 / fragment.topScore;
			percent = percent > 100 ? 100 : percent;
			holder.progressBar.setProgress(percent);
		} else {
			holder.progressBar.setProgress(0);
		}
		// The default avatar is set first, so a recycled row never keeps the previous user's
		// picture when the new URL is missing or not http.
		holder.avatarView.setImageResource(R.drawable.avatar_head);
		if(!TextUtils.isEmpty(nrank.getHeadimgur()) && nrank.getHeadimgur().startsWith("http")){
			ImageLoader.getInstance().displayImage(nrank.getHeadimgur(), holder.avatarView, fragment.avatarOptions);
		}
		return convertView;
	}

}
