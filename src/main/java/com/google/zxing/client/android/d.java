package com.google.zxing.client.android;

/**
 * What the scan screen hands on: a(String) the text of a decoded code; a() when a code is found but
 * its check fails, b() when a code is found but its format cannot be read.
 */
public interface d {
	void a();

	void a(String text);

	void b();
}
