/*
 * Maps a grant type name to an int code: PLAY_PURCHASE gives 1, EXTERNAL_PURCHASE 2 and
 * ORGANIZATION 3. Any other name throws IllegalArgumentException, and null throws
 * NullPointerException.
 */
package app.launcher;

public final class GrantTypeParser {
    public static int parse(String str) {
        if (str != null) {
            if (str.equals("PLAY_PURCHASE")) {
                return 1;
            }
            if (str.equals("EXTERNAL_PURCHASE")) {
                return 2;
            }
            if (str.equals("ORGANIZATION")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant dralalio.launcher.backend.model.common.account.GrantType.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }
}
