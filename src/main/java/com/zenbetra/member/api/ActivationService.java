package com.zenbetra.member.api;

import android.content.Context;

import com.zenbetra.member.msg.VipCardResp;

/**
 * Holds the VIP card of the stored user and runs its load and activation tasks.
 */
public class ActivationService {
	private static ActivationService instance;
	VipCardResp vipCard;

	public static synchronized ActivationService getInstance() {
		if (instance == null) {
			instance = new ActivationService();
		}
		return instance;
	}

	public VipCardResp getVipCardResp() {
		return vipCard;
	}

	/** Loads the card, from the cache first and then from the server. */
	public void loadVipCard(Context context, ResultCallback callback) {
		new VipInfoTask(this, context, callback).execute();
	}

	public void fetch(Context context, ResultCallback callback) {
		loadVipCard(context, callback);
	}

	/** Reloads the card after an activation. */
	public void activate(Context context, ResultCallback callback) {
		loadVipCard(context, callback);
	}

	public void activate(Context context, ResultCallback callback, String activationCode) {
		new VipActivateTask(this, context, callback, activationCode).execute();
	}
}
