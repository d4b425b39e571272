/*
 * Reattaches saved-state handle controllers after an owner is recreated. The owner must be a
 * ViewModelStoreOwner; for each view model tagged with a SavedStateHandleController whose
 * t0tmxalmPMrSoofIrgKg is false, RUFhn871Yf1Lwly receives the owner's lifecycle and registry.
 * XPwLnnfyOdbr94 on the registry then runs at once when the lifecycle is INITIALIZED or at least
 * STARTED; otherwise a lifecycle observer is added instead.
 */
package app.launcher;

import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandleController;
import androidx.savedstate.SavedStateRegistry;

import java.util.HashSet;
import java.util.Iterator;

public final class SavedStateRecreator implements SavedStateRegistry.AutoRecreated {
    @Override
    public final void onRecreated(SavedStateOwner owner) {
        if (!(owner instanceof ViewModelStoreOwner)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner".toString());
        }
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
        SavedStateRegistry savedStateRegistry = owner.getSavedStateRegistry();
        // getClass throws NullPointerException here if the owner returns a null store.
        viewModelStore.getClass();
        // Iterates over a copy of the keys, so calls made inside the loop cannot disturb iteration
        // over the store's map.
        Iterator<String> iterator = new HashSet(viewModelStore.map.keySet()).iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ViewModel viewModel = (ViewModel) viewModelStore.map.get(key);
            Lifecycle lifecycle = owner.getLifecycle();
            SavedStateHandleController savedStateHandleController = (SavedStateHandleController) viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
            if (savedStateHandleController != null) {
                if (!savedStateHandleController.t0tmxalmPMrSoofIrgKg) {
                    savedStateHandleController.RUFhn871Yf1Lwly(lifecycle, savedStateRegistry);
                    Lifecycle.State currentState = lifecycle.getCurrentState();
                    if (currentState == Lifecycle.State.INITIALIZED || currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        savedStateRegistry.XPwLnnfyOdbr94();
                    } else {
                        lifecycle.addObserver(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, savedStateRegistry));
                    }
                }
            }
        }
        // Runs once more whenever the store holds any view model, tagged or not.
        if (!new HashSet(viewModelStore.map.keySet()).isEmpty()) {
            savedStateRegistry.XPwLnnfyOdbr94();
        }
    }
}
