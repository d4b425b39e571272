/*
 * Applies a user label change to one launcher item, or clears it, and queues the result on the
 * session. App entries are updated in memory and passed to createSlot. Preference entries are
 * loaded from the shortcut table, updated and passed to createApp. A null label means going back
 * to the default label.
 */
package app.launcher;

import common.ComponentKey;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

public final class ItemUpdateTask extends BaseTask {

    public final ItemInfo target;
    public final String label;
    public final AppInfoLookup launcherApps;
    public final SessionStore settings;
    public final BatchFactory dbProvider;

    public ItemUpdateTask(ItemInfo target, String label, CoroutineScope scope, AssistantSettings cache, Database db, AppInfoLookup launcherApps, SessionStore settings, BatchFactory dbProvider) {
        super(scope, cache, db, 21);
        this.target = target;
        this.label = label;
        this.launcherApps = launcherApps;
        this.settings = settings;
        this.dbProvider = dbProvider;
    }

    @Override 
    public final Object execute(AssistantSettings.Session future) {
        // Only two kinds of resolved item are handled; any other kind throws SwitchCaseException.
        ItemInfo resolved = preferenceItems.resolve(target);
        boolean isSearchable = resolved instanceof AppPackageInfo;
        
        if (isSearchable) {
            ShortcutFactory settingsStore = settings.getShortcutFactory();
            AppPackageInfo appInfo = (AppPackageInfo) resolved;
            ComponentKey componentName = appInfo.getComponent();
            
            LauncherActivityInfo launcherActivityInfo = launcherApps.resolveActivity(componentName);
            // If the component no longer resolves to an activity, nothing is changed or queued.
            if (launcherActivityInfo != null) {
                DownloadRecord itemInfo2 = appInfo.getRecord();
                int i = itemInfo2.flags;
                // bit 0x20 marks a label set by the user
                if (label != null) {
                    itemInfo2.flags = i | 32;
                    itemInfo2.customLabel = label.toString();
                    // A formatted copy of the label is stored in labelKey beside the raw text.
                    itemInfo2.labelKey = settingsStore.labels.format(label, true);
                } else {
                    itemInfo2.flags = i & (-33);
                    // Without a label the user bit is cleared and the record is passed to update
                    // together with the resolved activity info.
                    settingsStore.update(launcherActivityInfo, itemInfo2);
                }
                future.createSlot(itemInfo2);
            }
        } else if (resolved instanceof PreferenceItem) {
            ShortcutDao dao = database.shortcutDao();
            CrashLogger crashLogger = CrashLogger.INSTANCE;
            int i2 = 0;
            try {
                ItemRequest queued = dao.findById(resolved.getItemId().getId());
                if (queued != null) {
                    BatchWriter batchWriter = dbProvider.create();
                    int hasPredefinedValue = queued.flags;
                    // bit 0x80 marks a value overridden by the user; the original is kept in previousValue
                    boolean z = (hasPredefinedValue & 128) == 128;
                    
                    if (label != null) {
                        // i2 is 1 exactly when a label was given, so the ternaries below always
                        // set bit 0x80 in the first branch and clear it in the second.
                        i2 = 1;
                    }
                    
                    if (i2 != 0) {
                        // The previous label is saved only on the first override, so a later reset
                        // restores the label from before any override. Example: label "Mail" on
                        // flags 0 saves the old label and sets flags to 128.
                        if (!z) {
                            queued.originalLabel = queued.label;
                        }
                        queued.label = label;
                        queued.flags = i2 != 0 ? hasPredefinedValue | 128 : hasPredefinedValue & (-129);
                        
                        String val = queued.label;
                        queued.normalizedLabel = batchWriter.texts.format(val, true);
                    } else if (z) {
                        String l = queued.originalLabel;
                        if (l != null) {
                            queued.label = l;
                        }
                        queued.originalLabel = null;
                        queued.flags = i2 != 0 ? hasPredefinedValue | 128 : hasPredefinedValue & (-129);
                        
                        String val2 = queued.label;
                        queued.normalizedLabel = batchWriter.texts.format(val2, true);
                    }
                    future.createApp(queued);
                }
            } catch (SQLException e) {
                crashLogger.getClass();
                CrashLogger.logAndReport(e);
            }
        } else {
            throw new SwitchCaseException(resolved.toString());
        }
        return Unit.INSTANCE;
    }
}
