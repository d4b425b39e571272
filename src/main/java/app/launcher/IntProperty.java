package app.launcher;

/** A whole-number property, such as a colour. */
public class IntProperty extends Property<Integer, Integer> {
    public IntProperty(int value) {
        super(value);
    }
}
