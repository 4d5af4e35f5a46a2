/*
 * The only listener whose result is not a string: one shared instance logs under JNI_PayListener
 * and sends the order as JSON text.
 */
package cn.uc.gamesdk.jni;

import cn.uc.gamesdk.info.OrderInfo;

/**
 * Hands the result of pay to the game, the order as the JSON that OrderInfo.Create reads back.
 */
public class PayListener extends JniListener<OrderInfo> {
	private static final PayListener instance = new PayListener();

	public static PayListener getInstance() {
		return instance;
	}

	@Override
	protected String toMessage(OrderInfo orderInfo) {
		// Reached only for a non-null order, since callback turns null into "" before calling
		// this.
		return orderInfo.getJsonObject().toString();
	}

	@Override
	protected native void nativeCallback(int code, String msg);
}
