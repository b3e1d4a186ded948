package com.mimenix.one;

import android.app.Activity;
import android.os.Handler;

// Runs the SDK's UI work, such as quitting, on the activity's UI thread.
public class SdkUIHandler extends Handler {
	public SdkUIHandler(Activity activity) {
		// Bound to the main looper, so tasks posted from any thread run there in order.
		super(activity.getMainLooper());
	}
}
