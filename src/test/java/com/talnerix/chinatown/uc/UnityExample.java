package com.talnerix.chinatown.uc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the part of Unity's scripts, which are not here: starts Main, asks the SDK for its state
 * with the game id given as -DgameId, waits for SDKManager's reply, exits, and prints every
 * message that SDKManager got. Not a test: run it with
 * mvn test -Dtest=UnityExample -DgameId=123456
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void playUnitysPart() throws Exception {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main.SDKInit();
		// Without -DgameId, getProperty gives null and parseInt throws NumberFormatException, as
		// it does for any non-number.
		Main.SDKCheck(controller.get(), Integer.parseInt(System.getProperty("gameId")));
		// Any CheckState reply ends the wait, whether success or failure, for up to ten seconds.
		Logs.await("Unity", "SDKManager.CheckState");
		Main.SDKExit(controller.get());
		controller.destroy();
		for (String message : Logs.unity()) {
			System.out.println("Unity got: " + message);
		}
	}
}
