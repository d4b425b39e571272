package app.launcher;

/** Names the value that a BaseValue holds (EmptyValueMarker). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ValueName {
    String name();
}
