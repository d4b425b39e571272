package app.launcher;

/** The algorithm a BaseLayout makes to lay out its items. */
public interface LayoutAlgorithm<K, V> {
}
