/*
 * One shared instance, reached through getInstance; each callback logs under JNI_EnterUIListener,
 * then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of enterUI to the game.
 */
public class EnterUIListener extends JniListener<String> {
	private static final EnterUIListener instance = new EnterUIListener();

	public static EnterUIListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
