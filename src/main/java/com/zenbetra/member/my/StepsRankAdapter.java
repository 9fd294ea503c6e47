/*
 * Feeds the steps ranking list from the fragment's rankingData as one flat sequence, with the
 * myself entries first and the other entries after them. Each row shows the rank, name, step
 * count, an avatar loaded by URL and a progress bar scaled against the fragment's maxSteps, which
 * setRankingData takes from the top-ranked entry. The fragment calls notifyDataSetChanged after
 * replacing rankingData. Rows are recycled through StepsRankViewHolder tags.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetra.member.msg.StepsRank;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StepsRankAdapter extends BaseAdapter {

	public StepsRankAdapter(StepsRankFragment host) {
		super();
		this.fragment = host;
	}

	final StepsRankFragment fragment;

	@Override
	public int getCount() {
		// The count is the sum of both list sizes, with a null list counted as empty; for example,
		// 1 own entry and 20 others give 21 rows, and no rankingData gives 0.
		if (fragment.rankingData != null) {
			int mmc = fragment.rankingData.myself == null ? 0
					: fragment.rankingData.myself.size();
			int oc = fragment.rankingData.other == null ? 0
					: fragment.rankingData.other.size();
			return mmc + oc;
		}
		return 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		StepsRankViewHolder holder = null;
		if (convertView == null) {
			holder = new StepsRankViewHolder(fragment);
			LayoutInflater inflater = LayoutInflater
					.from(fragment.activity);
			convertView = inflater.inflate(R.layout.rank_listitem, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.portrait);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.no);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name);
			holder.stepsText = (TextView) convertView
					.findViewById(R.id.num);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progress);
			convertView.setTag(holder);
		} else {
			holder = (StepsRankViewHolder) convertView.getTag();
		}
		StepsRank stepsRank = null;
		// Positions below the size of myself index into myself; the rest are offset by that size
		// into other, so with 1 own entry position 5 reads other.get(4).
		if (fragment.rankingData.myself != null
				&& fragment.rankingData.myself.size() > position) {
			stepsRank = fragment.rankingData.myself.get(position);
		} else {
			int mmc = fragment.rankingData.myself == null ? 0
					: fragment.rankingData.myself.size();
			stepsRank = fragment.rankingData.other.get(position - mmc);
		}
		holder.rankText.setText(stepsRank.getRank());
		// Ranks "1" to "3" get the red color and all others get the grey one. Both branches set a
		// color because the row may be recycled.
		if ("1".equals(stepsRank.getRank()) || "2".equals(stepsRank.getRank())
				|| "3".equals(stepsRank.getRank())) {
			// 排名前3
			holder.rankText.setTextColor(fragment.getResources().getColor(
					R.color.font_color_red));
		} else {
			holder.rankText.setTextColor(fragment.getResources().getColor(
					R.color.font_color_999));
		}
		holder.nameText.setText(stepsRank.getUserName());
		holder.stepsText.setText(stepsRank.getSteps());
		// The bar is reset to 0 when steps is empty or maxSteps is 0, which also avoids
		// dividing by zero. Example: 4500 steps with maxSteps 9000 gives 50.
		if (!TextUtils.isEmpty(stepsRank.getSteps())
				&& fragment.maxSteps > 0) {
			int percent = Integer.parseInt(stepsRank.getSteps()) * 100
					/ fragment.maxSteps;
			// Values above maxSteps are capped at a full bar; for example, 9500 steps with
			// maxSteps 9000 gives 105, and the bar shows 100.
			if (percent <= 100) {
				holder.progressBar.setProgress(percent);
			} else {
				holder.progressBar.setProgress(100);
			}
		} else {
			holder.progressBar.setProgress(0);
		}
		// The placeholder is set first, so a recycled row does not keep the previous user's avatar
		// while the new one loads, or when the URL is empty or does not start with http.
		holder.avatar.setImageResource(R.drawable.comment_def);
		if (!TextUtils.isEmpty(stepsRank.getHeadimgur())
				&& stepsRank.getHeadimgur().startsWith("http")) {
			ImageLoader.getInstance().displayImage(
					stepsRank.getHeadimgur(), holder.avatar,
					fragment.imageOptions);
		}
		return convertView;
	}
}
