// Stand-in for the Aliyun OSS SDK (old 1.x API): the app's signer of requests. The OSSService
// stand-in asks it for each upload's Authorization value, giving the parts of the request it signs:
// method, Content-MD5, Content-Type, Date, the x-oss- headers (none) and the resource /bucket/key.
package com.alibaba.sdk.android.oss.util;

public interface TokenGenerator {

	String generateToken(String httpMethod, String contentMd5, String contentType, String date,
			String ossHeaders, String resource);
}
