/*
 * A Runnable that sets transition names on paired views. For each index below count, it gives the
 * source view its name from sourceNames and the target view its name from targetNames, matching
 * the lists by position.
 */
package app.launcher;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameRestorer implements Runnable {
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public TransitionNameRestorer(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    public final void run() {
        // All four lists must hold at least count entries, or get throws
        // IndexOutOfBoundsException. A count of 0 does nothing.
        for (int i = 0; i < count; i++) {
            View source = (View) this.sourceViews.get(i);
            String sourceName = (String) this.sourceNames.get(i);
            WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            ViewCompat.Api21Impl.setTransitionName(source, sourceName);
            ViewCompat.Api21Impl.setTransitionName((View) this.targetViews.get(i), (String) this.targetNames.get(i));
        }
    }
}
