package app.launcher;

import java.util.List;

/** A list flag's configuration: the values it holds (DefaultListSupplier). */
public final class ListConfig {
    public final List values;

    public ListConfig(List values) {
        this.values = values;
    }

    public List getValues() {
        return values;
    }
}
