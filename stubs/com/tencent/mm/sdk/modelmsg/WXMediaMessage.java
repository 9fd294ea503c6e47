// Stand-in for the old WeChat SDK's WXMediaMessage: a shared message with its title, description,
// thumbnail and media object.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	/** What a message carries, such as a web page. */
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
