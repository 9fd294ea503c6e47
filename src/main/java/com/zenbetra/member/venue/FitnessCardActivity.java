/*
 * Shows a venue's fitness cards in the FitnesscardFragment placed at R.id.fragment in the layout.
 * onCreate reads the "vo" venue extra and clears the fragment with showCards(null). It starts
 * FitnessCardListTask only when a venue was passed. showCards passes the list and the venue to the
 * fragment and hides its footer.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.VenueDTO;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FitnessCardActivity extends FragmentActivity implements
		View.OnClickListener {
	Context context;
	VenueDTO venue;
	private ImageView backButton;
	Dialog dialog;
	private TextView titleView;
	private Fragment cardFragment;
	boolean isLoading = false;
	boolean isLoaded = false;
	Handler handler = new FitnessCardHandler(this);
	/**
	 * Does nothing unless the layout's fragment is a FitnesscardFragment, which also covers a null
	 * lookup.
	 */
	final void showCards(List<FitnessCard> cards) {
		if (cardFragment instanceof FitnesscardFragment) {
			((FitnesscardFragment)cardFragment).setData(cards, venue);
			((FitnesscardFragment)cardFragment).hideFooter() ;
		}
	}
	private Logger pageTracker;
	@Override
	public void onClick(View v) {
		// Only the back button has a case here.
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_list_activity);
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_card);
		backButton.setOnClickListener(this);
		venue = (VenueDTO) getIntent().getSerializableExtra("vo");
		// The fragment must be looked up before showCards runs, because showCards reads this
		// field.
		cardFragment = getSupportFragmentManager().findFragmentById(R.id.fragment) ;
		showCards(null);
		if (null != venue) {
			new FitnessCardListTask(this).execute("");
		}
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
