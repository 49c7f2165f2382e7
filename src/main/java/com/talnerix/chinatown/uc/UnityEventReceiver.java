/*
 * Relays UC SDK events to Unity by sending messages to the SDKManager object: init results go to
 * CheckState and exit choices go to ExitState. The string arguments the SDK passes are ignored.
 */
package com.talnerix.chinatown.uc;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;

import com.unity3d.player.UnityPlayer;

/**
 * Package-private; Main creates the one instance that is registered with the SDK.
 */
final class UnityEventReceiver extends SDKEventReceiver {
	// SDK initialization succeeded
	@Subscribe(event = 1)
	private void onInitSucc() {
		UnityPlayer.UnitySendMessage("SDKManager", "CheckState", "SUCCESS");
	}

	// SDK initialization failed
	@Subscribe(event = 2)
	private void onInitFailed(String s) {
		UnityPlayer.UnitySendMessage("SDKManager", "CheckState", "FAILED");
	}

	// User confirmed exit
	@Subscribe(event = 15)
	private void onExit(String s) {
		UnityPlayer.UnitySendMessage("SDKManager", "ExitState", "EXIT");
	}

	// User canceled exit
	@Subscribe(event = 16)
	private void onExitCanceled(String s) {
		UnityPlayer.UnitySendMessage("SDKManager", "ExitState", "CANCELED");
	}
}
