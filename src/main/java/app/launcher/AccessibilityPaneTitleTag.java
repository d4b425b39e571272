/*
 * Stores a view's accessibility pane title under a tag id. Reads and writes go through the API 28
 * helpers, and an update is reported only when the text actually differs.
 */
package app.launcher;

import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.R;

public final class AccessibilityPaneTitleTag extends ViewCompatHelper.ViewTagHelper {

    public AccessibilityPaneTitleTag() {
        // content change type 8, framework support from API 28
        super(R.id.tag_accessibility_pane_title, CharSequence.class, 8, 28);
    }

    @Override
    public final Object getValue(final View view) {
        return ViewCompatHelper.Api28Impl.getPaneTitle(view);
    }

    @Override
    public final void setValue(final View view, final Object value) {
        ViewCompatHelper.Api28Impl.setPaneTitle(view, (CharSequence) value);
    }

    @Override
    public final boolean shouldUpdate(final Object oldValue, final Object newValue) {
        // TextUtils.equals treats two nulls as equal, so clearing a title that is already empty
        // reports no change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
