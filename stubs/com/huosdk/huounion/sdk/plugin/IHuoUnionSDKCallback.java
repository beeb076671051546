// Stand-in for the HuoUnion SDK's callback interface: the callbacks that MainAct implements.
package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
	void onInitResult(int code, String msg);

	void onLoginSuccess(UserToken userToken);

	void onLoginFail(int code, String msg);

	void onLogoutFinished(int type);

	void onPaySuccess();

	void onPayFail(int code, String extra);

	void onExitGameResult(int code);

	void submitRoleEventResult(int code, String msg);
}
