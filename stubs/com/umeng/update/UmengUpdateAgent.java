// Stand-in for Umeng's update agent, whose update server can't be had here. It logs each update
// check that is asked for (tag "UmengUpdateAgent") and, with no server to ask, finds no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent
{
	private static boolean sUpdateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi)
	{
		sUpdateOnlyWifi = updateOnlyWifi;
	}

	public static void update(Context context)
	{
		Log.i("UmengUpdateAgent", "update check asked" + (sUpdateOnlyWifi ? ", waiting for Wi-Fi" : ", on any network")
				+ ": no update found (no update server)");
	}
}
