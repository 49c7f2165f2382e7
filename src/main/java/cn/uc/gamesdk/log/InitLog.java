/*
 * Writes the init stages as info lines through SdkLogger, each stage after the start reporting the
 * milliseconds elapsed since a caller-supplied start time.
 */
package cn.uc.gamesdk.log;

/**
 * 记录初始化的各个阶段
 */
public class InitLog {
    private static final String TAG = InitLog.class.getSimpleName();

    public static void statInitStart() {
        SdkLogger.getInstance().info(TAG, "statInitStart", "init start");
    }

    public static void statInitLoadPreSucc(long startTime) {
        stat("statInitLoadPreSucc", "sdk loaded", startTime);
    }

    public static void statInitSucc(long startTime) {
        stat("statInitSucc", "init success", startTime);
    }

    public static void statInitFail(long startTime) {
        stat("statInitFail", "init failed", startTime);
    }

    private static void stat(String method, String stage, long startTime) {
        // startTime must come from System.currentTimeMillis: started at 1000 and failing at 1250
        // logs "init failed in 250 ms".
        SdkLogger.getInstance().info(TAG, method, stage + " in " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
