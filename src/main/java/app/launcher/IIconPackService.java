/*
 * Declares a Binder-style interface (it extends IInterface) for icon-pack queries, requests and
 * callback registration; most methods carry a ParcelableSyncRecord alongside a query, bundle or
 * names.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IIconPackService extends IInterface {
    void sendIconRequest(IconQuery query, ParcelableSyncRecord itemRecord);

    void sendPackRequest(PackQuery query, ParcelableSyncRecord itemRecord);

    void sendBundle(Bundle bundle, ParcelableSyncRecord itemRecord);

    void unregisterCallback(ParcelableSyncRecord itemRecord);

    void registerCallback(ParcelableSyncRecord itemRecord);

    /**
     * Returns a raw List, so the element type is set only by the implementation and callers must
     * cast.
     */
    List queryIconsByPackage(String packageName, String name, String adaptiveIconType, boolean adaptiveOnly);

    List queryIconsByName(String packageName, String name, ParcelableSyncRecord itemRecord);

    void cancelRequest(ParcelableSyncRecord itemRecord);

    /**
     * The result comes back as a raw byte array.
     */
    byte[] loadIconBytes(IconQuery query, String adaptiveIconType);

    String getPackName(ParcelableSyncRecord itemRecord);

    List queryIconsFiltered(String packageName, String name, boolean adaptiveOnly, ParcelableSyncRecord itemRecord);

    List queryIconNames(String packageName, String name, String adaptiveIconType);

    void onCallbackDead(ParcelableSyncRecord itemRecord);

    void reportUsage(long category, String lastUsedTimestamp, String stats, String details);

    void sendShortcutRequest(ShortcutQuery query, ParcelableSyncRecord itemRecord);
}
