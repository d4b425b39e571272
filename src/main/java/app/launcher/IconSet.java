package app.launcher;

/**
 * A range of character indices of a text, from start to end.
 */
public final class IconSet {
    public final int start;
    public final int end;

    public IconSet(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int start() {
        return start;
    }

    public int end() {
        return end;
    }
}
