package com.zenbetra.member.user;

import android.util.Base64;

import com.alibaba.sdk.android.oss.util.TokenGenerator;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the avatar bucket's requests with the app's own access key (ORIGIN_AKSK): "OSS <key>:"
 * plus the Base64 HMAC-SHA1 of the request's method, MD5, type, date, OSS headers and resource.
 */
class OssTokenGenerator implements TokenGenerator {
	static final String ACCESS_KEY = "YOUR_OSS_ACCESS_KEY";
	static final String SECRET_KEY = "YOUR_OSS_SECRET_KEY";

	final UserInfoActivity activity;

	OssTokenGenerator(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource) {
		String content = httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n" + ossHeaders + resource;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "HmacSHA1"));
			byte[] sign = mac.doFinal(content.getBytes("UTF-8"));
			return "OSS " + ACCESS_KEY + ":" + Base64.encodeToString(sign, Base64.NO_WRAP);
		} catch (Exception e) {
			activity.logger.trackError("zz oss token error " + e);
			return null;
		}
	}
}
