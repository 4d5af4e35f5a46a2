/*
 * Stand-in for the game SDK's callback type, which is not rebuilt: it receives what an SDK screen
 * answers.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
