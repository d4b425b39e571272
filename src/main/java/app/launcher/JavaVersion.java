/*
 * Works out the running Java major version once, at class load, from the java.version property,
 * and uses 6 when no number can be parsed.
 */
package app.launcher;

public final class JavaVersion {
    public static final int majorVersion = getMajorJavaVersion();

    private static int getMajorJavaVersion() {
        String property = System.getProperty("java.version");
        int parseMajorVersion = parseMajorVersion(property);
        return parseMajorVersion == -1 ? 6 : parseMajorVersion;
    }

    private static int parseMajorVersion(String str) {
        int parseInt;
        try {
            // Splits on dots and underscores and skips a leading 1 from the old numbering scheme,
            // so "1.8.0_292" gives 8 and "11.0.2" gives 11.
            String[] split = str.split("[._]");
            parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException e) {
            parseInt = -1;
        }
        if (parseInt != -1) {
            return parseInt;
        }
        // Fall back to the leading run of digits
        StringBuilder builder = new StringBuilder();
        // Reached only when parsing failed. For example, "17-ea" fails parseInt, so the leading
        // digits "17" are used; a string with no leading digit gives -1.
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (!Character.isDigit(charAt)) {
                break;
            }
            builder.append(charAt);
        }
        try {
            return Integer.parseInt(builder.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
