/*
 * Runs a Cocos2d-x Lua game activity that loads the native engine, keeps the screen dimly awake
 * while in the foreground, and forwards lifecycle events to UCGameSdk. onCreate builds the wake
 * lock and registers the activity with the SDK, onResume and onPause take and drop the lock, and
 * onDestroy shuts the SDK down before the base activity.
 */
package com.mf.sglm._360;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import cn.uc.gamesdk.jni.UCGameSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SGLM extends Cocos2dxActivity {
    /**
     * Logs appear under the base class's simple name, Cocos2dxActivity, not SGLM.
     */
    private static final String TAG = Cocos2dxActivity.class.getSimpleName();

    static {
    	System.loadLibrary("cocos2dlua");
    }
    
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "=== onCreate() ===");
		super.onCreate(savedInstanceState);
		powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
    	// onResume and onPause dereference this lock, so they rely on onCreate having run first.
    	wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
    	UCGameSdk.setCurrentActivity(this);
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "=== onDestroy() ===");
		// SDK teardown runs before super.onDestroy, while the activity is still alive.
		UCGameSdk.destroyFloatButton();
		UCGameSdk.exitSDK();
	    super.onDestroy();
	}
	
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView(){
		Log.d(TAG, "=== onCreateGLSurfaceView() ===");
		return new LuaGLSurfaceView(this);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Log.d(TAG, "=== onCreateView() ===");
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 with a 16-bit depth buffer and an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}
	
	@Override
    public void onResume() {
		Log.d(TAG, "=== onResume() ===");
        super.onResume();
        // 600000 ms is ten minutes, after which the lock lapses on its own.
        wakeLock.acquire(600000);
		UCGameSdk.onResume();
    }

    @Override
    public void onPause() {
    	Log.d(TAG, "=== onPause() ===");
        super.onPause();
        // After the ten-minute timeout the lock may no longer be held, and releasing an unheld
        // lock throws.
        if (wakeLock.isHeld() == true) {
        	wakeLock.release();
        }
        UCGameSdk.onPause();
    }
}
