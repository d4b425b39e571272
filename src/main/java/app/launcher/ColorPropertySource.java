package app.launcher;

/** A colour as a layout spec gives it; toColorProperty makes the node's property of it. */
public class ColorPropertySource {
    public final int color;

    public ColorPropertySource(int color) {
        this.color = color;
    }

    public Property<Integer, Integer> toColorProperty() {
        return new IntProperty(color);
    }
}
