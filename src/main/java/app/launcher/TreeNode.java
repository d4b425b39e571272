/*
 * Holds per-node state in a tree of LayoutElement objects. It keeps the wrapped node and its fixed
 * depth, links to parent, head, last and neighbouring elements, and mutable flags and counters.
 * Only node, depth and enabled are set at construction.
 */
package app.launcher;

import java.util.ArrayList;

public final class TreeNode {
    public ArrayList<LayoutElement> items;
    public final LayoutElement node;
    public LayoutElement parent;
    public LayoutElement head;
    public LayoutElement last;
    public LayoutElement current;
    public LayoutElement previous;
    public LayoutElement next;
    public float weight;
    public boolean enabled;
    public boolean selected;
    public boolean visible;
    public int index;
    public int count;
    public final int depth;
    public boolean dirty;
    public boolean ready;

    public TreeNode(LayoutElement node, int depth, boolean enabled) {
        this.weight = 0.0f;
        this.enabled = false;
        this.node = node;
        this.depth = depth;
        this.enabled = enabled;
    }
}
