/*
 * Drives the SDK entry points through Main and UCGameSdk under Robolectric and reads the outcomes
 * from the Android log and System.err. It covers a check that runs the loader and fails, calls
 * refused without an activity or before init, and SDKParams copying.
 */
package com.talnerix.chinatown.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.SdkContext;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UCGameSdkTest {
	@Test
	public void sdkCheckRunsTheLoaderAndRepliesFailed() throws Exception {
		Main activity = Robolectric.buildActivity(Main.class).setup().get();
		Main.SDKInit();
		// 123456 is the game id; the loader logs that its list file could not be read, so init
		// fails and SDKManager is told FAILED.
		Main.SDKCheck(activity, 123456);

		Logs.await("Unity", "SDKManager.CheckState(FAILED)");
		Logs.await("SdkLogger", "list文件读取失败");
		// Matches the SdkLogger format with version 7.0.0 as the prefix and any elapsed count, for
		// example "[7.0.0] InitLog.statInitFail: init failed in 42 ms".
		assertTrue(Logs.await("SdkLogger", "init failed").matches("\\[7\\.0\\.0\\] InitLog\\.statInitFail: init failed in \\d+ ms"));
		// The application context and the system services are expected to be set up even though
		// init failed.
		assertSame(activity.getApplication(), SdkContext.getAppContext());
		assertNotNull(SdkContext.getAssets());
		assertNotNull(SdkContext.getConnectivityManager());

		// a failed init leaves the SDK idle, so a later check runs the loader again
		ShadowLog.clear();
		Main.SDKCheck(activity, 123456);
		Logs.await("Unity", "SDKManager.CheckState(FAILED)");
	}

	@Test
	public void initWithoutActivityIsRefusedAndSdkCheckOnlyLogsIt() {
		assertThrows(AliLackActivityException.class, () -> UCGameSdk.defaultSdk().initSdk(null, new SDKParams()));
		// SDKCheck catches the exception and prints it to System.err, and no message reaches
		// SDKManager.
		assertTrue(Logs.stderrOf(() -> Main.SDKCheck(null, 123456)).contains("AliLackActivityException"));
		assertTrue(Logs.unity().isEmpty());
	}

	@Test
	public void callsBeforeInitAreRefusedAndSdkExitOnlyLogsIt() {
		Main activity = Robolectric.buildActivity(Main.class).setup().get();
		UCGameSdk sdk = UCGameSdk.defaultSdk();
		SDKParams params = new SDKParams();
		params.put("action", "login");

		// The activity is set up but init never ran, so each of the six calls must throw.
		assertThrows(AliNotInitException.class, () -> sdk.login(activity, params));
		assertThrows(AliNotInitException.class, () -> sdk.pay(activity, params));
		assertThrows(AliNotInitException.class, () -> sdk.submitRoleData(activity, params));
		assertThrows(AliNotInitException.class, () -> sdk.logout(activity, params));
		assertThrows(AliNotInitException.class, () -> sdk.exit(activity, params));
		assertThrows(AliNotInitException.class, () -> sdk.execute(activity, params));
		assertTrue(Logs.stderrOf(() -> Main.SDKExit(activity)).contains("AliNotInitException"));
	}

	@Test
	public void sdkParamsCopyLeavesItsSourceAloneAndGetFallsBack() {
		SDKParams source = new SDKParams();
		source.put("debugMode", true);
		SDKParams copy = new SDKParams(source);
		copy.put("action", "login");

		// The put on the copy must not show up in the source, while the copied debugMode entry
		// must be visible in the copy.
		assertEquals("", source.get("action", ""));
		assertEquals(true, copy.get("debugMode", false));
		// A null source yields an empty bag rather than an exception.
		assertTrue(new SDKParams(null).isEmpty());
	}
}
