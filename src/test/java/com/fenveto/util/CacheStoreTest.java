/*
 * Treats CacheStore as a key-value store: an unknown key gives null, a second put under the same
 * key replaces the first, and other keys are not affected.
 */
package com.fenveto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenbetra.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Replies cached by key in the CACHE_DATA table. */
@RunWith(AppTestRunner.class)
public class CacheStoreTest {

	@Test
	public void putsAndGetsAReplyByKeyTheLastPutWinning() {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(CacheStore.getCache(context, "personal/myWallet/none"));
		CacheStore.putCache(context, "personal/myWallet/u1", "{\"code\":\"100200\"}");
		// This replaces the 100200 reply stored for u1; the assertion below expects only 100201.
		CacheStore.putCache(context, "personal/myWallet/u1", "{\"code\":\"100201\"}");
		CacheStore.putCache(context, "homePage/getActivityList", "[]");
		assertEquals("{\"code\":\"100201\"}", CacheStore.getCache(context, "personal/myWallet/u1"));
		assertEquals("[]", CacheStore.getCache(context, "homePage/getActivityList"));
	}
}
