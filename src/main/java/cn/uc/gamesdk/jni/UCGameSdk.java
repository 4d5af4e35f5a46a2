/*
 * Exposes a fixed set of static game-SDK entry points and serves them with the Matrix SDK. It
 * launches ContainerActivity intents and reports each outcome as an integer code plus a payload
 * through the callback of a listener singleton. Two static fields are shared: the Activity given
 * to setCurrentActivity, which every call that posts to the UI thread dereferences, and the access
 * token stored by a successful login, which getSid returns and pay sends. So setCurrentActivity
 * must come before initSDK, login, pay, submitExtendData and exitSDK, and login should succeed
 * before pay. Several entry points only log, return empty values or report success at once.
 */
package cn.uc.gamesdk.jni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.info.OrderInfo;

import com.mf.sglm.R;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class UCGameSdk {
	public static final int ORIENTATION_PORTRAIT = 0;
	public static final int ORIENTATION_LANDSCAPE =1;
	
	/** Debug级别 */
	public static final int LOGLEVEL_DEBUG = 2;
	/** Warn级别 */
	public static final int LOGLEVEL_WARN = 1;
	/** Error级别 */
	public static final int LOGLEVEL_ERROR = 0;
	
	/**
	 * 静默
	 */
	public static final int LOGINFACETYPE_USE_WIDGET  = 0;
	/**
	 * 标准登陆界面
	 */
	public static final int LOGINFACETYPE_USE_STANDARD = 1;
		
	private static final String TAG = "JNI_UCGameSdk";
	/**
	 * Null until setCurrentActivity runs; each call that uses runOnUiThread throws
	 * NullPointerException while it is still null.
	 */
	private static Activity _gameActivity = null;
	
	/**
	 * Set only by a successful login, so it is null before that, and it keeps the last token
	 * afterwards because nothing here clears it.
	 */
	private static String _accessToken = null; 
	
	public static void setCurrentActivity(Activity gameActivity)
	{
		Log.d(TAG, "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}

	/**
	 * setLogLevel, setOrientation and setLoginUISwitch only log; their arguments are not applied.
	 */
	public static void setLogLevel(int loglevel)
	{
		Log.d(TAG, "setLogLevel calling...");
	}
	
	public static void setOrientation(int orientation)
	{
		Log.d(TAG, "setOrientation calling...");
	}

	public static void setLoginUISwitch(int loginFaceType)
	{
		Log.d(TAG, "setLoginUISwitch calling...");
	}

	/**
	 * All arguments are ignored. The init listener is told 0 right after Matrix.init returns on
	 * the UI thread, with no check of its outcome.
	 */
	public static void initSDK(boolean debugMode, int logLevel, int cpId, int gameId, int serverId, String serverName, boolean enablePayHistory, boolean enableLogout)
	{
        Log.d(TAG, "initSDK calling...");
		_gameActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
        		Matrix.init(_gameActivity);
            	InitResultListener.getInstance().callback(0, "");
            	
            }
		});
	}

	public static void login(boolean enableGameAccount, String gameAccountTitle)
	{
		Log.d(TAG, "login calling...");
		_gameActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() 
            {
    			Intent loginIntent = new Intent(_gameActivity, ContainerActivity.class);
    			
    			loginIntent.putExtra("screen_orientation",false);
    			loginIntent.putExtra("function_code", 257);
    			loginIntent.putExtra("login_show_close_icon", false);
    			loginIntent.putExtra("support_offline", false);
    			loginIntent.putExtra("show_autologin_switch", false);
    			loginIntent.putExtra("hide_wellcom", false);
    			loginIntent.putExtra("autologin_noui",false);
    			loginIntent.putExtra("show_dlg_on_failed_autologin", true);
    			loginIntent.putExtra("social_share_debug", false);
    			
    			Matrix.execute(_gameActivity, loginIntent , new IDispatcherCallback(){
    				@Override
    				public void onFinished(String data) 
    				{
    					// A cancelled login reports -600 and leaves any earlier token in place.
    					// Otherwise a token found in the result is stored and reported as 0, and a
    					// missing or empty one reports -200.
    					if(_isCancelLogin(data)){
    						LoginResultListener.getInstance().callback(-600, "");
    					}else{
	    	                String token = _parseAccessTokenFromLoginResult(data);
	    	                if (!TextUtils.isEmpty(token))
	    	                {
	    	                	_accessToken = token;
	    	                	LoginResultListener.getInstance().callback(0, "");
	    	                }
	    	                else
	    	                {
	    	                	LoginResultListener.getInstance().callback(-200, "");
	    	                }
                    	}
    				}
    			});
            }
		});
	}

	public static String getSid()
	{
		Log.d(TAG, "getSid calling...");
		return _accessToken;
	}

	/**
	 * getUid and getNickName always return an empty string, so only getSid carries login state.
	 */
	public static String getUid()
	{
		Log.d(TAG, "getUid calling...");
		return "";
	}

	public static String getNickName()
	{
		Log.d(TAG, "getNickName calling...");
		return "";
	}

	/**
	 * Only reports 0 to the init listener; the stored token is not cleared.
	 */
	public static void logout()
	{
		Log.d(TAG, "logout calling...");
        InitResultListener.getInstance().callback(0, "");
	}
	
	/**
	 * createFloatButton reports 0 at once, while showFloatButton, destroyFloatButton and
	 * notifyZone only log.
	 */
	public static void createFloatButton()
	{
		Log.d(TAG, "createFloatButton calling...");
		FloatMenuListener.getInstance().callback(0, "");
	}
	
	public static void showFloatButton(float x, float y, boolean visible)
	{
		Log.d(TAG, "showFloatButton calling...");
	}
	
	public static void destroyFloatButton()
	{
		Log.d(TAG, "destroyFloatButton calling...");
	}

	public static void notifyZone(String zoneName, String roleId, String roleName)
	{
		Log.d(TAG, "notifyZone calling...");
	}
	
	public static void pay(boolean allowContinuousPay, final float amount, int serverId, final String roleId, final String roleName, String grade, String customInfo, String notifyUrl, String transactionNum)
	{
		Log.d(TAG, "pay calling...");
		// The yuan amount becomes whole fen as a string, floored: 6.5 gives "650", and 0.999f
		// gives "99" because 99.9 is floored.
		final String fAmount = Integer.toString((int)Math.floor(amount * 100));
		final String fOrderID = generateTradeNumber();
		String fNotifyURL;
		final String fIPort;
		String pfUid;
		try
		{
			JSONObject fCustInfo = new JSONObject(customInfo); 
			fNotifyURL = fCustInfo.getString("notifyURL");
			fIPort = fCustInfo.getString("iport");
			pfUid = fCustInfo.getString("pfUID");
		}
		catch (JSONException e)
		{
			//json数据解析出错，支付信息错误
			e.printStackTrace();
    		PayListener.getInstance().callback(-2, null);
			return;
		}
		_gameActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
                Bundle bundle = new Bundle();
                bundle.putBoolean("screen_orientation", false); 
                // Sends the token from the last successful login, or null if there was none;
                // roleName and roleId double as both the product and the app-user fields.
                bundle.putString("access_token", _accessToken); 
                bundle.putString("qihoo_user_id", pfUid); 
                bundle.putString("amount", fAmount); 
                bundle.putString("rate", "10"); 
                bundle.putString("product_name", roleName); 
                bundle.putString("product_id", roleId); 
                bundle.putString("notify_uri", fNotifyURL); 
                bundle.putString("app_name", _gameActivity.getString(R.string.app_name)); 
                bundle.putString("app_user_name", roleName); 
                bundle.putString("app_user_id", roleId); 
                bundle.putString("app_order_id", fOrderID); 
                bundle.putString("app_ext_1", fIPort);
                
                Intent intent = new Intent(_gameActivity, ContainerActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("function_code", 1025);
                intent.putExtras(bundle);
                Matrix.invokeActivity(_gameActivity, intent, new IDispatcherCallback(){
    				@Override
    				public void onFinished(String data)
    				{
    	                if (TextUtils.isEmpty(data))
    	                {
    	                	//支付失败
    	                	PayListener.getInstance().callback(-2, null);
    	                }
    	                else
    	                {
    						try 
    						{
    							JSONObject jsonRes = new JSONObject(data);
    		                    // optInt yields 0 when error_code is absent, so a result without
    		                    // it takes the success branch.
    		                    int errorCode = jsonRes.optInt("error_code");
    		                    String errorMsg = jsonRes.optString("error_msg");
    		                    
    		                    Log.d(TAG, "pay fail, error code=" + errorCode + ", errorMsg=" + errorMsg);
    		                    // Codes -1 and -2 map to -500, 0 to success, 1 to -2 and the two
    		                    // listed large codes to -11. Any other code, or data that is not
    		                    // JSON, produces no pay callback at all.
    		                    switch (errorCode)
    		                    {
    		                    case -2:
    	                        	PayListener.getInstance().callback(-500, null);
    	                            break;
    		                    case -1:
    	                        	PayListener.getInstance().callback(-500, null);
    	                            break;
    	                        //支付成功
    		                    case 0:
    	                        	// Only the amount and the generated order id are set, so
    	                        	// payWay and payWayName keep their defaults of 0 and empty.
    	                        	OrderInfo orderInfo = new OrderInfo();
    	                        	orderInfo.setAmount(amount);
    	                        	orderInfo.setOrderAmount(amount);
    	                        	orderInfo.setOrderId(fOrderID);
				                    PayListener.getInstance().callback(0, orderInfo);
    	                            break;
    	                        case 1:
    	                        	//支付失败
    	                        	PayListener.getInstance().callback(-2, null);
    	                            break;
    	                        case 4009911:
    	                        	//参数非法
    	                    		PayListener.getInstance().callback(-11, null);
    	                            break;
    	                        case 4010201:
    	                        	//参数非法
    	                    		PayListener.getInstance().callback(-11, null);
    	                            break;
    	                        default:
    	                            break;
    		                    }
    						} 
    						catch (JSONException e) 
    						{
    							e.printStackTrace();
    						}
    					}
    				}
                });
            }
		});
	}

	/**
	 * uPointCharge, enterUserCenter and enterUI do nothing beyond reporting 0 to their listeners.
	 */
	public static void uPointCharge()
	{
		Log.d(TAG, "uPointCharge calling...");
		//UC的功能，360没有，只回调成功
		UPointChargeListener.getInstance().callback(0, "");
	}

	public static void enterUserCenter()
	{
		Log.d(TAG, "enterUserCenter calling...");
		//UC的功能，360没有，只回调成功
		UserCenterListener.getInstance().callback(0, "");
	}

	public static void enterUI(String business)
	{
		Log.d(TAG, "enterUserCenter calling...");
		//UC的功能，360没有，只回调成功
		EnterUIListener.getInstance().callback(0, "");
	}

	public static void submitExtendData(String dataType, final String dataStr)
	{
		Log.d(TAG, "submitExtendData calling...");
		_gameActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
                try 
                {
        			// dataType is not used. dataStr must be JSON with roleName and roleLevel,
        			// which are sent as score and topnid. A missing key or bad JSON is caught and
        			// logged, nothing is sent, and the Matrix result is only logged.
        			JSONObject data = new JSONObject(dataStr);
					
                    Intent intent = new Intent();
					intent.putExtra("function_code", 516);
					intent.putExtra("score", data.getString("roleName"));
					intent.putExtra("topnid", data.getString("roleLevel"));
					Matrix.execute(_gameActivity, intent, new IDispatcherCallback(){
						
						@Override
						public void onFinished(String data) 
						{
							Log.d(TAG, "submitExtendData return " + data);
						}
					});
                	
                }
                catch (Exception e) 
                {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
            }
		});
		
	}

	public static void exitSDK()
	{
		Log.d(TAG, "exitSDK calling...");
		_gameActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
                Bundle bundle = new Bundle();
                bundle.putBoolean("screen_orientation", false); 
                bundle.putInt("function_code", 2050); 
            	
                Intent intent = new Intent(_gameActivity, ContainerActivity.class); 
                intent.putExtras(bundle); 
                
                Matrix.invokeActivity(_gameActivity, intent, new IDispatcherCallback()
                {
                    @Override
                    public void onFinished(String data)
                    {
						try 
						{
							JSONObject jsonRes = new JSONObject(data);
							// which defaults to -1 when absent, so only an explicit 0 reports -703
							// without destroying Matrix. Every other value, including a missing
							// one, calls Matrix.destroy and reports -702. Data that cannot be
							// parsed is caught and reports nothing.
							int which = jsonRes.optInt("which", -1);
	                        switch (which)
	                        {
	                            case 0:
	            				{
	                            	//退出失败
	                            	ExitListener.getInstance().callback(-703, "");
	                                break;
	                            }
	                            default:
	                            {
	                            	Matrix.destroy(_gameActivity);
	                            	//退出成功
	            					
	                            	ExitListener.getInstance().callback(-702, "");
	                                break;
	                            }
	                        }
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
                    }

                });
            }
		});
	}

	/**
	 * onPause and onResume only log.
	 */
	public static void onPause()
	{
		Log.d(TAG, "onPause calling...");
	}

	public static void onResume()
	{
		Log.d(TAG, "onResume calling...");
	}
	
	/**
	 * 生成订单号
	 */
	public static String generateTradeNumber()
	{
		// The result is "mf" plus the first 15 characters of MMddHHmmss followed by a random int
		// padded with zeros to five characters. For example, "0315142530" + "-123456789" gives
		// "mf0315142530-1234", and "0315142530" + "00042" gives "mf031514253000042". The time is
		// formatted in the default locale.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		final Date date = new Date();
		String key = dateFormat.format(date);
		Random r = new Random();
		key = key + String.format(Locale.ROOT, "%05d", r.nextInt());
		key = key.substring(0, 15);
	
		return "mf" + key;
	}
	
	/**
	 * Treats errno -1 as a cancel. Because optInt falls back to -1, a parsable result with no
	 * errno also counts as a cancel, while text that is not JSON returns false.
	 */
	private static boolean _isCancelLogin(String data){
		try {
			JSONObject dataJSON = new JSONObject(data);

			int errno = dataJSON.optInt("errno", -1);
			
			if(-1 == errno){
				//-1 is cancel login
				return true;
			}
		} catch (Exception e) {
			
		}
		return false;
	}
	
	/**
	 * Reads data.access_token. Returns null when the text is not JSON or either key is missing,
	 * which login handles the same as an empty token.
	 */
	private static String _parseAccessTokenFromLoginResult(String loginRes)
	{
		String accessToken = null;

		try
		{
			JSONObject dataJSON = new JSONObject(loginRes);
			accessToken = dataJSON.getJSONObject("data").getString("access_token");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return accessToken;
	}
	
}
