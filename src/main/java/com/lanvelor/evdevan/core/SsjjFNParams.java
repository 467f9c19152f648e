/*
 * Chainable string map: put returns this, a repeated key keeps its last value, and get returns
 * null for an absent key.
 */
package com.lanvelor.evdevan.core;

import java.util.HashMap;

/**
 * String values by key, handed between the game and the SDK's extra functions.
 */
public class SsjjFNParams {
	private final HashMap<String, String> mValues = new HashMap<String, String>();

	public SsjjFNParams put(String key, String value) {
		mValues.put(key, value);
		return this;
	}

	public String get(String key) {
		return mValues.get(key);
	}
}
