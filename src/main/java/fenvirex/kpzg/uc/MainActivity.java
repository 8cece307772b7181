/*
 * Bridges a Unity game to a mobile game SDK and an update checker. The SDK is started when the
 * activity is created and torn down when it is destroyed; Unity drives everything else through
 * CallSdk with an integer type code. Most operations do not return their result directly: they
 * store it in a field that Unity reads back through the matching Get…Data method, and login and
 * quit also call UnitySendMessage when the result is ready. Login and float-button requests are
 * ignored until the init callback has set mInitData, and SDK calls made from Unity are posted to
 * the UI thread.
 */
package fenvirex.kpzg.uc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.umeng.update.UmengUpdateAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity
{
	protected static final String PLATFORM_CODE = "UC";
	/**
	 * Passed into GameParamInfo at init; SERVER_ID is also used for every payment, whatever server
	 * id the caller supplies.
	 */
	protected static final int GAME_ID = 528862;    //游戏Id
	protected static final int CP_ID = 30716;        	//CP ID
	protected static final int SERVER_ID= 2342;			//游戏服务区Id  
	
	/**
	 * doSdkWeb starts WebViewActivity with an intent that has no extras, so the URL is passed only
	 * through this static field.
	 */
	public static String WebUrl;
	
	/**
	 * UnitySendMessage target object and method; the logout notice adds "_Logout" to the method
	 * name, giving "CallBackAndroidSdk_Logout".
	 */
	private String mGoName = "GSSingletion_GameAndroidSdk";
	private String mGoMethod = "CallBackAndroidSdk";
	/**
	 * Null means no result yet, and each doSdk method clears its own field before it starts.
	 */
	private String mInitData,mLoginData,mQuitData,mPayData;

	/**
	 * Last requested float-button visibility, so a repeated show or hide request is dropped.
	 */
	private boolean mVisible = false;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		doSdkInit();
	}
	
	protected void onDestroy()
	{
		super.onDestroy();

		doSdkDestroy();
	}
	
	public String GetPlatformData()
	{
		return PLATFORM_CODE;
	}
	
	public void CallSdk(int type)
	{
		// Every argument is null, so only types 1, 2, 4 and 5 work through this overload; type 3
		// would pass a null amount to Integer.parseInt, which throws.
		CallSdk(type,null,null,null,null,null,null,null,null,null,null,null);
	}

	public void CallSdk(int type,String url)
	{
		// The type is ignored, so any call with a URL opens the web page.
		doSdkWeb(url);
	}
	
	public void CallSdk(int type,String productName,String moneyAmount,String notifyUri,String productId,String userName,String userId,String qihooUserId,String accessToken,String orderId,String rate,String serverID)
	{
		switch(type)
		{
		case 1:
			doSdkQuit();
			break;
		case 2:
			doSdkLogin();
			break;
		case 3:
			// The amount must be a whole-number string: "006" becomes "6", while "6.5" throws
			// NumberFormatException before any payment starts.
			doSdkPay(productName,Integer.toString(Integer.parseInt(moneyAmount)),notifyUri,productId,userName,userId,qihooUserId,accessToken,orderId,rate,serverID);
			break;
		case 4:
			doSdkFloatButton(true);
			break;
		case 5:
			doSdkFloatButton(false);
			break;
		default:
			break;
		}
		
	}
	
	public String GetInitData()
	{
		return mInitData;
	}
	
	private void doSdkInit()
	{
		// If init fails, this stays null and login and float-button calls do nothing.
		mInitData = null;
		GameParamInfo gpi = new GameParamInfo();
		gpi.setFeatureSwitch(new FeatureSwitch(true,true));
		gpi.setGameId(GAME_ID);
		gpi.setCpId(CP_ID);
		gpi.setServerId(SERVER_ID);
		try
		{
			// The logout listener is registered before initSDK, and only code 0 is forwarded to
			// Unity.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>(){
				public void callback( int code, String msg )
				{
					switch( code )
					{
						case 0:
							UnityPlayer.UnitySendMessage(mGoName,mGoMethod+"_Logout","");
							break;
						default:
							break;
					}
					
				}
			});

			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().initSDK(UnityPlayer.currentActivity.getApplicationContext(),UCLogLevel.DEBUG,false,gpi,new UCCallbackListener<String>()
			{
				public void callback( int code, String msg )
				{
					switch( code )
					{
						case 0:
							mInitData = "True";
							try {
								// The float button is created only after init succeeds; its
								// exceptions are swallowed, so init still counts as successful.
								UCGameSDK.defaultSDK().createFloatButton(UnityPlayer.currentActivity,new UCCallbackListener<String>(){
									public void callback( int code, String msg )
									{
									}
								});
							} catch (UCCallbackListenerNullException e) {
							} catch (UCFloatButtonCreateException e) {
							}
							break;
						default:
							break;
					}
				}
			});
		}
		catch (UCCallbackListenerNullException e1)
		{
		}
		
		// The update check runs whether or not SDK init succeeded.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(UnityPlayer.currentActivity);
	}
	
	private void doSdkDestroy()
	{
		try {
			UCGameSDK.defaultSDK().destoryFloatButton(UnityPlayer.currentActivity);
			UCGameSDK.defaultSDK().logout();
		} catch ( UCCallbackListenerNullException e) {
		}
	}

	public String GetLoginData()
	{
		return mLoginData;
	}

	private void doSdkLogin()
	{
		// Clears any old session id; if init has not succeeded, no login starts and Unity gets no
		// message.
		mLoginData = null;
		if(mInitData != null)
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					try {
			     			UCGameSDK.defaultSDK().login(
			     					UnityPlayer.currentActivity, new UCCallbackListener<String>() {
								public void callback(int code, String msg) {
									switch( code )
									{
										case 0:
											mLoginData = UCGameSDK.defaultSDK().getSid();
											break;
										default:
											break;
									}
									UnityPlayer.UnitySendMessage(mGoName,mGoMethod,"");
								}
							});
					} catch (UCCallbackListenerNullException e) { 
					}
				}
			});
		}
	}

	public String GetQuitData()
	{
		return mQuitData;
	}
	
	private void doSdkQuit()
	{
		// Stays null while the dialog is open; either button sets a different non-null text before
		// Unity is notified.
		mQuitData = null;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(UnityPlayer.currentActivity)
				.setTitle(UnityPlayer.currentActivity.getString(R.string.app_name))
				.setMessage("是否退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mQuitData = "退出游戏";
						// The SDK is exited before Unity is told, and only on confirm.
						UCGameSDK.defaultSDK().exitSDK();
						UnityPlayer.UnitySendMessage(mGoName,mGoMethod,"");
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which) {
						mQuitData = "取消";
						UnityPlayer.UnitySendMessage(mGoName,mGoMethod,"");
					}
				})
				.show();
			}
		});
	}
	
	public String GetPayData()
	{
		return mPayData;
	}

	/**
	 * Kept in a field so the posted Runnable can reach it; each payment replaces the previous one.
	 */
	private PaymentInfo mPayInfo;
	private void doSdkPay(String productName,String moneyAmount,String notifyUri,String productId,String userName,String userId,String qihooUserId,String accessToken,String orderId,String rate,String serverID)
	{
		mPayInfo = new PaymentInfo();
		mPayInfo.setAllowContinuousPay(true);
		mPayInfo.setAmount(Float.parseFloat(moneyAmount));
		mPayInfo.setServerId(SERVER_ID);
		mPayInfo.setRoleName(userName);
		// For example, serverID "3" and orderId "A100" give "3@A100".
		mPayInfo.setCustomInfo(serverID+"@"+orderId);//拼接传递串：服务器Id@订单号
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				try {
					UCGameSDK.defaultSDK().pay(
							UnityPlayer.currentActivity.getApplicationContext(), mPayInfo, 
								new UCCallbackListener<OrderInfo>() {
									public void callback(
											int statusCode, OrderInfo orderInfo) {
									}
								});
				} catch (UCCallbackListenerNullException e) {}
			}
		});
	}

	private void doSdkFloatButton(boolean visible)
	{
		// Two type-4 calls in a row: the second sees mVisible already true and returns; before
		// init succeeds, mVisible is not changed.
		if(mInitData != null && mVisible != visible)
		{
			// Updated on the calling thread before posting, so an immediate second request is
			// compared with the new value.
			mVisible = visible;
			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					try {
						UCGameSDK.defaultSDK().showFloatButton(UnityPlayer.currentActivity, 100, 50, mVisible);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	private void doSdkWeb(String url)
	{
		WebUrl = url;
		Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(),WebViewActivity.class);
		UnityPlayer.currentActivity.startActivity(intent);
	}
}
