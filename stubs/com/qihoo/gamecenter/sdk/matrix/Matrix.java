/*
 * Stand-in for the game SDK's Matrix, a sign-in and billing service that is not rebuilt. It opens
 * ContainerActivity with the request's extras and answers with what the person at that screen
 * would, as set through setAnswer for the request's function_code; where nothing is set the answer
 * is "", so a payment stays unpaid.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashMap;
import java.util.Map;

public class Matrix {
	private static final String TAG = "Matrix";
	private static final Map<Integer, String> answers = new HashMap<Integer, String>();

	public static void setAnswer(int functionCode, String data) {
		answers.put(functionCode, data);
	}

	/**
	 * In this stub, init and destroy only log, unlike the SDK, where init sets the SDK up before
	 * other calls and destroy releases it.
	 */
	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		invokeActivity(activity, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		int functionCode = intent.getIntExtra("function_code", 0);
		Log.d(TAG, "open function_code " + functionCode);
		context.startActivity(new Intent(context, ContainerActivity.class).putExtras(intent));
		String data = answers.get(functionCode);
		callback.onFinished(data == null ? "" : data);
	}

	public static void destroy(Context context) {
		Log.d(TAG, "destroy");
	}
}
