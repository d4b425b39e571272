package app.launcher;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a view's accessibility node info.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
