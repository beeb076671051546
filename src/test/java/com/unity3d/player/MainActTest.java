/*
 * Robolectric tests that launch MainAct and check, through log lines, what it passes to the
 * HuoUnion SDK and what it sends back to Unity; the UnityPlayer and HuoUnionHelper stubs both log
 * every call they get. Each test builds the activity with launch, drains the log with log() right
 * before the step under test so earlier lines don't leak into the assertion, and compares ordered
 * lists of messages. Tests that need other manifest metadata edit it through appInfo before
 * launch. Two static values outlive a test, MainAct.clipboard and the helper singleton's paid
 * flag, so setUp and tearDown reset them.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.WindowManager;

import com.huosdk.huounion.sdk.HuoUnionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
	/**
	 * Expected login reply: the stub's fixed member id, then '#', then the token. The token is a
	 * random UUID with its four dashes removed (36 less 4 gives 32 hex digits), which is why this
	 * is a regex and not a literal. The app id 1001 and the rest follow as MainAct sends them.
	 */
	private static final String LOGIN = "VincentSDK OnLoginResult standin#[0-9a-f]{32},1001#Huo#2";
	/**
	 * The trailing space is there because the UnityPlayer stub joins object, method and text with
	 * spaces, and this message's text is empty; OnInitFaild and OnQuitGame below end the same way.
	 */
	private static final String BACK = "VincentSDK Back2Login ";
	/**
	 * launchIsImmersiveKeepsScreenOnAndInits masks the visibility with these three flags so other
	 * bits can't fail it; hideNavigationSetsImmersiveFlags clears the bits first and compares
	 * exactly.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	private ActivityController<MainAct> controller;
	private MainAct act;

	@Before
	public void setUp() {
		// This field is static, so without the reset one test's clip would carry into the next.
		// Launch is expected to set it again, since clipboardEmptyOrNotPlainTextGivesEmpty uses it
		// straight after launch.
		MainAct.clipboard = null;
	}

	@After
	public void tearDown() {
		// The helper is one static instance, so a test that sets paid to true would otherwise make
		// every later test's payment succeed.
		HuoUnionHelper.getInstance().setPaid(false);
	}

	private MainAct launch() {
		// setup() runs create, start, postCreate, resume and visible, so MainAct's launch-time
		// init has already reached the SDK when this returns.
		controller = Robolectric.buildActivity(MainAct.class).setup();
		act = controller.get();
		return act;
	}

	private static ApplicationInfo appInfo() {
		// The package manager hands this mutable package info to MainAct, so metadata changed here
		// before launch, or before a getter is called, is what MainAct reads.
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.unity3d.player").applicationInfo;
	}

	/** What reached Unity and the SDK stand-in, in order; clears it. */
	private static List<String> log() {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only these two tags count: the UnityPlayer stub logs what reached Unity and the
			// helper stub logs each SDK call, both in call order.
			if (item.tag.equals("UnityPlayer") || item.tag.equals("HuoUnionHelper")) {
				out.add(item.msg);
			}
		}
		// Clearing makes each call return only what was logged since the previous one; a bare
		// log() call is how tests discard launch output.
		ShadowLog.clear();
		return out;
	}

	@Test
	public void launchIsImmersiveKeepsScreenOnAndInits() {
		launch();
		assertEquals(IMMERSIVE, act.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
		assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// 1001 is expected from the manifest metadata; it reappears in the LOGIN reply.
		assertEquals(1001, act.appId);
		assertEquals(List.of("init debug=true"), log());
	}

	@Test
	public void launchWithoutMetaDataHasAppIdZeroAndInits() {
		appInfo().metaData = null;
		// With no metadata bundle at all, MainAct is expected to fall back to app id 0 and still
		// init.
		launch();
		assertEquals(0, act.appId);
		assertEquals(List.of("init debug=true"), log());
	}

	@Test
	public void successfulInitIsNotRepeated() {
		launch();
		log();
		act.InitSDK();
		// An empty list means MainAct remembered the successful init and made no second init call.
		assertEquals(List.of(), log());
	}

	@Test
	public void deferredInitWaitsForLoginThenLogsIn() {
		// Set before launch, this flag is expected to hold init back: neither the launch nor
		// LoginReady sends anything to the SDK.
		appInfo().metaData.putInt("InitedAfterPermission", 1);
		launch();
		act.LoginReady();
		assertEquals(List.of(), log());
		// Calling the callback directly plays an init that failed with code 0. Unity is told, and
		// no retry follows.
		act.callback.onInitResult(0, "failed");
		assertEquals(List.of("VincentSDK OnInitFaild "), log());
		// Login now runs init first. The stub answers success synchronously inside init, so login
		// follows at once and the reply comes third.
		act.Login();
		List<String> log = log();
		assertEquals(List.of("init debug=true", "login"), log.subList(0, 2));
		assertTrue(log.get(2).matches(LOGIN));
	}

	@Test
	public void loginSendsReplyAndReplaysCache() {
		launch();
		log();
		act.Login();
		List<String> first = log();
		assertEquals("login", first.get(0));
		assertTrue(first.get(1).matches(LOGIN));
		// The second Login must not reach the SDK: only the cached reply, with the same token, is
		// sent again.
		act.Login();
		assertEquals(List.of(first.get(1)), log());
	}

	@Test
	public void loginWhileInitPendingLogsInOnceInitSucceeds() {
		launch();
		log();
		// Forcing the flag off plays an init that is still pending. Login starts init, the stub
		// succeeds at once, and login runs.
		act.mInitSuccess = false;
		act.Login();
		List<String> log = log();
		assertEquals(List.of("init debug=true", "login"), log.subList(0, 2));
		assertTrue(log.get(2).matches(LOGIN));
		// A late success callback must not start a second login.
		act.callback.onInitResult(1, "init success");
		assertEquals(List.of(), log());
	}

	@Test
	public void loginFailureSendsTheSdkMessage() {
		launch();
		log();
		// The SDK's failure message goes to Unity unchanged as the login result.
		act.callback.onLoginFail(-1, "cancelled");
		assertEquals(List.of("VincentSDK OnLoginResult cancelled"), log());
	}

	@Test
	public void loginReadyCachesWithoutSending() {
		launch();
		log();
		// LoginReady asks the SDK to log in but keeps the reply; the following Login sends just
		// that reply, with no new SDK login.
		act.LoginReady();
		assertEquals(List.of("login"), log());
		act.Login();
		List<String> log = log();
		assertEquals(1, log.size());
		assertTrue(log.get(0).matches(LOGIN));
	}

	@Test
	public void logoutTellsUnityAtOnceAndClearsCache() {
		launch();
		act.Login();
		log();
		act.Logout();
		// Unity gets Back2Login before the SDK call, then again from the stub's
		// onLogoutFinished(1) callback.
		assertEquals(List.of(BACK, "logout", BACK), log());
		act.Login();
		// The cached login is gone, so Login reaches the SDK again.
		assertEquals("login", log().get(0));
	}

	@Test
	public void switchAsksTheSdk() {
		launch();
		log();
		act.Switch();
		// switchLogin in the stub ends in onLogoutFinished(2), which also sends Back2Login.
		assertEquals(List.of("switchLogin", BACK), log());
	}

	@Test
	public void payBuildsTheOrderAndReportsUnpaid() {
		launch();
		log();
		act.Pay("p1", "Gem", 600, 3, 42, 7);
		act.Pay("p1", "Gem", 600, 3, 42, 7);
		List<String> log = log();
		// Expected order for Pay("p1", "Gem", 600, 3, 42, 7) has price 600, count 1, and Gem as
		// both name and description. Its ext is 3:600:42:p1:7, built from the fourth, third,
		// fifth, first and sixth arguments, and the order id is 32 random hex digits.
		String order = "pay isStandard=2,currency=CNY,cpOrderId=[0-9a-f]{32},productPrice=600,productId=p1,"
				+ "productCnt=1,productName=Gem,productDesc=Gem,ext=3:600:42:p1:7";
		assertTrue(log.get(0), log.get(0).matches(order));
		assertEquals("VincentSDK OnPayResult unpaid", log.get(1));
		// Entries 0 and 2 are the two identical orders; they differ because each Pay makes a fresh
		// cpOrderId.
		assertFalse(log.get(0).equals(log.get(2)));
	}

	@Test
	public void paySuccessSendsSuccess() {
		launch();
		// This is set after launch but before Pay; tearDown sets it back.
		HuoUnionHelper.getInstance().setPaid(true);
		log();
		act.Pay("p1", "Gem", 600, 3, 42, 7);
		assertEquals("VincentSDK OnPayResult success", log().get(1));
	}

	@Test
	public void quitGameConfirmedNotifiesUnityAndKillsGame() {
		launch();
		log();
		act.QuitGame();
		// The stub answers exitGame with 1, which MainAct treats as confirmed: Unity hears
		// OnQuitGame, then killGame finishes the activity.
		assertEquals(List.of("exitGame", "VincentSDK OnQuitGame ", "killGame"), log());
		assertTrue(act.isFinishing());
	}

	@Test
	public void otherExitResults() {
		launch();
		log();
		// Code -1 is expected to show the SDK's own exit UI; code 0 does nothing and leaves the
		// activity running.
		act.callback.onExitGameResult(-1);
		assertEquals(List.of("showDefaultExitUI"), log());
		act.callback.onExitGameResult(0);
		assertEquals(List.of(), log());
		assertFalse(act.isFinishing());
	}

	@Test
	public void logAccountEnterServerShowsFloatAndSubmits() {
		launch();
		act.Login();
		log();
		// Traced mapping: 42 is roleId, Hero is roleName, 10 is roleLevel, 3 is serverId, S3 is
		// serverName and 2 is roleVip. The five arguments after those do not show in the report.
		act.LogAccount(42, "Hero", 10, 3, "S3", 2, 0, 0, "", 0, "enterServer");
		assertEquals(List.of("showFloatButton", "submitRoleEvent event=1,serverId=3,serverName=S3,roleId=42,"
				+ "roleName=Hero,roleLevel=10,roleVip=2"), log());
		// enterServer also drops the cached login, so the next Login reaches the SDK.
		act.Login();
		assertEquals("login", log().get(0));
	}

	@Test
	public void logAccountEventNumbersAndShowCenter() {
		launch();
		log();
		String[] types = {"createrole", "levelup", "exit", "other"};
		for (int i = 0; i < types.length; i++) {
			act.LogAccount(1, "a", 1, 1, "s", 0, 0, 0, "", 0, types[i]);
			// Event numbers follow the list order from 2: createrole gives 2, levelup 3, exit 4
			// and any other type 5. The log().get(0) call also clears the log for the next round.
			assertTrue(log().get(0).startsWith("submitRoleEvent event=" + (i + 2) + ","));
		}
		act.LogAccount(1, "a", 1, 1, "s", 0, 0, 0, "", 0, "showCenter");
		// showCenter opens the account center and submits no role event.
		assertEquals(List.of("showAccountCenter"), log());
	}

	@Test
	public void clipboardRoundTrip() {
		launch();
		act.CopyTextToClipboard("hello");
		assertEquals("hello", act.GetTextFromClipboard());
	}

	@Test
	public void clipboardEmptyOrNotPlainTextGivesEmpty() {
		launch();
		assertEquals("", act.GetTextFromClipboard());
		// An HTML clip is not plain text, so MainAct is expected to answer the empty string, as it
		// does when there is no clip at all.
		MainAct.clipboard.setPrimaryClip(ClipData.newHtmlText("html", "text", "<b>text</b>"));
		assertEquals("", act.GetTextFromClipboard());
	}

	@Test
	public void hideNavigationSetsImmersiveFlags() {
		launch();
		// The bits are cleared first, so the exact comparison below shows that HideNavigation sets
		// these flags and nothing else.
		act.getWindow().getDecorView().setSystemUiVisibility(0);
		act.HideNavigation();
		assertEquals(IMMERSIVE, act.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void isLiuHaiReadsVendorNotches() {
		launch();
		assertFalse(act.IsLiuHai());
		ShadowSystemProperties.override("ro.miui.notch", "1");
		assertTrue(act.IsLiuHai());
		// ro.miui.notch is reset to 0 so the next true can only come from the package manager's
		// system feature.
		ShadowSystemProperties.override("ro.miui.notch", "0");
		shadowOf(act.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		assertTrue(act.IsLiuHai());
	}

	@Test
	public void reqPermissonsSplitsUntrimmedAndHandsResultToSdk() {
		launch();
		log();
		act.ReqPermissons("a, b");
		ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
		assertEquals(0, request.requestCode);
		// The string is split on the comma with no trimming, so " b" keeps its leading space; the
		// request code is 0.
		assertEquals(List.of("a", " b"), List.of(request.requestedPermissions));
		act.onRequestPermissionsResult(0, request.requestedPermissions, new int[] {0, -1});
		// The grant results reach the SDK unchanged; Arrays.toString puts its own ", " before "
		// b", hence the two spaces.
		assertEquals(List.of("onRequestPermissionsResult 0 [a,  b] [0, -1]"), log());
	}

	@Test
	public void packageAndVersionComeFromManifest() {
		launch();
		assertEquals("com.unity3d.player", act._GetPackageName());
		assertEquals("1.0", act._GetVersionName());
		assertEquals("1.0", act.getVersionInfo());
	}

	@Test
	public void channelAndQuitGameFromMetaData() {
		launch();
		assertEquals("official", act.getChannelInfo());
		assertTrue(act.getQuitGame());
		// Removing the keys after launch changes what the getters return, so they read the
		// metadata on each call, not once at launch.
		appInfo().metaData.remove("ChannelInfo");
		appInfo().metaData.remove("quitGame");
		assertNull(act.getChannelInfo());
		assertFalse(act.getQuitGame());
	}

	@Test
	public void lifecycleReachesSdkAndTogglesFloatOnlyWhileLoggedIn() {
		launch();
		log();
		// A full stop-and-restart before login forwards only onRestart; the float button is left
		// alone while logged out.
		controller.pause().stop().restart().start().resume();
		assertEquals(List.of("onRestart"), log());
		act.Login();
		log();
		controller.pause().stop();
		// Once logged in, pause and stop hide the float button, and start and resume show it
		// again.
		assertEquals(List.of("hideFloatButton"), log());
		controller.start().resume();
		assertEquals(List.of("showFloatButton"), log());
		Intent intent = new Intent("x");
		act.onNewIntent(intent);
		act.onActivityResult(1, 2, null);
		// Both calls are forwarded as they come; the Intent appears by its toString and null data
		// as null.
		assertEquals(List.of("onNewIntent " + intent, "onActivityResult 1 2 null"), log());
	}

	@Test
	public void isLoginIsTrue() {
		// Expected to be true straight after launch, with no Login call.
		assertTrue(launch().IsLogin());
	}
}
