package app.launcher;

/** One row that CursorRowMapper reads: its label, type and icon bytes (null without an icon). */
public final class RowEntry {
    public final String label;
    public final TypeCodes type;
    public final byte[] iconData;

    public RowEntry(String label, TypeCodes type, byte[] iconData) {
        this.label = label;
        this.type = type;
        this.iconData = iconData;
    }

    public static final class Builder {
        public String label;
        public TypeCodes type;
        public byte[] iconData;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(TypeCodes type) {
            this.type = type;
        }

        public RowEntry build() {
            return new RowEntry(label, type, iconData);
        }
    }
}
