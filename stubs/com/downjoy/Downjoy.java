/* Stand-in for the distributor's login and payment SDK, which can't be had here: it logs what the game tells it. */
package com.downjoy;

import android.content.Context;
import android.util.Log;

public class Downjoy {
	private static final String TAG = "Downjoy";

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		Log.i(TAG, "getInstance " + merchantId + " " + appId + " " + serverSeqNum + " " + appKey);
		return new Downjoy();
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		Log.i(TAG, "showDownjoyIconAfterLogined " + show);
	}

	public void resume(Context context) {
		Log.i(TAG, "resume");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
