package cn.uc.gamesdk.log;

/**
 * Stand-in for the upload of saved SDK logs to the SDK maker's log server, which is not rebuilt
 * and can't be reached here: nothing is sent, and the log says so.
 */
public class LogRemote {
    public static void uploadLogFromFile() {
        SdkLogger.getInstance().debug("LogRemote", "uploadLogFromFile", "no log server here: nothing sent");
    }
}
