// Stand-in for the Aliyun OSS SDK (old 1.x API): the access of stored objects. The server stand-in
// serves every object it stores, so only the public-read level exists.
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
	PUBLIC_READ
}
