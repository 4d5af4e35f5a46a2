/*
 * One shared instance, reached through getInstance; each exit result logs under JNI_ExitListener,
 * then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of exitSDK to the game.
 */
public class ExitListener extends JniListener<String> {
	private static final ExitListener instance = new ExitListener();

	public static ExitListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
