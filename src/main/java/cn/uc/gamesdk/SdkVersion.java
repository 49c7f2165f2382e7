/*
 * Keeps one process-wide version string, which each setVersion call overwrites.
 */
package cn.uc.gamesdk;

/**
 * SDK版本号
 */
public class SdkVersion {
    private static String version;

    public static void setVersion(String version) {
        SdkVersion.version = version;
    }
}
