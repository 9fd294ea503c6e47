// Stand-in for the Aliyun OSS SDK (old 1.x API): connection settings. The timeouts apply to the
// uploads; uploads run on the caller's thread and go to the server stand-in by its own scheme, so the
// task count and the tunnel flag take effect nowhere.
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {

	private int connectTimeout = 30 * 1000;
	private int socketTimeout = 30 * 1000;

	public void setConnectTimeout(int millis) {
		connectTimeout = millis;
	}

	public void setSocketTimeout(int millis) {
		socketTimeout = millis;
	}

	public void setMaxConcurrentTaskNum(int count) {
	}

	public void setIsSecurityTunnelRequired(boolean required) {
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}
}
