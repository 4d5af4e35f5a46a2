/*
 * One shared instance, reached through getInstance; init and logout results log under
 * JNI_InitResultListener, then go to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the results of initSDK and logout to the game.
 */
public class InitResultListener extends JniListener<String> {
	private static final InitResultListener instance = new InitResultListener();

	public static InitResultListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
