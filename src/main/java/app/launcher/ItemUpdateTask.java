package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

/**
 * Renames an app or preference item in the background, either setting a user label or clearing it
 * back to the default.
 */
public final class ItemUpdateTask extends DatabaseTask {

    public final ItemInfo target;
    public final String label;
    public final AppInfoLookup launcherApps;
    public final SessionStore settings;
    public final BatchFactory dbProvider;

    public ItemUpdateTask(ItemInfo target, String label, CoroutineScope scope, AssistantSettings cache, Database db, AppInfoLookup launcherApps, SessionStore settings, BatchFactory dbProvider) {
        super(false, scope, cache, db, 21);
        this.target = target;
        this.label = label;
        this.launcherApps = launcherApps;
        this.settings = settings;
        this.dbProvider = dbProvider;
    }

    @Override 
    public final Object execute(AssistantSettings.TaskFuture future) {
        // Only app entries and preference entries are handled; any other resolved type throws.
        ItemInfo resolved = ItemResolver.resolve(target);
        boolean isSearchable = resolved instanceof AppPackageInfo;
        
        if (isSearchable) {
            ShortcutFactory settingsStore = settings.get();
            AppPackageInfo appInfo = (AppPackageInfo) resolved;
            ComponentKey componentName = appInfo.component;
            
            // An app whose activity no longer resolves is skipped, so nothing is written for it.
            LauncherActivityInfo launcherActivityInfo = launcherApps.getActivityInfo(componentName);
            if (launcherActivityInfo != null) {
                ItemRecord itemInfo2 = appInfo.getRecord();
                int i = itemInfo2.flags;
                // bit 0x20 marks a label set by the user
                if (label != null) {
                    itemInfo2.flags = i | 32;
                    itemInfo2.customLabel = label.toString();
                    itemInfo2.labelKey = settingsStore.labels.intern(label, true);
                } else {
                    // Clearing bit 0x20 and refreshing from the activity info brings back the
                    // system label.
                    itemInfo2.flags = i & (-33);
                    settingsStore.update(launcherActivityInfo, itemInfo2);
                }
                future.putRecord(itemInfo2);
            }
        } else if (resolved instanceof PreferenceItem) {
            ShortcutDao dao = DaoRegistry.shortcutDao();
            CrashLogger crashLogger = CrashLogger.INSTANCE;
            int i2 = 0;
            try {
                ItemRequest queued = dao.findById(resolved.itemId.value);
                if (queued != null) {
                    BatchWriter batchWriter = dbProvider.getWriter();
                    int hasPredefinedValue = queued.flags;
                    // bit 0x80 marks a value overridden by the user; the original is kept in previousValue
                    boolean z = (hasPredefinedValue & 128) == 128;
                    
                    if (label != null) {
                        i2 = 1;
                    }
                    
                    if (i2 != 0) {
                        // The original is saved only on the first override; a second rename keeps
                        // the first saved value.
                        if (!z) {
                            queued.previousValue = queued.value;
                        }
                        queued.value = label;
                        queued.flags = i2 != 0 ? hasPredefinedValue | 128 : hasPredefinedValue & (-129);
                        
                        String val = queued.value;
                        queued.valueKey = batchWriter.texts.intern(val, true);
                    } else if (z) {
                        String l = queued.previousValue;
                        // A null saved original leaves the current value in place while the
                        // override flag is cleared.
                        if (l != null) {
                            queued.value = l;
                        }
                        queued.previousValue = null;
                        queued.flags = i2 != 0 ? hasPredefinedValue | 128 : hasPredefinedValue & (-129);
                        
                        String val2 = queued.value;
                        queued.valueKey = batchWriter.texts.intern(val2, true);
                    }
                    future.putRequest(queued);
                }
            } catch (SQLException e) {
                crashLogger.getClass();
                CrashLogger.report(e);
            }
        } else {
            throw new SwitchCaseException(resolved.toString());
        }
        return Unit.INSTANCE;
    }
}
