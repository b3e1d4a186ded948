/* Stand-in for the cocos2d-x engine's Java side, which is not rebuilt here: onCreate hands the content to init(). */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	protected Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public abstract void init();

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public boolean isAndroidEmulator() {
		return Build.PRODUCT.contains("sdk");
	}

	public Context getContext() {
		return this;
	}
}
