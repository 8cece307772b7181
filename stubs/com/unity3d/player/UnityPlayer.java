// Stand-in for the Unity engine's player, which can't be had here: it is not rebuilt. It keeps the
// current activity and writes each message meant for the game to the Android log, tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
