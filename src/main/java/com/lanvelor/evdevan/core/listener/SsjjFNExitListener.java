/*
 * Single callback through which exit reports that it has finished.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNExitListener {
	void onCompleted();
}
