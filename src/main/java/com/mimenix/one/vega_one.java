/*
 * Android activity hosting a cocos2d-x JS game: it loads the native engine library, stacks a
 * text-input view, the GL surface and two splash logos in one FrameLayout, then plays the logos
 * one after the other before revealing the game. Native code reaches Java through
 * AndroidNDKHelper, which gets this activity as its receiver, and getSystemInfo answers by
 * messaging back a function named in its JSON argument. The downjoy SDK object is created in
 * onCreate, resumed and paused with the activity, and torn down in onDestroy, which then kills the
 * process.
 */
package com.mimenix.one;

import android.os.Bundle;
import android.os.PowerManager;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.downjoy.Downjoy;
import com.easyndk.classes.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONException;
import org.json.JSONObject;

public class vega_one extends Cocos2dxActivity{
	static {
        // Runs when the class loads, so the engine's native code is present before any
        // Cocos2dxActivity callback needs it.
        System.loadLibrary("cocos2djs");
    }
	
	protected PowerManager.WakeLock mWakeLock = null;
	private Downjoy downjoy;
	
	private SdkUIHandler mHandler;
	//增加dj的LOGO部分动画
	private ImageView cpLogo, distLogo;
	private FrameLayout.LayoutParams logoLayoutParms;
	private FrameLayout framelayout;
	
    protected void onCreate(final Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	// Registers this activity as the receiver for messages sent from native code.
    	AndroidNDKHelper.SetNDKReciever(this);
    	mHandler = new SdkUIHandler(this);
    	// VegaSdkHelper gets the activity and the handler, since it is used later in onKeyDown to
    	// quit the app.
    	VegaSdkHelper.init(vega_one.this,mHandler);
    	 
		downjoy = Downjoy.getInstance(this,"YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY");
		downjoy.showDownjoyIconAfterLogined(false);
    }
    
    @Override
    public void init(){
    	ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
    	                          ViewGroup.LayoutParams.FILL_PARENT);
    	framelayout = new FrameLayout(this);
    	framelayout.setLayoutParams(framelayout_params);

    	ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
    	                          ViewGroup.LayoutParams.WRAP_CONTENT);
    	Cocos2dxEditText edittext = new Cocos2dxEditText(this);
    	edittext.setLayoutParams(edittext_layout_params);

    	// The edit text is added before the GL surface, so the surface is drawn above it.
    	framelayout.addView(edittext);                  
    	
    	mGLSurfaceView = this.onCreateView();
    	framelayout.addView(mGLSurfaceView);
    	                                  
    	// On an emulator the GL config is set to 8 bits per RGBA channel, a 16-bit depth buffer
    	// and no stencil buffer.
    	if (isAndroidEmulator())
    	   mGLSurfaceView.setEGLConfigChooser(8 , 8, 8, 8, 16, 0);                 
    	 
    	mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
    	mGLSurfaceView.setCocos2dxEditText(edittext);
    	 
    	// cp(游戏厂商)的LOGO展示
    	logoLayoutParms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    	cpLogo = new ImageView(this);
    	cpLogo.setScaleType(ScaleType.CENTER_CROP);
    	cpLogo.setLayoutParams(logoLayoutParms);
    	cpLogo.setImageResource(R.drawable.dcn_vega_logo);
    	// Added last, so the logo covers the game surface until it is removed.
    	framelayout.addView(cpLogo);
    	// 动画
    	Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.splash);
    	
    	logoAnim.setAnimationListener(new AnimationListener() {

    	@Override
    	public void onAnimationStart(Animation animation) {
    	}

    	@Override
    	public void onAnimationRepeat(Animation animation) {
    	}

    	@Override
    	public void onAnimationEnd(Animation animation) {
    	// Removing the first logo and only then adding the second makes the two splashes play in
    	// sequence and never overlap.
    	framelayout.removeView(cpLogo); // 动画放完之后，移除VIEW
    	// dj的LOGO展示
    	distLogo = new ImageView(vega_one.this.getContext());
    	distLogo.setLayoutParams(logoLayoutParms);
    	distLogo.setBackgroundResource(R.drawable.dcn_dj_logo2);	
    	framelayout.addView(distLogo);
    	// A fresh animation from the same splash resource gives the second logo the same timing as
    	// the first.
    	Animation logoAnim = AnimationUtils.loadAnimation(vega_one.this.getContext(), R.anim.splash);
    	distLogo.startAnimation(logoAnim);
    	// dj的LOGO展示完后移除
    	logoAnim.setAnimationListener(new AnimationListener() {
    	@Override
    	public void onAnimationStart(Animation animation) {
    	}

    	@Override
    	public void onAnimationRepeat(Animation animation) {
    	}

    	@Override
    	public void onAnimationEnd(Animation animation) {
    	framelayout.removeView(distLogo); // 展示结束后移除
    	}
    	});
    	}
    	});
    	cpLogo.startAnimation(logoAnim);
    	setContentView(framelayout); 
    }
    
    // get system info
    public void getSystemInfo(JSONObject param) 
    {
    	String CPPFunctionToBeCalled = null ;
     		
    	try {
    		// Reads the name of the native function that should receive the reply.
    		CPPFunctionToBeCalled = param.getString("to_be_called");
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
     	
    	// Sends no payload, only a call to the named native function.
    	AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, null);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled, so the base class never sees it and quitting
        // is left to VegaSdkHelper.
        boolean ret = true; 
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
      	  VegaSdkHelper.quitApp();
      	  break;
    default:
        ret = super.onKeyDown(keyCode, event);
        break;
        }

        return ret;
    }
    
    protected void onResume()
    {
    	super.onResume();
		if (downjoy != null)
			downjoy.resume(this);
	}

	protected void onPause()
    {
		super.onPause();
		if (downjoy != null)
			downjoy.pause();
	}

	protected void onDestroy()
    {
		super.onDestroy();
		// The null check and the reset keep the SDK from being destroyed twice.
		if (downjoy != null)
		{
			downjoy.destroy();
			downjoy = null;
		}
		// Ends the whole process after teardown, so no native engine state outlives the activity.
		Process.killProcess(Process.myPid());
	}
  
}
