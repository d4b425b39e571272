/*
 * Holds a FrameOwner as a ContentFrameLayout attach listener; both callbacks are empty and this
 * class never reads owner.
 */
package app.launcher;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.OnAttachListener {
    public final FrameOwner owner;
    public ContentFrameListener(FrameOwner owner) {
        this.owner = owner;
    }
    @Override public void onAttachedFromWindow() { }
    @Override public void onDetachedFromWindow() { }

}
