/*
 * Robolectric tests of the launcher activity Main. One checks that the package's launch intent
 * starts it with the expected title, icon and theme. The other checks that SDK events stop
 * reaching SDKManager after Main is destroyed.
 */
package com.talnerix.chinatown.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import cn.uc.gamesdk.even.EventPublisher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void launcherStartsMainWithItsLabelIconAndTheme() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.talnerix.chinatown.uc");
		Main activity = Robolectric.buildActivity(Main.class, launch).setup().get();

		assertEquals("Game", activity.getTitle().toString());
		ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
		assertEquals(R.drawable.app_icon, info.getIconResource());
		assertEquals(R.style.UnityThemeSelector, info.getThemeResource());
		// Also checks that the icon resource actually loads, not only that the manifest names it.
		assertNotNull(activity.getDrawable(R.drawable.app_icon));
	}

	@Test
	public void eventsStopReachingSdkManagerOnceMainIsDestroyed() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main.SDKInit();
		// Event 15 arrives while Main is alive and becomes ExitState(EXIT). Event 16 comes after
		// destroy and must produce nothing, so the log holds exactly one line.
		EventPublisher.instance().publish(15, "");
		controller.destroy();
		EventPublisher.instance().publish(16, "");

		assertEquals(Arrays.asList("SDKManager.ExitState(EXIT)"), Logs.unity());
	}
}
