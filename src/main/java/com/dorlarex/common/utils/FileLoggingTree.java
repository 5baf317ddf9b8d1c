/*
 * A Timber tree that sends debug, info, warn and error messages to an SLF4J logger as "tag:
 * message" and drops verbose ones.
 */
package com.dorlarex.common.utils;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class FileLoggingTree extends Timber.DebugTree {

	static Logger mLogger = LoggerFactory.getLogger(FileLoggingTree.class);

	public FileLoggingTree() {
		super();
	}

	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		if (priority == Log.VERBOSE) {
			return;
		}

		// The Throwable t is not passed on, only the text; priorities such as ASSERT match no case
		// and are dropped.
		message = tag + ": " + message;

		switch (priority) {
		case Log.ERROR:
			mLogger.error(message);
			break;
		case Log.WARN:
			mLogger.warn(message);
			break;
		case Log.INFO:
			mLogger.info(message);
			break;
		case Log.DEBUG:
			mLogger.debug(message);
			break;
		}
	}

}
