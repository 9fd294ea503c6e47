// Stand-in for the Aliyun OSS SDK (old 1.x API): an object of bytes to upload to a bucket through the
// OSSService stand-in (PUT to the server stand-in); its resource URL serves it back.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;

import java.io.IOException;

public class OSSData {

	private final OSSService service;
	private final OSSBucket bucket;
	private final String objectKey;
	private byte[] data;
	private String contentType;

	public OSSData(OSSService service, OSSBucket bucket, String objectKey) {
		this.service = service;
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public void setData(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	/** Blocks until stored: call it off the main thread. */
	public void upload() throws IOException {
		service.put(bucket, objectKey, data, contentType);
	}

	public String getResourceURL() {
		return service.resourceUrl(bucket, objectKey);
	}
}
