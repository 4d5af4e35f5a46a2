/*
 * One shared instance, reached through getInstance; each charge result logs under
 * JNI_UPointChargeListener, then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of uPointCharge to the game.
 */
public class UPointChargeListener extends JniListener<String> {
	private static final UPointChargeListener instance = new UPointChargeListener();

	public static UPointChargeListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
