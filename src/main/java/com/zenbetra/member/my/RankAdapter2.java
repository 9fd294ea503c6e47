/*
 * List adapter for a ranking screen. Rows list rankingVo.myself entries first, then
 * rankingVo.other entries. Each row shows the rank number, user name, the cariello value trimmed
 * to two decimals, a progress bar relative to topValue, and an avatar.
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
import com.zenbetra.member.msg.CarielloRank;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RankAdapter2 extends BaseAdapter {

	final RankFragment2 convert;

	public RankAdapter2(RankFragment2 convert) {
		this.convert = convert;
	}

	@Override
	public int getCount() {
		int size = 0;
		if(convert.rankingVo != null){
			// Either list may be null and then counts as zero, so the count is the sum of their
			// sizes.
			int mnscnt= convert.rankingVo.myself == null ? 0 : convert.rankingVo.myself.size();
			int rankcnt = convert.rankingVo.other ==null ? 0 : convert.rankingVo.other.size();
			size = mnscnt + rankcnt;	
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
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder2 holder;

		if (convertView == null) {
			holder = new RankViewHolder2(convert);
			// Rows are inflated without a parent; the holder is stored as the tag so recycled rows
			// reuse their looked-up views.
			convertView = LayoutInflater.from(convert.activity).inflate(R.layout.rank_list_item, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.img_avatar);
			holder.rankText = (TextView) convertView.findViewById(R.id.rank_id);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			// 成就名字
			holder.carielloText = (TextView) convertView.findViewById(R.id.achievement);
			// 进度条
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder2) convertView.getTag();
		}
		
		
		CarielloRank rank = null;
		// Positions below myself's size come from myself; later ones are offset into other. For
		// example, with myself size 2, position 3 reads other.get(1).
		if(convert.rankingVo.myself != null && convert.rankingVo.myself.size() > position){
			rank = convert.rankingVo.myself.get(position);
		}else{
			int host = convert.rankingVo.myself == null ? 0:convert.rankingVo.myself.size();
			rank = convert.rankingVo.other.get(position - host);
		}
		
		holder.rankText.setText(rank.getRank());
		// Ranks "1" to "3" get the red color and all others rank_grey. The color is set on every
		// bind because recycled rows keep their last color.
		if ("1".equals(rank.getRank()) || "2".equals((rank.getRank())) || "3".equals(rank.getRank())) {
			holder.rankText.setTextColor(convert.getResources().getColor(R.color.red));
		} else {
			holder.rankText.setTextColor(convert.getResources().getColor(R.color.rank_grey));
		}
		holder.nameText.setText(rank.getUserName());
		String achivName = rank.getCariello();
		if (!TextUtils.isEmpty(achivName)) {
			// The value is cut to two digits after the first dot: "12.3456" has the dot at 2, and
			// 5 < 7, so it becomes "12.34". "12.3" stays whole, and a leading dot (index 0) is
			// left untouched.
			int index = achivName.indexOf(".");
			if (index > 0) {
				if (index + 3 < achivName.length()) {
					achivName = achivName.substring(0, index + 3);
				}
			}
		}
		holder.carielloText.setText(achivName);
		
		if (!TextUtils.isEmpty(rank.getCariello()) && convert.topValue > 0) {
			// Progress is the untrimmed value as a percent of topValue, capped at 100. For
			// example, 45.5 against 91 gives 50. An empty value or a topValue of 0 or less gives
			// 0.
			int progress = (int) ((Float.parseFloat(rank.getCariello()) * 100) / convert.topValue);
			if (progress > 100) {
				progress = 100;
			}
			holder.progressBar.setProgress(progress);
		} else {
			holder.progressBar.setProgress(0);
		}

		// 默认头像
		holder.avatarView.setImageResource(R.drawable.user_default_img);
		if (!TextUtils.isEmpty(rank.getHeadimgur()) && rank.getHeadimgur().startsWith("http")) {
			ImageLoader.getInstance().displayImage(rank.getHeadimgur(), holder.avatarView, convert.imageOptions);
		}
		
		return convertView;
	}
}
