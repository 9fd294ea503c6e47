// Stand-in for the Aliyun OSS SDK (old 1.x API): hands out the one OSSService (see OSSService).
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {

	private static final OSSService SERVICE = new OSSService();

	public static OSSService getService() {
		return SERVICE;
	}
}
