package com.zenbetra.member;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.annotation.Config;

/**
 * The one runner of every test: it keeps org.apache.http out of Robolectric's sandbox, so that
 * httpclient 4.5 on the class path wins over android-all's legacy copies of those classes.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(org.junit.runners.model.FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.build();
	}
}
