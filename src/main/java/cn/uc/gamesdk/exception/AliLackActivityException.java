/*
 * Checked exception carrying only a message; init with a null activity raises it.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
