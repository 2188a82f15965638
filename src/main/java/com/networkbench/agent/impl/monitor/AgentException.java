/*
 * Carries an error key and turns it into a readable message from an assets properties table, which
 * loadErrorDefinitions must load first.
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Properties;

/**
 * Extends Throwable rather than Exception, so a catch (Exception e) block does not catch it.
 */
public class AgentException extends Throwable {

	private static final long serialVersionUID = 1L;
	private String errorKey;
	private static String DEFAULT_MESSAGE = "Unknow error!";
	private static Properties errorDefinitions;

	/**
	 * A null or empty key gives the default text, a loaded key gives its value with double quotes
	 * stripped, and any other key is returned as is.
	 */
	private String lookupMessage(String key) {
		if (TextUtils.isEmpty(key)) {
			return DEFAULT_MESSAGE;
		}
		if (errorDefinitions != null && errorDefinitions.containsKey(key)) {
			return errorDefinitions.getProperty(key).replace("\"", "");
		} else {
			return key;
		}
	}

	@Override
	public String toString() {
		return lookupMessage(errorKey);
	}

	public AgentException(String key) {
		errorKey = key;
	}

	public static void loadErrorDefinitions(Context context) {
		errorDefinitions = new Properties();
		try {
			errorDefinitions.load(context.getAssets().open(
					"error_define.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isNetworkError() {
		return errorKey != null && errorKey.startsWith("network");
	}
}
