// Stand-in for the HuoUnion login and pay SDK, which is not rebuilt: it logs each call under the
// tag "HuoUnionHelper" and answers through the callback handed to init. Login gives a stand-in
// account; pay answers unpaid unless a test's own call to setPaid says otherwise.
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Arrays;
import java.util.UUID;

public class HuoUnionHelper {
	private static final String TAG = "HuoUnionHelper";
	private static final HuoUnionHelper instance = new HuoUnionHelper();

	private IHuoUnionSDKCallback callback;
	private boolean paid;

	public static HuoUnionHelper getInstance() {
		return instance;
	}

	/** For tests only: whether the next payments succeed. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Activity activity, IHuoUnionSDKCallback callback, boolean debug) {
		Log.d(TAG, "init debug=" + debug);
		this.callback = callback;
		callback.onInitResult(1, "init success");
	}

	public void login() {
		Log.d(TAG, "login");
		UserToken token = new UserToken();
		token.cp_mem_id = "standin";
		token.cp_user_token = UUID.randomUUID().toString().replace("-", "");
		callback.onLoginSuccess(token);
	}

	public void logout() {
		Log.d(TAG, "logout");
		callback.onLogoutFinished(1);
	}

	public void switchLogin() {
		Log.d(TAG, "switchLogin");
		callback.onLogoutFinished(2);
	}

	public void pay(Order order) {
		Log.d(TAG, "pay " + order);
		if (paid) {
			callback.onPaySuccess();
		} else {
			callback.onPayFail(-1, "unpaid");
		}
	}

	public void exitGame() {
		Log.d(TAG, "exitGame");
		callback.onExitGameResult(1);
	}

	public void killGame(Activity activity) {
		Log.d(TAG, "killGame");
		activity.finish();
	}

	public void submitRoleEvent(HuoUnionUserInfo info) {
		Log.d(TAG, "submitRoleEvent " + info);
		callback.submitRoleEventResult(1, "ok");
	}

	public void showDefaultExitUI() {
		Log.d(TAG, "showDefaultExitUI");
	}

	public void showAccountCenter() {
		Log.d(TAG, "showAccountCenter");
	}

	public void showFloatButton() {
		Log.d(TAG, "showFloatButton");
	}

	public void hideFloatButton() {
		Log.d(TAG, "hideFloatButton");
	}

	public void onRestart() {
		Log.d(TAG, "onRestart");
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}
}
