/*
 * One shared instance, reached through getInstance; each float button result logs under
 * JNI_FloatMenuListener, then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of createFloatButton to the game.
 */
public class FloatMenuListener extends JniListener<String> {
	private static final FloatMenuListener instance = new FloatMenuListener();

	public static FloatMenuListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
