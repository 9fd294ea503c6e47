package com.zenbetra.member;

import com.zenbetra.member.api.ActivationService;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import standin.server.StandInServer;

/**
 * Runs a test against the server stand-in: starts it on a free port, points the server setting
 * (member.server.base) and the WeChat sign-in setting (member.weixin.base) at it, and afterwards
 * stops it and restores the settings.
 */
public class StandInRule extends ExternalResource {
	private StandInServer server;
	private String savedBase;
	private String savedWeixinBase;

	public StandInServer server() {
		return server;
	}

	@Override
	protected void before() throws Exception {
		// A sync an earlier test left unfinished would keep this test's sync from starting, and
		// the VIP card an earlier test loaded would stand for this test's user.
		DataSyncManager.syncing = false;
		Field vipService = ActivationService.class.getDeclaredField("instance");
		vipService.setAccessible(true);
		vipService.set(null, null);
		server = StandInServer.start(0);
		savedBase = System.setProperty("member.server.base", server.getBaseUrl());
		savedWeixinBase = System.setProperty("member.weixin.base", server.getWeixinBaseUrl());
	}

	@Override
	protected void after() {
		System.setProperty("member.server.base", savedBase);
		System.setProperty("member.weixin.base", savedWeixinBase);
		server.stop();
	}
}
