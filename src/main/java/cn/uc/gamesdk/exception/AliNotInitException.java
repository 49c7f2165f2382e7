/*
 * Checked exception carrying only a message; SDK calls made before init raise it.
 */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
