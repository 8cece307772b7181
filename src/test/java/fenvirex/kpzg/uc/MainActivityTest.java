/*
 * Robolectric tests that drive MainActivity through its public CallSdk and Get methods, as the
 * game would. They check the results both through those getters and through the Android log lines
 * written under the tags Unity, UCGameSDK and UmengUpdateAgent. Each test starts its own activity,
 * and the expected lists name every line a tag got during that test, so an extra or missing log
 * call fails them.
 */
package fenvirex.kpzg.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSDK;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Unity gets this message after login and after either quit button; the empty parentheses mean
	 * the message string was empty.
	 */
	private static final String CALLBACK = "GSSingletion_GameAndroidSdk.CallBackAndroidSdk()";

	/**
	 * Returns only the message texts logged under one tag, in the order they were written.
	 */
	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * setup() takes the activity through create, start and resume, which is when these tests
	 * expect the SDK init, the float button and the update check.
	 */
	private static MainActivity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Pays for order A1001 with amount as the second argument; the last argument, "7", ends up
	 * before the '@' in the logged custom info.
	 */
	private static void callPay(MainActivity activity, String amount)
	{
		activity.CallSdk(3, "Gems", amount, "https://example.com/notify", "gems60", "Hero", "u1", "q1", "token",
				"A1001", "10", "7");
	}

	@Test
	public void startInitsTheSdkCreatesTheFloatButtonAndAsksForUpdates()
	{
		MainActivity activity = start();
		assertEquals("True", activity.GetInitData());
		assertEquals("UC", activity.GetPlatformData());
		assertEquals(List.of("float button created"), logs("UCGameSDK"));
		// "on any network" shows that Wi-Fi-only updating was switched off before the check was
		// asked for.
		assertEquals(List.of("update check asked, on any network: no update found (no update server)"),
				logs("UmengUpdateAgent"));
	}

	@Test
	public void loginKeepsTheSessionIdAndTellsUnity()
	{
		MainActivity activity = start();
		activity.CallSdk(2);
		assertNotNull(activity.GetLoginData());
		assertEquals(UCGameSDK.defaultSDK().getSid(), activity.GetLoginData());
		assertEquals(List.of(CALLBACK), logs("Unity"));

		// This activity is built but never created, so login yields no session id and sends Unity
		// nothing: the Unity log still holds only the first activity's callback.
		MainActivity notStarted = Robolectric.buildActivity(MainActivity.class).get();
		notStarted.CallSdk(2);
		assertNull(notStarted.GetLoginData());
		assertEquals(List.of(CALLBACK), logs("Unity"));
	}

	@Test
	public void quitDialogTellsUnityWhichButtonWasPressed()
	{
		MainActivity activity = start();
		activity.CallSdk(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper so the quit result is stored before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("退出游戏", activity.GetQuitData());

		activity.CallSdk(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消", activity.GetQuitData());
		// "exit" is logged only for the positive button, yet Unity is called back for both
		// buttons.
		assertEquals(List.of("float button created", "exit"), logs("UCGameSDK"));
		assertEquals(List.of(CALLBACK, CALLBACK), logs("Unity"));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndRefusesAFractionalAmount()
	{
		MainActivity activity = start();
		callPay(activity, "60");
		// Index 1 skips the float-button line from start; the amount "60" is logged as the float
		// 60.0.
		assertEquals("pay: amount 60.0, server id 2342, role name Hero, custom info 7@A1001: unpaid",
				logs("UCGameSDK").get(1));

		// A fractional amount fails while it is parsed, before the SDK is reached, so no second
		// pay line is written.
		assertThrows(NumberFormatException.class, () -> callPay(activity, "6.5"));
		assertEquals(2, logs("UCGameSDK").size());
	}

	@Test
	public void floatButtonShowsOnceThenHides()
	{
		MainActivity activity = start();
		// The repeated show request logs nothing, so the button is shown only once.
		activity.CallSdk(4);
		activity.CallSdk(4);
		activity.CallSdk(5);
		assertEquals(List.of("float button created", "float button shown at 100,50", "float button hidden"),
				logs("UCGameSDK"));
	}

	@Test
	public void closeDestroysTheFloatButtonAndLogsOut()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().CallSdk(2);
		// Destroying after login removes the float button and logs out: the session id becomes
		// null and Unity gets the logout callback.
		controller.destroy();
		assertEquals(List.of("float button created", "float button destroyed"), logs("UCGameSDK"));
		assertNull(UCGameSDK.defaultSDK().getSid());
		assertEquals(List.of(CALLBACK, "GSSingletion_GameAndroidSdk.CallBackAndroidSdk_Logout()"), logs("Unity"));
	}

	/**
	 * Builds WebViewActivity by hand from the intent MainActivity started, since Robolectric only
	 * records started activities, and returns the URL its WebView loaded.
	 */
	private static String loadedUrl(MainActivity activity, String url)
	{
		activity.CallSdk(0, url);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	@Test
	public void webOpensTheUrlInWebViewActivity()
	{
		MainActivity activity = start();
		assertEquals("https://example.com/a", loadedUrl(activity, "https://example.com/a"));
		// A second URL checks that each call replaces the stored URL instead of keeping the first.
		assertEquals("https://example.com/b", loadedUrl(activity, "https://example.com/b"));
	}
}
