/*
 * Four-argument handler for a shortcut item action on an app selection model. It rejects selection
 * mode 1 and launches a coroutine when the pin store reports pinned. In mode 2 it shows feature
 * discovery; otherwise it queues an onboarding task on the flow's executor.
 */
package app.launcher;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.view.View;

public final class ViewActionHandler extends Lambda implements Function4 {
    public final AbstractAppSelectionModel owner;

    public ViewActionHandler(AbstractAppSelectionModel owner) {
        super(4);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ShortcutIconItem item = (ShortcutIconItem) p1;
        View view = (View) p2;
        ModelBase modelBase = (ModelBase) p3;
        Bundle bundle = (Bundle) p4;
        AbstractAppSelectionModel model = this.owner;
        boolean allowed = true;
        if(model.selectionMode == 1) {
            allowed = false;
        }

        if(!allowed) {
            // Selection mode 1 breaks the precondition and throws before any other work is done.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        if(model.pinStore.isPinned()) {
            // The pinned case takes priority over mode 2: the coroutine is launched on the owner's
            // scope and nothing else runs.
            BuildersKt.launch$default(this.owner.getScope(), null, new MorningModeSync(model, null), 3);
            return Unit.INSTANCE;
        }

        int mode = model.selectionMode;
        OnboardingFlow onEmpty = model.onEmpty;
        if(mode == 2) {
            onEmpty.showFeatureDiscovered();
            return Unit.INSTANCE;
        }

        OwnerAction action = new OwnerAction(model);
        OnboardingTask task = new OnboardingTask(onEmpty, action);
        onEmpty.executor.execute(task);
        return Unit.INSTANCE;
    }
}
