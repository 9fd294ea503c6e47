// Stand-in for the Aliyun OSS SDK (old 1.x API): how requests are signed; ORIGIN_AKSK means by the
// app's token generator.
package com.alibaba.sdk.android.oss.model;

public enum AuthenticationType {
	ORIGIN_AKSK
}
