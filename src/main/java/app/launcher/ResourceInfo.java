package app.launcher;

/**
 * Readable names for resource names such as "ic_camera_alt".
 */
public final class ResourceInfo {
    private ResourceInfo() {
    }

    /**
     * The resource name as words: underscores become spaces and the first letter is upper case;
     * with capitalizeWords every word starts upper case. E.g. "ic_camera_alt" gives "Ic camera alt".
     */
    public static StringBuilder describe(String name, boolean capitalizeWords) {
        StringBuilder builder = new StringBuilder(name.length());
        boolean wordStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '_') {
                builder.append(' ');
                wordStart = true;
                continue;
            }
            if (wordStart && (builder.length() == 0 || capitalizeWords)) {
                builder.append(Character.toUpperCase(c));
            } else {
                builder.append(c);
            }
            wordStart = false;
        }
        return builder;
    }
}
