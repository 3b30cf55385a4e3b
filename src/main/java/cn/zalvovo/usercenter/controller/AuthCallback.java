/*
 * Callers supply only showLoading and hideLoading; they override onStart or onFinish to do
 * anything else around a request.
 */
package cn.zalvovo.usercenter.controller;

/**
 * Progress of a user center request: onStart when it goes out, onFinish when it ended either way;
 * by default they show and hide the caller's loading state.
 */
public interface AuthCallback {

	void showLoading();

	void hideLoading();

	default void onStart() {
		showLoading();
	}

	default void onFinish() {
		hideLoading();
	}
}
