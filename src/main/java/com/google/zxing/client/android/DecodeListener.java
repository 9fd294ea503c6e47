package com.google.zxing.client.android;

/**
 * What the scan screen hands on: onDecoded(String) the text of a decoded code; onChecksumError() when a
 * code is found but its check fails, onFormatError() when a code is found but its format cannot be read.
 */
public interface DecodeListener {
	void onChecksumError();

	void onDecoded(String text);

	void onFormatError();
}
