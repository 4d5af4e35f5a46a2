/*
 * Follows the SGLM activity through its life under Robolectric. It checks the engine view the
 * activity shows and a wake lock that is held only while resumed and let go after a while. It also
 * checks that the exit screen opens when the activity is destroyed.
 */
package com.mf.sglm._360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class SGLMTest {
	@Test
	public void showsEngineViewHoldsWakeLockWhileResumedAndExitsOnDestroy() {
		ActivityController<SGLM> controller = Robolectric.buildActivity(SGLM.class).setup();
		SGLM activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Any engine view passes here, LuaGLSurfaceView included, since that class is a subclass.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

		// The newest wake lock made is taken to be SGLM's; it must be held right after setup.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		// Ten minutes of main looper time are expected to release the lock even though the
		// activity stays resumed.
		ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
		assertFalse(wakeLock.isHeld());
		// Resuming takes the lock again, and pausing lets it go.
		controller.pause().resume();
		assertTrue(wakeLock.isHeld());
		controller.pause();
		assertFalse(wakeLock.isHeld());

		controller.stop().destroy();
		// Destroying is expected to open the screen with function code 2050, the same screen
		// exitSDK opens.
		assertEquals(2050, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", 0));
	}
}
