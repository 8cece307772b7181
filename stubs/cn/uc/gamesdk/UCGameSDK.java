// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here: it is not
// rebuilt. Init and login succeed at once, with a new random session id; the float button's state
// changes, exit and each payment are written to the Android log (tag "UCGameSDK"); and, as a
// billing stand-in, it answers every payment unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK
{
	private static final String TAG = "UCGameSDK";
	/** The code that pay answers with: the order was not paid. */
	private static final int PAY_UNPAID = -1;
	private static final UCGameSDK sInstance = new UCGameSDK();

	private UCCallbackListener<String> mLogoutListener;
	private String mSid;

	public static UCGameSDK defaultSDK()
	{
		return sInstance;
	}

	private static void requireListener(UCCallbackListener<?> listener) throws UCCallbackListenerNullException
	{
		if (listener == null)
			throw new UCCallbackListenerNullException("listener is null");
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		requireListener(listener);
		listener.callback(0, "ready");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		requireListener(listener);
		mLogoutListener = listener;
	}

	public void setLoginUISwitch(UCLoginFaceType face)
	{
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		requireListener(listener);
		mSid = UUID.randomUUID().toString();
		listener.callback(0, "signed in");
	}

	public String getSid()
	{
		return mSid;
	}

	public void logout() throws UCCallbackListenerNullException
	{
		if (mLogoutListener == null)
			throw new UCCallbackListenerNullException("no logout listener");
		mSid = null;
		mLogoutListener.callback(0, "signed out");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		requireListener(listener);
		Log.i(TAG, "float button created");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible)
			throws UCCallbackListenerNullException
	{
		Log.i(TAG, visible ? "float button shown at " + x + "," + y : "float button hidden");
	}

	public void destoryFloatButton(Activity activity)
	{
		Log.i(TAG, "float button destroyed");
	}

	public void exitSDK()
	{
		Log.i(TAG, "exit");
	}

	public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException
	{
		requireListener(listener);
		Log.i(TAG, "pay: amount " + paymentInfo.getAmount() + ", server id " + paymentInfo.getServerId()
				+ ", role name " + paymentInfo.getRoleName() + ", custom info " + paymentInfo.getCustomInfo()
				+ ": unpaid");
		listener.callback(PAY_UNPAID, null);
	}
}
