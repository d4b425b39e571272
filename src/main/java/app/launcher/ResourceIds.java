/*
 * Shared int arrays of attribute resource ids. The last one reuses the generated styleable array
 * of the elastic drag-dismiss frame layout.
 */
package app.launcher;

/**
 * Attribute id arrays.
 */
public final class ResourceIds {
    public static final int[] menuAttrs = new int[] {2130968949, 2130968950, 2130968951, 2130968952};
    public static final int[] listAttrs = new int[] {2130969549, 2130969550};
    public static final int[] chipAttrs = new int[] {2130968889, 2130969532};
    public static final int[] elasticDragDismissLayout = dralalio.launcher.R.styleable.ElasticDragDismissFrameLayout;
}
