/*
 * Lets the wrapped delegate fill the view's accessibility node info, then removes any collection
 * info from it.
 */
package app.launcher;

import android.view.View;

public final class AccessibilityInfoDelegate extends AccessibilityDelegateBase {
    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.info.setCollectionInfo(null);
    }
}
