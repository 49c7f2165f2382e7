/*
 * Checks that event numbers published after Main and SDKInit reach SDKManager as lines under the
 * "Unity" log tag: 101 becomes CheckState(SUCCESS), 15 becomes ExitState(EXIT), and 16 becomes
 * ExitState(CANCELED).
 */
package com.talnerix.chinatown.uc;

import static org.junit.Assert.assertEquals;

import cn.uc.gamesdk.even.EventPublisher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityEventReceiverTest {
	@Test
	public void sdkEventsReachSdkManager() {
		Robolectric.buildActivity(Main.class).setup();
		Main.SDKInit();
		// as the loaded SDK publishes them: its init success, then the exit dialog's answers
		EventPublisher.instance().publish(101, "");
		EventPublisher.instance().publish(15, "");
		EventPublisher.instance().publish(16, "");

		// Comparing the whole list also checks the publishing order and that each event produced
		// exactly one message.
		assertEquals(Arrays.asList("SDKManager.CheckState(SUCCESS)", "SDKManager.ExitState(EXIT)",
				"SDKManager.ExitState(CANCELED)"), Logs.unity());
	}
}
