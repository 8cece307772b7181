/*
 * Runs a single test that walks MainActivity through launch, login, float button, payment, web
 * page, quit and destroy in that order, so the output reads as one game session; it asserts
 * nothing.
 */
package fenvirex.kpzg.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric is Android and launches MainActivity, and this class does the Unity
 * scripts' part, calling its public methods and printing what comes back. The stand-ins' log lines
 * are printed as they come. Run it with `mvn -q test -Dtest=UnityHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	private static final Set<String> STAND_IN_TAGS = Set.of("Unity", "UCGameSDK", "UmengUpdateAgent");
	/**
	 * Index of the first log entry not yet examined; it only grows, so each entry is looked at
	 * once across all print calls.
	 */
	private int mPrintedLogs = 0;

	/**
	 * Flushes the tagged log entries written since the last call, then prints line, so each step's
	 * log output appears under its heading and before the next one.
	 */
	private void print(String line)
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; mPrintedLogs < logs.size(); mPrintedLogs++)
		{
			ShadowLog.LogItem item = logs.get(mPrintedLogs);
			if (STAND_IN_TAGS.contains(item.tag))
				System.out.println("  [" + item.tag + "] " + item.msg);
		}
		// A null line prints nothing but still flushes the pending log entries.
		if (line != null)
			System.out.println(line);
	}

	@Test
	public void run()
	{
		print("Launching MainActivity");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		print("GetPlatformData() = " + activity.GetPlatformData());
		print("GetInitData() = " + activity.GetInitData());

		print("CallSdk(2): login");
		activity.CallSdk(2);
		print("GetLoginData() = " + activity.GetLoginData());

		print("CallSdk(4): show the float button");
		activity.CallSdk(4);
		print("CallSdk(5): hide the float button");
		activity.CallSdk(5);

		print("CallSdk(3, ...): pay 60 for order A1001 on server 7");
		activity.CallSdk(3, "Gems", "60", "https://example.com/notify", "gems60", "Hero", "u1", "q1", "token",
				"A1001", "10", "7");

		print("CallSdk(0, \"https://example.com/notice\"): open the web page");
		activity.CallSdk(0, "https://example.com/notice");
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Robolectric only records the started intent, so the web screen is built from it here.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		print("WebViewActivity loaded " + shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

		print("CallSdk(1): quit dialog, pressing 确定");
		activity.CallSdk(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		print("Dialog title: " + shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the button's posted work run so that GetQuitData has a value.
		shadowOf(Looper.getMainLooper()).idle();
		print("GetQuitData() = " + activity.GetQuitData());

		print("Destroying MainActivity");
		controller.destroy();
		// Flushes the log lines from destroying the activity, which no later print would show.
		print(null);
	}
}
