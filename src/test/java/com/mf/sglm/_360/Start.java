/*
 * Runs one session in order: activity setup, SDK init, a login answered with a token, one payment,
 * then teardown. Every log line of each step goes to standard output.
 */
package com.mf.sglm._360;

import cn.uc.gamesdk.jni.UCGameSdk;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not part of the tests: runs SGLM under Robolectric and makes the calls that the game's
 * native code would, printing the log. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Sends Robolectric's log, the JNI_ listener lines included, to standard output so the run
		// can be read.
		ShadowLog.stream = System.out;
		ActivityController<SGLM> controller = Robolectric.buildActivity(SGLM.class).setup();
		UCGameSdk.initSDK(false, UCGameSdk.LOGLEVEL_DEBUG, 0, 0, 0, "", false, false);
		// The person at the login screen signs in.
		Matrix.setAnswer(257, "{\"errno\":0,\"data\":{\"access_token\":\"token\"}}");
		// Answered with a token, so this login reports 0.
		UCGameSdk.login(false, "");
		// No answer is set for function code 1025, so Matrix answers "" and this payment is
		// expected to report -2, as in UCGameSdkTest.
		UCGameSdk.pay(false, 6.0f, 1, "r1", "hero", "1",
				"{\"notifyURL\":\"http://localhost/notify\",\"iport\":\"s1\",\"pfUID\":\"u1\"}", "", "");
		// Destroying SGLM opens the exit screen, function code 2050, as SGLMTest expects.
		controller.pause().stop().destroy();
	}
}
