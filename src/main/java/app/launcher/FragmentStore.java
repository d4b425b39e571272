/*
 * Tracks fragments in three collections. added is a list synchronized on itself; active maps each
 * fragment's GMyhK8HTJ4iJhmxufP key to its FragmentStateManager; savedStates maps a string key to
 * a SavedState. makeActive and makeInactive move entries into and out of active, leaving inactive
 * keys mapped to null, and the lookup methods read that map.
 */
package app.launcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class FragmentStore {
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final HashMap<String, FragmentStateManager> active = new HashMap<>();
    public final HashMap<String, SavedState> savedStates = new HashMap<>();
    public FragmentHost host;

    public final void makeInactive(FragmentStateManager activeAndSavedState) {
        Fragment f = activeAndSavedState.IZOIuBKypk;
        if (f.NuaRF5ryq0cioIh7YQbxoFw6) {
            host.removeRetainedFragment(f);
        }
        // The key is kept with a null value rather than removed. A null previous value means the
        // fragment was not active, and nothing more is done.
        if (active.put(f.GMyhK8HTJ4iJhmxufP, null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            f.toString();
        }
    }

    public final Fragment findFragmentByWho(String who) {
        for (FragmentStateManager value : active.values()) {
            if (value != null) {
                Fragment f = value.IZOIuBKypk;
                // The recursive call searches the child store reached through HnHB5cgp4Tn and
                // returns null on no match, so the loop moves on.
                if (!who.equals(f.GMyhK8HTJ4iJhmxufP)) {
                    // not this fragment: search its child fragments
                    f = f.HnHB5cgp4Tn.IZOIuBKypk.findFragmentByWho(who);
                }
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public final Fragment getActiveFragment(String who) {
        FragmentStateManager stateManager = active.get(who);
        if (stateManager != null) {
            return stateManager.IZOIuBKypk;
        }
        return null;
    }

    public final void addFragment(Fragment fragment) {
        // The duplicate test runs outside the lock; only the add itself and the copy in
        // getAddedFragments are synchronized on added.
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (added) {
            added.add(fragment);
        }
        fragment.XDdWjQ5f9T8WtFLyBBAySxl = true;
    }

    public final List<Fragment> getAddedFragments() {
        List<Fragment> list;
        // An empty store gives a shared immutable empty list; otherwise the caller gets a copy
        // that later adds do not change.
        if (added.isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (added) {
            list = new ArrayList<>(added);
        }
        return list;
    }

    public final ArrayList getActiveFragments() {
        ArrayList result = new ArrayList();
        for (FragmentStateManager stateManager : active.values()) {
            if (stateManager != null) {
                result.add(stateManager);
            }
        }
        return result;
    }

    public final SavedState setSavedState(String who, SavedState state) {
        HashMap<String, SavedState> hashMap = savedStates;
        SavedState result;
        // A null state removes the entry; either way the previous value, or null, is returned.
        if (state != null) {
            result = hashMap.put(who, state);
        } else {
            result = hashMap.remove(who);
        }
        return result;
    }

    public final void makeActive(FragmentStateManager activeAndSavedState) {
        boolean hashMapContainsKey;
        Fragment f = activeAndSavedState.IZOIuBKypk;
        // A key mapped to null counts as absent, so a fragment made inactive earlier is replaced
        // here, while an existing non-null entry is left untouched.
        if (active.get(f.GMyhK8HTJ4iJhmxufP) != null) {
            hashMapContainsKey = true;
        } else {
            hashMapContainsKey = false;
        }
        if (hashMapContainsKey) {
            return;
        }
        active.put(f.GMyhK8HTJ4iJhmxufP, activeAndSavedState);
        if (FragmentManager.isLoggingEnabled(2)) {
            f.toString();
        }
    }

    public final ArrayList getActiveFragmentList() {
        ArrayList activeFragments = new ArrayList();
        for (FragmentStateManager state : active.values()) {
            // Unlike getActiveFragments, null entries left by makeInactive stay as null elements,
            // and fragments rather than state managers are returned.
            if (state != null) {
                activeFragments.add(state.IZOIuBKypk);
            } else {
                activeFragments.add(null);
            }
        }
        return activeFragments;
    }
}
