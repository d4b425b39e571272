/*
 * Delivers a WallpaperAdapter, once, to every callback registered in Registry.callbacks under this
 * key. The list is taken out of the map while holding Registry.lock. The callbacks then run after
 * the lock is released, so it is not held while they execute.
 */
package app.launcher;

import java.util.ArrayList;

public final class PendingResultDispatcher
implements Consumer2 {
    public final String key;

    public PendingResultDispatcher(String string) {
        this.key = string;
    }

    @Override
    public final void accept(Object object) {
        Registry.WallpaperAdapter wallpaperAdapter = (Registry.WallpaperAdapter)object;
        ArrayList arrayList;
        int n;
        synchronized (Registry.lock) {
            CompactMap<String, ArrayList<Consumer2<Registry.WallpaperAdapter>>> callbacks = Registry.callbacks;
            arrayList = callbacks.getOrDefault(this.key, null);
            // When no callbacks exist for this key, nothing is delivered.
            if (arrayList == null) return;
            // Removing the entry makes each registered callback fire at most once per dispatch.
            callbacks.remove(this.key);
            n = 0;
        }
        while (n < arrayList.size()) {
            ((Consumer2)arrayList.get(n)).accept(wallpaperAdapter);
            ++n;
        }
    }
}
