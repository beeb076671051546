/*
 * Bridges a Unity game to the HuoUnion channel SDK from the game's main activity. Unity calls
 * public methods such as Login, Pay, LogAccount and QuitGame, several of which post the matching
 * HuoUnionHelper call onto the UI thread, and one callback object turns the helper's results into
 * UnitySendMessage calls. Login state is shared through three fields: mInitSuccess, mClickLogin
 * and the cached mLoginMsg. onCreate reads manifest meta-data, stores the activity in a static
 * field and starts SDK init unless init is deferred until after permissions, and lifecycle
 * overrides forward events to the helper. Clipboard access, screen-notch detection and package
 * info lookups are also offered.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.lang.reflect.Method;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MainAct extends UnityPlayerActivity {
	/**
	 * Passed as the debug flag to the helper's init call in InitSDK.
	 */
	private final boolean isDebug = true;
 	/**
 	 * Set in onCreate; the clipboard methods, HideNavigation, IsLiuHaiAndroidP and the exit
 	 * callback all reach the activity through it, so they rely on onCreate having run first.
 	 */
 	private static Activity m_act;
	public static ClipboardManager clipboard;
	
	/**
	 * Cached login result for Unity; an empty string means no login is cached, and onResume,
	 * onStop and Login all branch on that.
	 */
	String mLoginMsg = "";
	/**
	 * True while a Login() request is waiting for its answer; only then does onLoginSuccess
	 * forward the result to Unity at once.
	 */
	boolean mClickLogin = false;
	boolean mInitSuccess = false;
	/**
	 * Set from the InitedAfterPermission meta-data; when true, onCreate skips InitSDK and a later
	 * successful init starts Login() by itself.
	 */
	boolean mInitedAfterPermission;
	/**
	 * Read from the HuoUnion_APPID meta-data in onCreate and placed in the login message; stays 0
	 * if that read fails.
	 */
	int appId = 0;
	
	/**
	 * The single listener given to the helper's init; each event is logged and most are turned
	 * into a message to the Unity receiver object.
	 */
	IHuoUnionSDKCallback callback = new IHuoUnionSDKCallback() {
		@Override
		public void onLoginSuccess(UserToken userToken) {
			// Example: cp_mem_id "123", token "abc" and appId 5 give "123#abc,5#Huo#2". The
			// message is always cached so a later Login() can replay it even when nobody was
			// waiting.
			mLoginMsg = String.format("%s#%s,%d#%s#%d",userToken.cp_mem_id,userToken.cp_user_token,appId,"Huo",2);
			if (mClickLogin) {
				UnityPlayer.UnitySendMessage("VincentSDK", "OnLoginResult", mLoginMsg);
			}
		}

		//账户注销的回调
		@Override
		public void onLogoutFinished(int type) {
			Log.d("VincentSDK","onLogoutFinished type=" + type );
			// Clearing the cache here means the next Login() asks the helper again instead of
			// replaying the old account.
			mClickLogin = false;
    		mLoginMsg = "";
			Log.v("VincentSDK", "Logout success:");
			UnityPlayer.UnitySendMessage("VincentSDK", "Back2Login", "");
		}
		
		@Override
		public void onExitGameResult(int recode) {
			Log.d("VincentSDK","onExistResult code=" + recode );
			// Code 0 takes no action; 1 tells Unity and then kills the game through the helper; -1
			// shows the helper's default exit UI.
			if( recode == 0 ) {
				;
			}
			else if( recode == 1 ) {
				UnityPlayer.UnitySendMessage("VincentSDK", "OnQuitGame", "");
				HuoUnionHelper.getInstance().killGame(m_act);
			}
			else if( recode == -1 ) {
				HuoUnionHelper.getInstance().showDefaultExitUI();
			}
		}
		//登录失败的回调
		@Override
		public void onLoginFail(int typ, String msg) {
			Log.d("VincentSDK","onLoginFail code=" + typ + ",msg=" + msg);
			// Failures go out on the same OnLoginResult channel as successes, carrying only the
			// SDK's message text, so Unity tells them apart by content.
			UnityPlayer.UnitySendMessage("VincentSDK", "OnLoginResult", msg);
		}

		//支付成功的回调
		@Override
		public void onPaySuccess() {
			Log.d("VincentSDK","onPaySuccess");
			UnityPlayer.UnitySendMessage("VincentSDK", "OnPayResult", "success");
		}

		//支付失败的回调
		@Override
		public void onPayFail(int reCode, String extra) {
			Log.d("VincentSDK","onPayFail code=" + reCode + ",msg=" + extra);
			// The success path sends the literal "success" while failures send the SDK's extra
			// text on the same OnPayResult channel.
			UnityPlayer.UnitySendMessage("VincentSDK", "OnPayResult", extra);
		}

		@Override
		public void onInitResult(int code,String msg) {
			// 1=初始化成功，其他值为失败
			Log.d("VincentSDK","onInitResult code=" + code + ",msg=" + msg);
			// When init is deferred until after permissions, or Login() came while init was
			// pending, the first successful init starts the login itself, because that Login()
			// call stopped after calling InitSDK().
			if( code == 1 ) {
				// Must be taken before mInitSuccess is set, since after that the expression would
				// always be false.
				boolean loginPending = mClickLogin && !mInitSuccess;
				mInitSuccess = true;
				if (mInitedAfterPermission || loginPending) {
					Login();
				}
			} 
			else {
				UnityPlayer.UnitySendMessage("VincentSDK", "OnInitFaild", "");
			}
		}
		//CP数据上报结果的回调
		@Override
		public void submitRoleEventResult(int code, String msg) {
			Log.d("VincentSDK","submitRoleEventResult code=" + code + ",msg=" + msg);
		}
	};
	
	String mCallbackURL = "";
	
	boolean isClickSwitch = false;
	
	int mUid = 0;
	String mGMoney = "0";
	String mRoleName = "";
	String mServerName = "";
	String mAllyName = "";
	String mVip = "0";
	int mRoleLv = 0;
	String mRoleCreateTime = "0";
	
	private static String TimeStamp2Date(String timestampString, String formats) {
		if (formats==null || formats.isEmpty()) {
			formats = "yyyy-MM-dd HH:mm:ss";
		}
		// The input is in seconds; multiplying by 1000 gives the milliseconds Date expects. A
		// non-numeric string throws NumberFormatException.
		long timestamp = Long.parseLong(timestampString) * 1000;
		return new SimpleDateFormat(formats, Locale.CHINA).format(new Date(timestamp));// 时间戳转换日期
	}

	private static long getCreateTime(int createId) {

		// The "yyyyMMdd" pattern yields the year, month and day digits run together, which parse
		// as one eight-digit long.
		String mDate = TimeStamp2Date(""+createId, "yyyyMMdd");
		long resDate = Long.parseLong(mDate);
		Log.v("VincentSDK", "getCreateTime:"+createId+"->" + resDate);
		return resDate;
	}
	/**
	 * Toast must be shown from the UI thread, so the message is posted there.
	 */
	private void showTips(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainAct.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void CopyTextToClipboard(String text) {
		// The manager is looked up once and kept in the static field for later calls.
		if (clipboard == null) {
			clipboard = (ClipboardManager) m_act.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		if (clipboard != null) {
			ClipData mClipData = ClipData.newPlainText("data", text);
			clipboard.setPrimaryClip(mClipData);
		} else {
			Log.v("VincentSDK", "CopyTextToClipboard can't get CLIPBOARD_SERVICE");
		}
	}

	public String GetTextFromClipboard() {
		if (clipboard == null) {
			clipboard = (ClipboardManager) m_act.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		// Only plain-text clips are read, and only the first item of the clip; anything else, or
		// no clip at all, ends with the empty string below.
		if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
			return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		} else {
			Log.v("VincentSDK", "GetTextFromClipboard can't get CLIPBOARD_SERVICE");
		}
		return "";
	}

	public void Init(){
	}

	/**
	 * System UI flags must be set on the UI thread; this reapplies the same immersive flags
	 * onCreate sets, since the system can clear them.
	 */
	public void HideNavigation() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.v("VincentSDK","HideNavigation");
				m_act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
		});
	}
	
	/**
	 * Returns only after a success has been recorded, so calls made while an init is still pending
	 * reach the helper's init again.
	 */
	public void InitSDK(){
		if (mInitSuccess) {
			return;
		}
		Log.v("VincentSDK", "InitSDK()");
		HuoUnionHelper.getInstance().init(this, callback,isDebug);
	}
	
	public boolean IsLiuHai() {
		// 依次检查小米、华为、OPPO、vivo
		boolean ret = isXiaoMiLiuHai() || isHuaweiLiuHai() || isOPPOLiuHai() || isVIVOLiuHai();
		// android P 系统接口判断
		if (!ret && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			ret = IsLiuHaiAndroidP();
		}
		return ret;
	}

	boolean IsLiuHaiAndroidP() {
		boolean isHas = false;
		DisplayCutout cutout = null;
		View decor = m_act.getWindow().getDecorView();
		if (decor != null) {
			// getRootWindowInsets is null until the view is attached to a window, so calling this
			// too early reports no cutout.
			final WindowInsets insets = decor.getRootWindowInsets();
			if (insets != null) {
				cutout = insets.getDisplayCutout();
				if (cutout != null) {
					int SafeInsetLeft = cutout.getSafeInsetLeft();
					int SafeInsetRight = cutout.getSafeInsetRight();

					int SafeInsetTop = cutout.getSafeInsetTop();
					int SafeInsetBottom = cutout.getSafeInsetBottom();
					// Any non-zero safe inset counts; for example a top inset of 80 with the rest
					// 0 sums to 80 and yields true.
					if ((SafeInsetLeft + SafeInsetRight + SafeInsetTop + SafeInsetBottom) > 0) {
						isHas = true;
					}
				}
			}
		}
		return isHas;
	}

	/**
	 * 判断vivo是否有凹槽
	 *
	 */
	private boolean isVIVOLiuHai() {
		boolean ret = false;
		try {
			ClassLoader classLoader = getClassLoader();
			// The class is loaded by name at run time, so devices that lack it land in
			// ClassNotFoundException and report false.
			Class FtFeature = classLoader.loadClass("com.util.FtFeature");
			Method get = FtFeature.getMethod("isFeatureSupport", int.class);

			// The method is static, so the Class object passed as receiver is ignored by invoke.
			ret = (boolean) get.invoke(FtFeature, 0x00000020);

		} catch (ClassNotFoundException e) {
			Log.e("VincentSDK", "vivo hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e("VincentSDK", "vivo hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e("VincentSDK", "vivo hasNotchInScreen Exception");
		}

		return ret;
	}

	/**
	 * 判断OPPO是否有凹槽
	 *
	 */
	private boolean isOPPOLiuHai() {
		boolean ret = false;
		try {
			PackageManager pm = getPackageManager();
			// A plain feature-flag query; devices that don't declare the feature return false
			// without throwing.
			ret = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		} catch (Exception e) {
			Log.e("VincentSDK", "oppo Exception");
		}
		return ret;
	}

	/**
	 * 判断小米是否有凹槽
	 *
	 */
	private boolean isXiaoMiLiuHai() {
		boolean ret = false;
		try {
			// SystemProperties is a hidden platform class reached by reflection; the property
			// defaults to 0, and only a value of exactly 1 counts as a notch.
			Class SystemProperties = Class.forName("android.os.SystemProperties");
			Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
			int type = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);

			if (type == 1) {
				ret = true;
			}
		} catch (Exception e) {
			Log.e("VincentSDK", "xiaomi hasNotchInScreen Exception");
		}
		return ret;
	}

	/**
	 * 判断华为是否有缺口屏
	 *
	 */
	private boolean isHuaweiLiuHai() {
		boolean ret = false;
		try {
			ClassLoader cl = getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			// Static method again, so the receiver passed to invoke is unused; any failure leaves
			// ret false.
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (ClassNotFoundException e) {
			Log.e("VincentSDK", "hw hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e("VincentSDK", "hw hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e("VincentSDK", "hw hasNotchInScreen Exception");
		}
		return ret;
	}

	public boolean IsLogin() {
		// Always reports logged in, whatever the cached state.
		return true;
	}
	
	/**
	 * Role data is kept in fields and reported to the helper as a role event. The login cache is
	 * cleared too, so later onResume and onStop calls no longer toggle the float button and a
	 * later Login() asks the helper afresh.
	 */
	public void LogAccount(final int acct_id,final String acct_name,final int lv,final int zoneId,final String zoneName,final int vip,final int exp,final int gMoney,final String guild,final int jobId,final String logType) {
		mClickLogin = false;
		mLoginMsg = "";
		mRoleLv = lv;
		mRoleName = acct_name;
		mServerName = zoneName;
		mVip = ""+vip;
		mGMoney = "" + gMoney;
        mAllyName = guild;
		mRoleCreateTime = "" + jobId;
	    runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				// "showCenter" only opens the account center and returns without submitting a role
				// event.
				if(logType.compareTo("showCenter") == 0){
					HuoUnionHelper.getInstance().showAccountCenter();
					return;
				}
				if(logType.compareTo("enterServer") == 0){
                    // "enterServer" both shows the float button and falls through to submit event
                    // 1 below.
                    HuoUnionHelper.getInstance().showFloatButton();
				}
				HuoUnionUserInfo mInfo = new HuoUnionUserInfo();

				//1 = 开始游戏，2 = 创建角色，3 = 角色升级，4 = 退出游戏，其他为5
				if(logType.compareTo("enterServer") == 0){
					mInfo.setEvent("1");
				}else if(logType.compareTo("createrole") == 0){
					mInfo.setEvent("2");
				}else if(logType.compareTo("levelup") == 0){
					mInfo.setEvent("3");
				}else if(logType.compareTo("exit") == 0){
					mInfo.setEvent("4");
				}else{
					mInfo.setEvent("5");
				}
				mInfo.setServerId(zoneId + "");
				mInfo.setServerName(zoneName);
				mInfo.setRoleId(acct_id + "");
				mInfo.setRoleName(acct_name);
				mInfo.setRoleLevel(lv);
				mInfo.setRoleVip(vip);
				HuoUnionHelper.getInstance().submitRoleEvent(mInfo);
			}
		});
	}
	

	public void Login() {
		Log.v("VincentSDK", "Login");
		// Before init succeeds the request is only recorded; onInitResult later sees mClickLogin
		// and calls Login() again once init succeeds.
		if(!mInitSuccess){
			mClickLogin = true;
			InitSDK();
			return;
		}
		// A cached login is replayed straight to Unity without contacting the helper.
		if (!mLoginMsg.isEmpty()) {
			UnityPlayer.UnitySendMessage("VincentSDK", "OnLoginResult", mLoginMsg);
			return;
		}
		mClickLogin = true;
		
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				HuoUnionHelper.getInstance().login();
			}
		});
	}
	
	/**
	 * Does nothing until init has succeeded. Both flags are cleared, so the login it starts is
	 * cached by onLoginSuccess but not sent, and a later Login() delivers it.
	 */
	public void LoginReady() {
		Log.v("VincentSDK", "LoginReady");
		if(!mInitSuccess){
			return;
		}
		isClickSwitch = false;
		mClickLogin = false;
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				HuoUnionHelper.getInstance().login();
			}
		});
	}
	
	public void Logout() {
		Log.v("VincentSDK","logout()");
		mClickLogin = false;
		mLoginMsg = "";
		// Unity is told at once; the helper's onLogoutFinished callback sends the same Back2Login
		// message again when it fires.
		UnityPlayer.UnitySendMessage("VincentSDK", "Back2Login", "");
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				HuoUnionHelper.getInstance().logout();
			}
		});
	}
	
	public void Pay(final String product_id,final String product_name,final int price,final int sid,final int acct_id,final int pid) {
		Log.v("VincentSDK", "Pay:"+String.format("product_id=%s,product_name=%s,price=%d,sid=%d,acct_id=%d,pid=%d",product_id,product_name,price,sid,acct_id,pid));
		
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				
				Order mOrder =new Order();
				// 2 selects the CP standard, per the SDK's own constants.
				mOrder.setIsStandard(2); //1：渠道标准，2：CP标准
		        mOrder.setCurrency("CNY");
		        // A random UUID without hyphens gives a 32-character hex order id, so repeated
		        // purchases of one product still get distinct ids.
		        mOrder.setCpOrderId(UUID.randomUUID().toString().replace("-", "")); // 研发请求的订单号
		        mOrder.setProductPrice(price); //商品实际价格
		        mOrder.setProductId(product_id); //商品ID
		        mOrder.setProductCnt(1); //商品数量
		        mOrder.setProductName(product_name); //商品的名称
		        mOrder.setProductDesc(product_name); //商品的描述
		        // Example: sid 3, price 600, acct_id 42, product_id "p1", pid 7 give
		        // "3:600:42:p1:7".
		        mOrder.setExt(sid+":"+price+":"+acct_id+":"+product_id+":"+pid);//扩展参数：sid、price、acct_id、product_id、pid 用:号拼接
				HuoUnionHelper.getInstance().pay(mOrder);
			}
		});
		
	}
	
	
	public void Switch() {
 	     Log.v("VincentSDK","Switch");
         runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HuoUnionHelper.getInstance().switchLogin();
				}
		  });	
	}

	public void QuitGame() {
	    Log.v("VincentSDK","QuitGame");
        runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HuoUnionHelper.getInstance().exitGame();
			}
		});
	}

	public void Share(String title, String content, String url) {
	}

	// 请求权限，参数为逗号分隔的权限列表
	public void ReqPermissons(String permissons) {
		try {
			Log.v("VincentSDK", "ReqPermissons:" + permissons);
			// Permission names are split on commas with no trimming, so "a, b" passes " b" with a
			// leading space; all are requested under request code 0.
			String[] permissonArray = permissons.split(",");
			requestPermissions(permissonArray, 0);
		} catch (Exception ex) {
			// Any failure, including a null argument, is only printed, so Unity gets no failure
			// signal from here.
			ex.printStackTrace();
		}
	}

	public void SavePhoto(String photoName) {
	}

	public void checkManifest() throws IllegalAccessException {
		
	}
	
	/**
	 * The push-related methods that follow have empty bodies, and the two list getters return
	 * null, so callers must handle null.
	 */
	public void registerPush(String expList, String packageCode){
		
	}

	public void unregisterPush() {
	}

	public void pausePush(String packageCode) {
		
	}

	public void resumePush(String packageCode) {
	}

	public void setAcceptTime(int startHour, int startMinute, int endHour, int endMinute, String packageCode) {
		
	}

	public List<String> getAllTopic() {
		return null;
	}


	public List<String> getAllAlias() {
		return null;
	}

	public void subscribe(String topic, String packageCode) {
	}

	public void unsubscribe(String topic, String packageCode) {
	}

	public void setAlias(String alias, String packageCode) {
	}

	public void unsetAlias(String alias, String packageCode) {
	}

	public void clearNotification() {
		
	}
	

	public void reportMessageClicked(String msgId) {
		
	}

	public String _GetPackageName() {
		try {
			// The same lookup backs _GetVersionName and getVersionInfo; the fallback string
			// "unknow" is returned if the package can't be found.
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getApplication().getPackageName(), 0);
			return packageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "unknow";
	}

	public String _GetVersionName() {
		try {
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getApplication().getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "unknow";
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be stored before anything that uses m_act, including InitSDK below.
		m_act = this;
		Log.v("VincentSDK", "MainAct:onCreate()");
		m_act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		try {
			// If the application has no meta-data, metaData is null, the exception is caught,
			// appId stays 0 and mInitedAfterPermission stays false, so init still runs.
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			String key = "HuoUnion_APPID";
			appId = appInfo.metaData.getInt(key);
			key = "InitedAfterPermission";
			int inited = appInfo.metaData.getInt(key,0);
			mInitedAfterPermission = (inited>0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With the flag set, init is left to a later InitSDK() or Login() call, typically once
		// permissions are settled.
		if (!mInitedAfterPermission) {
			InitSDK();
		}
	}
    @Override
	public void onRestart() {
		super.onRestart();
		HuoUnionHelper.getInstance().onRestart();
	}

    @Override
	public void onStart() {
		super.onStart();
	}

    @Override
	public void onPause() {
		super.onPause();
	}

    @Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The float button is hidden and shown again in onResume only while a login is cached.
		if (!mLoginMsg.isEmpty()) {
			HuoUnionHelper.getInstance().hideFloatButton();
		}
	}
	@Override
    public void onResume() {
        super.onResume();
		if (!mLoginMsg.isEmpty()) {
			HuoUnionHelper.getInstance().showFloatButton();
		}
    }
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent is forwarded so the helper can handle intents sent to the already-running
		// activity.
		HuoUnionHelper.getInstance().onNewIntent(intent);
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so results of screens the helper opened reach it.
		HuoUnionHelper.getInstance().onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The permission result is handed on to the helper.
		HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	public String getChannelInfo(){
		ApplicationInfo appInfo;
		try {
			appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getString returns null when the key is absent; "unknow" is returned only if
			// the meta-data read throws.
			return appInfo.metaData.getString("ChannelInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "unknow";
	}
	public boolean getQuitGame(){
		ApplicationInfo appInfo;
		try {
			appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key reads as 0 and gives false; any positive value gives true.
			int val = appInfo.metaData.getInt("quitGame");
			if (val > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	public String getVersionInfo() {
		try {
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getApplication().getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "unknow";
	}
}
