/*
 * One shared instance, reached through getInstance; each login result logs under
 * JNI_LoginResultListener, then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of login to the game.
 */
public class LoginResultListener extends JniListener<String> {
	private static final LoginResultListener instance = new LoginResultListener();

	public static LoginResultListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
