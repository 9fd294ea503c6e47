/*
 * An LruCache of strings that sizes each entry by its value's character count, so the limit bounds
 * stored characters.
 */
package com.fenveto.util;

import android.support.v4.util.LruCache;

final class StringLruCache extends LruCache<String, String> {

	StringLruCache(int maxSize) {
        super(maxSize);
    }

	@Override
	protected int sizeOf(String key, String value) {
		return (value).length();
	}
}
