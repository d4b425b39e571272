/*
 * Four-argument callback that undoes a reorder by restoring the host's selected items from its
 * cached order, then refreshing results.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RevertOrderAction extends Lambda implements Function4 {
    public RevertOrderAction(AbstractAppSelectionModel selectionModel) {
        super(4);
        this.host = selectionModel;
    }

    public final AbstractAppSelectionModel host;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ShortcutIconItem shortcutIconItem = (ShortcutIconItem) o;
        View view = (View) o1;
        ModelBase modelBase = (ModelBase) o2;
        Bundle bundle = (Bundle) o3;
        List backup = host.cachedOrder;
        // A null cache here means the model is inconsistent, so it throws before touching the
        // selection.
        if (backup == null) {
            throw new IllegalStateException("selectedItemInfoListBackup is null even though revertOrderHsi is visible".toString());
        }
        ArrayList selectedItems = host.selectedItems;
        // Refills the same list in place; selection [C, A] with cache [A, C] becomes [A, C].
        selectedItems.clear();
        selectedItems.addAll((Collection) backup);
        // Dropping the cache means a second revert throws.
        host.cachedOrder = null;

        host.refreshResults();
        return Unit.INSTANCE;
    }
}
