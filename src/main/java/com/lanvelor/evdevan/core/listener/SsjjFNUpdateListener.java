/*
 * Outcomes of checkAndUpdateVersion, one method per case, so an implementer must supply a body for
 * every case.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNUpdateListener {
	void onNotSDCard();

	void onNotNewVersion();

	void onNormalUpdateLoading();

	void onForceUpdateLoading();

	void onNetWorkError();

	void onException(String errorMsg);

	void onCheckVersionFailure();

	void onCancelNormalUpdate();

	void onCancelForceUpdate();
}
