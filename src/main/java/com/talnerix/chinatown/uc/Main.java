/*
 * Connects the Unity activity to the UC game SDK through static calls. SDKInit registers the
 * shared event receiver, SDKCheck initializes the SDK in landscape for a game id, and SDKExit
 * starts the SDK exit flow. Their results arrive as receiver events rather than return values, so
 * registration has to come first.
 */
package com.talnerix.chinatown.uc;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.unity3d.player.UnityPlayerActivity;

public class Main extends UnityPlayerActivity {
	/**
	 * One static instance, so onDestroy unregisters exactly the receiver that SDKInit registered.
	 */
	private static SDKEventReceiver eventReceiver = new UnityEventReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}

	public static void SDKInit() {
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
	}

	public static void SDKCheck(Activity activity, int gameId) {
		GameParamInfo gameParamInfo = new GameParamInfo();
		gameParamInfo.setGameId(gameId);
		gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
		gameParamInfo.setServerId(0);
		SDKParams params = new SDKParams();
		params.put("gameParams", gameParamInfo);
		params.put("fee_type",1);
		try {
			UCGameSdk.defaultSdk().initSdk(activity, params);
		} catch (AliLackActivityException e) {
			// Init errors are only printed, so Unity gets no CheckState message from this path.
			e.printStackTrace();
		}
	}

	public static void SDKExit(Activity activity) {
		try {
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
