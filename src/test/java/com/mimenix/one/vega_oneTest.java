/*
 * Robolectric tests that start the app's manifest launcher activity and check what it builds and
 * how it reacts. The shared helpers launch it, take its root frame and read log lines; the SDK and
 * native-bridge classes log each call they get, so the logs show which calls were made and in what
 * order. Each test drives the main looper by hand where the activity posts work to it.
 */
package com.mimenix.one;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.easyndk.classes.AndroidNDKHelper;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class vega_oneTest {
	// Android's start: the manifest's launcher activity.
	@SuppressWarnings("unchecked")
	private static ActivityController<vega_one> launch() throws Exception {
		// If the package had no launcher activity, the intent would be null and the next line
		// would throw.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mimenix.one");
		return Robolectric.buildActivity((Class<vega_one>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	private static ViewGroup frame(vega_one activity) {
		// The frame's children are, in order, the text input, the GL view and the splash logo
		// while it is shown.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Test
	public void launchBuildsTheGameScreen() throws Exception {
		vega_one activity = launch().create().get();
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertSame(activity, getStaticField(AndroidNDKHelper.class, "callHandler"));
		// These are the two calls made during creation, so later SDK calls start at log index 2.
		assertEquals(List.of("getInstance YOUR_MERCHANT_ID YOUR_APP_ID 1 YOUR_APP_KEY", "showDownjoyIconAfterLogined false"), messages("Downjoy"));
		ViewGroup frame = frame(activity);
		assertEquals(3, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		// The GL view's private field is read by reflection, to check that it holds the text input
		// at index 0.
		assertSame(frame.getChildAt(0), getField(frame.getChildAt(1), "mEditText"));
		assertNotNull(getField(frame.getChildAt(1), "mRenderer"));
	}

	@Test
	public void emulatorGetsItsGlConfig() throws Exception {
		// With the default build product the chooser is still set, with alpha 0; a product
		// containing "sdk" makes isAndroidEmulator true and raises alpha to 8 and depth to 16.
		Object chooser = getField(frame(launch().create().get()).getChildAt(1), "mEGLConfigChooser");
		assertEquals(0, (int) getField(chooser, "mAlphaSize"));
		ShadowBuild.setProduct("sdk_gphone64_x86_64");
		chooser = getField(frame(launch().create().get()).getChildAt(1), "mEGLConfigChooser");
		assertEquals(8, (int) getField(chooser, "mAlphaSize"));
		assertEquals(16, (int) getField(chooser, "mDepthSize"));
	}

	@Test
	public void splashShowsBothLogosThenTheGame() throws Exception {
		ViewGroup frame = frame(launch().create().get());
		ImageView vendorLogo = (ImageView) frame.getChildAt(2);
		assertEquals(R.drawable.dcn_vega_logo, shadowOf(vendorLogo.getDrawable()).getCreatedFromResId());
		// Tasks run one at a time, so the loop stops when the first logo is removed, before the
		// later posted step removes the second.
		while (vendorLogo.getParent() != null)
			shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(R.drawable.dcn_dj_logo2, shadowOf(frame.getChildAt(2).getBackground()).getCreatedFromResId());
		ShadowLooper.idleMainLooper();
		// Once the queue is drained, only the text input and the GL view remain.
		assertEquals(2, frame.getChildCount());
	}

	@Test
	public void systemInfoAnswersTheNamedFunction() throws Exception {
		launch().create();
		vega_one receiver = getStaticField(AndroidNDKHelper.class, "callHandler");
		receiver.getSystemInfo(new JSONObject().put("to_be_called", "onSystemInfo"));
		receiver.getSystemInfo(new JSONObject());
		// Both calls send null parameters, and a request without the key gives a null method name.
		assertEquals(List.of("onSystemInfo null", "null null"), messages("AndroidNDKHelper"));
	}

	@Test
	public void backKeyQuitsOnTheUiThread() throws Exception {
		vega_one activity = launch().setup().get();
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The finish is posted to the UI handler, so it takes effect only after the looper runs.
		assertFalse(activity.isFinishing());
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTheSdkAndEndsTheProcess() throws Exception {
		launch().setup().pause().destroy();
		assertEquals(List.of("resume", "pause", "destroy"), messages("Downjoy").subList(2, 5));
		// ShadowProcess records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
