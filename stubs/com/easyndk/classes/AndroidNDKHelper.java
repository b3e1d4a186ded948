/* Stand-in for the bridge to the game's native side, which here is the empty stand-in library: messages to C++ are logged. */
package com.easyndk.classes;

import android.util.Log;
import org.json.JSONObject;

public class AndroidNDKHelper {
	private static Object callHandler;

	public static void SetNDKReciever(Object receiver) {
		callHandler = receiver;
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList) {
		Log.i("AndroidNDKHelper", methodToCall + " " + paramList);
	}
}
