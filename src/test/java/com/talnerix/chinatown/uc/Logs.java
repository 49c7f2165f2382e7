package com.talnerix.chinatown.uc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads the Android log: what the Unity stand-in got, and the SDK's own lines. */
final class Logs {
	static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Waits up to ten seconds for a line under the tag that holds the text, and gives it. */
	static String await(String tag, String text) throws InterruptedException {
		// 100 rounds with a 100 ms sleep give the ten seconds. Each round rescans every line, so
		// lines logged earlier also match.
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				if (item.msg.contains(text)) {
					return item.msg;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no line under " + tag + " holds " + text);
	}

	/** What the run printed to System.err, where the activity's caught exceptions go. */
	static String stderrOf(Runnable run) {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so everything printed is in the buffer before it is read.
		System.setErr(new PrintStream(printed, true));
		try {
			run.run();
		} finally {
			// Restored in finally, so a run that throws doesn't leave System.err redirected for
			// later tests.
			System.setErr(err);
		}
		return printed.toString();
	}
}
