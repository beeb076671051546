// Stand-in for Unity's UnityPlayer: no game receives the message, it is logged under the tag
// "UnityPlayer" so that the start and the tests can read what reached Unity.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String text) {
		// Unity's real call runs the named method on the named GameObject with the text; this one
		// only logs.
		Log.i("UnityPlayer", object + " " + method + " " + text);
	}
}
