package com.fenveto.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class FullSkipInputStream extends FilterInputStream {
	public FullSkipInputStream(InputStream in) {
		super(in);
	}

	@Override
	public long skip(long n) throws IOException {
		long m = 0L;
		while (m < n) {
			long _m = in.skip(n - m);
			if (_m == 0L) {
				// skip() made no progress: read one byte to detect end of stream
				if (read() < 0) {
					break;
				}
				_m = 1L;
			}
			m += _m;
		}
		return m;
	}
}
