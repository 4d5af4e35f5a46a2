/*
 * One shared instance, reached through getInstance; each user center result logs under
 * JNI_UserCenterListener, then goes to the native method.
 */
package cn.uc.gamesdk.jni;

/**
 * Hands the result of enterUserCenter to the game.
 */
public class UserCenterListener extends JniListener<String> {
	private static final UserCenterListener instance = new UserCenterListener();

	public static UserCenterListener getInstance() {
		return instance;
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
