package com.mimenix.one;

import android.app.Activity;

public class VegaSdkHelper {
	private static Activity sActivity;
	private static SdkUIHandler sHandler;

	/**
	 * Must run before quitApp, which throws while these fields are still null.
	 */
	public static void init(Activity activity, SdkUIHandler handler) {
		sActivity = activity;
		sHandler = handler;
	}

	// May be called from the game's GL thread, so the activity finishes on the UI thread.
	public static void quitApp() {
		sHandler.post(sActivity::finish);
	}
}
