// Stand-in for the Aliyun OSS SDK (old 1.x API): a bucket, named in the URLs of its objects on the
// server stand-in (see OSSService); its ACL and host id are kept and address nothing here.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.model.AccessControlList;

public class OSSBucket {

	private final String bucketName;
	private AccessControlList acl;
	private String hostId;

	public OSSBucket(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketACL(AccessControlList acl) {
		this.acl = acl;
	}

	public void setBucketHostId(String hostId) {
		this.hostId = hostId;
	}
}
