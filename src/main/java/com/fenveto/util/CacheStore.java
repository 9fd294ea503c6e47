/*
 * Stores and reads string values by key in the CacheData table, through the application's DAO
 * session.
 */
package com.fenveto.util;

import android.content.Context;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.CacheData;
import com.zenbetra.member.dao.CacheDataDao;

public class CacheStore {
	/**
	 * 读取配置
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getCache(Context context, String key) {
		CacheDataDao dao = MyApplication.getDaoSession(context).getCacheDataDao();
		// Returns null when no row exists for the key.
		CacheData data = dao.load(key);
		return data != null ? data.getData() : null;
	}

	/**
	 * 保存配置
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putCache(Context context, String key, String value) {
		CacheDataDao dao = MyApplication.getDaoSession(context).getCacheDataDao();
		// Deleting first keeps one row per key. expired_time records the write time in
		// milliseconds.
		dao.deleteByKey(key);

		CacheData data = new CacheData();
		data.setData(value);
		data.setKey(key);
		data.setExpired_time(System.currentTimeMillis());

		dao.insert(data);
	}
}
