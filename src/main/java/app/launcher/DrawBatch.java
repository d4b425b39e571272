/*
 * Keeps an ordered list of DrawNode children in a growable array, with no node in it twice, along
 * with per-batch state, and orders batches by sortOrder. Nodes join through addChild. They leave
 * one at a time through removeChild, or all at once through flushChildren, which releases each, or
 * finish, which completes each and marks the batch finished. Both bulk paths end with an empty
 * list, and reset puts every scalar field back to its starting value.
 */
package app.launcher;

import java.util.Arrays;

public final class DrawBatch implements Comparable {
    /**
     * Only the first childCount slots are live; the array starts with 16 slots and addChild
     * doubles it when it is full.
     */
    public DrawNode[] children;
    public int childCount;
    public boolean dirty;
    public boolean finished;
    public final float[] matrix;
    public int pendingCount;
    public int sequence;
    public int sortOrder;
    public int state;
    public final float[] tempMatrix;
    public float weight;
    public int kind;

    public DrawBatch(int kind) {
        this.children = new DrawNode[16];
        this.matrix = new float[9];
        this.tempMatrix = new float[9];
        this.sortOrder = -1;
        this.sequence = -1;
        this.finished = false;
        this.kind = kind;
    }

    public final void flushChildren(RenderContext renderContext, DrawNode drawNode) {

        // The count is read once, so the loop visits exactly the children present on entry.
        for (int childCount = this.childCount, i = 0; i < childCount; ++i) {
            this.children[i].release(renderContext, drawNode, false);
        }
        // Only the count is cleared here; the released nodes stay in their slots until they are
        // overwritten or reset() nulls them.
        this.childCount = 0;
    }

    public final void reset() {
        // kind becomes 5 whatever value the constructor received, while sortOrder and sequence go
        // back to -1 as in the constructor.
        this.kind = 5;
        this.state = 0;
        this.sortOrder = -1;
        this.sequence = -1;
        this.weight = 0f;
        this.finished = false;

        int childCount = this.childCount;
        // Only the live slots are nulled, and only tempMatrix is zeroed; matrix keeps its values.
        for (int i = 0; i < childCount; ++i) {
            this.children[i] = null;
        }
        this.childCount = 0;
        this.pendingCount = 0;
        this.dirty = false;
        Arrays.fill(this.tempMatrix, 0.0f);
    }

    /**
     * The identity scan returns early for a node already present, so duplicates are ignored.
     * Otherwise i ends equal to childCount, so with 16 children in a 16-slot array the array
     * doubles to 32 before the append.
     */
    public final void addChild(DrawNode node) {
        int childCount = this.childCount;
        int i = 0;
        while (i < childCount) {
            if (this.children[i] == node) {
                return;
            }
            ++i;
        }
        if (i >= this.children.length) {
            this.children = Arrays.copyOf(this.children, this.children.length * 2);
        }
        this.children[this.childCount++] = node;
    }

    @Override
    public final int compareTo(Object o) {
        // Sorts ascending by sortOrder: 3 compared with 7 gives -4.
        return this.sortOrder - ((DrawBatch) o).sortOrder;
    }

    public final void finish(RenderContext renderContext, float weight) {
        this.weight = weight;
        this.finished = true;
        final int childCount = this.childCount;
        this.sequence = -1;
        for (int i = 0; i < childCount; ++i) {
            // Each child is handed this batch, already marked finished and weighted, before the
            // list is emptied.
            this.children[i].complete(renderContext, this, false);
        }
        this.childCount = 0;
    }

    /**
     * Removes the first identity match and keeps the rest in order; a node that is absent leaves
     * the batch unchanged. With [A, B, C] and B removed, C moves to index 1 and childCount drops
     * to 2, while slot 2 still holds C.
     */
    public final void removeChild(DrawNode drawNode) {
        final int childCount = this.childCount;
        int i = 0;
        int n;
        while (true) {
            n = i;
            if (i >= childCount) {
                return;
            }
            if (this.children[i] == drawNode) {
                break;
            }
            ++i;
        }
        // shift the remaining children left over the removed one
        while (n < childCount - 1) {
            this.children[n] = this.children[n + 1];
            ++n;
        }
        --this.childCount;

    }

    @Override
    public final String toString() {
        return "" + this.sortOrder;
    }
}
