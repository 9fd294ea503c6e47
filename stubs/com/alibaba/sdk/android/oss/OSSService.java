// Stand-in for the Aliyun OSS SDK (old 1.x API): a small working replacement that stores objects on
// the server stand-in instead of Aliyun. Contract with the server stand-in (stubs/standin/server):
//   PUT <serverBase>oss/<bucket>/<objectKey>  with the bytes as body stores the object;
//   GET <serverBase>oss/<bucket>/<objectKey>  serves it back; that URL is the object's resource URL.
// <serverBase> is the app's server setting, HttpUtil.getBaseUrl() (system property member.server.base,
// default the app's given address), with a trailing "/". The PUT carries Content-Type, Content-MD5, Date (from the custom
// standard time when one is set) and, when a token generator is set, Authorization = its token; the
// host ids, ACLs and authentication type are kept for the app but address nothing here.
// Upload: getOssData(bucket, key), then setData(bytes, type) and upload() on a worker thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.util.OSSLog;
import com.alibaba.sdk.android.oss.util.TokenGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSService {

	private Context context;
	private String hostId;
	private AccessControlList acl;
	private AuthenticationType authenticationType;
	private TokenGenerator tokenGenerator;
	private long clockOffsetMillis;
	private ClientConfiguration configuration = new ClientConfiguration();

	OSSService() {
	}

	public void setApplicationContext(Context context) {
		this.context = context;
	}

	public void setGlobalDefaultHostId(String hostId) {
		this.hostId = hostId;
	}

	public void setGlobalDefaultACL(AccessControlList acl) {
		this.acl = acl;
	}

	public void setAuthenticationType(AuthenticationType type) {
		authenticationType = type;
	}

	public void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
		tokenGenerator = generator;
	}

	/** The server's time in seconds since the epoch: request dates follow it from now on. */
	public void setCustomStandardTimeWithEpochSec(long epochSec) {
		clockOffsetMillis = epochSec * 1000 - System.currentTimeMillis();
	}

	public void setClientConfiguration(ClientConfiguration configuration) {
		this.configuration = configuration;
	}

	public OSSBucket getOssBucket(String bucketName) {
		return new OSSBucket(bucketName);
	}

	public OSSData getOssData(OSSBucket bucket, String objectKey) {
		return new OSSData(this, bucket, objectKey);
	}

	/** The URL an object is stored at and served from. */
	public String resourceUrl(OSSBucket bucket, String objectKey) {
		String base = com.fenveto.util.HttpUtil.getBaseUrl();
		return (base.endsWith("/") ? base : base + "/") + "oss/" + bucket.getBucketName() + "/" + objectKey;
	}

	/** Stores data under the object's URL (PUT); a reply other than 2xx is an IOException. */
	public void put(OSSBucket bucket, String objectKey, byte[] data, String contentType) throws IOException {
		String url = resourceUrl(bucket, objectKey);
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String date = format.format(new Date(System.currentTimeMillis() + clockOffsetMillis));
		String md5;
		try {
			md5 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(data), Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(configuration.getConnectTimeout());
			connection.setReadTimeout(configuration.getSocketTimeout());
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(data.length);
			connection.setRequestProperty("Content-Type", contentType);
			connection.setRequestProperty("Content-MD5", md5);
			connection.setRequestProperty("Date", date);
			if (tokenGenerator != null) {
				connection.setRequestProperty("Authorization", tokenGenerator.generateToken("PUT", md5, contentType,
						date, "", "/" + bucket.getBucketName() + "/" + objectKey));
			}
			OutputStream out = connection.getOutputStream();
			out.write(data);
			out.close();
			int code = connection.getResponseCode();
			OSSLog.log("PUT " + url + " -> " + code);
			if (code / 100 != 2) {
				throw new IOException("OSS upload failed: HTTP " + code + " for " + url);
			}
		} finally {
			connection.disconnect();
		}
	}
}
