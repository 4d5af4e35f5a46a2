/*
 * Base of the singleton listeners: callback turns a result into text, logs it, then passes code
 * and text to the subclass's native method.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

/**
 * What the listeners share: a result is logged under "JNI_" and the listener's name, then handed on
 * to the game's native code as a code and a text ("" for none).
 */
public abstract class JniListener<T> {
	public void callback(int code, T result) {
		String msg = result == null ? "" : toMessage(result);
		// The tag comes from the runtime class, so each subclass logs under its own name, such as
		// JNI_PayListener.
		Log.d("JNI_" + getClass().getSimpleName(), "callback code=" + code + ", msg=" + msg);
		nativeCallback(code, msg);
	}

	protected String toMessage(T result) {
		return result.toString();
	}

	protected abstract void nativeCallback(int code, String msg);
}
