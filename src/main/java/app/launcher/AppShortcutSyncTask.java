/*
 * For each package-and-user pair in the packages set, compares the launcher activities now
 * installed with the shortcut records stored in the database, and reports the outcome to the
 * session adapter. Each pair goes through three passes over a map keyed by activity class name:
 * add installed activities, attach stored records by title, then handle each entry by which sides
 * are present. An entry with both sides is validated and refreshed, a record alone is removed, and
 * an activity alone gets a new record. The quiet-mode view, the threshold read from prefs and the
 * lazily built shortcut factory are made once per run and shared by every pair.
 */
package app.launcher;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class AppShortcutSyncTask extends BaseTask {
    public final Set<PackageUser> packages;
    public final AppInfoLookup launcherApps;
    public final AppSettings userManager;
    public final SessionStore sessionStore;
    public final BatchFactory batchFactory;
    public final PackageManager packageManager;
    public final SharedPreferences prefs;
    public AppShortcutSyncTask(Set<PackageUser> packages, AppInfoLookup launcherApps, CoroutineScope coroutineScope, AssistantSettings itemCache, Database database, AppSettings userManager, SessionStore sessionStore, BatchFactory batchFactory, PackageManager packageManager, SharedPreferences prefs) {
        super(coroutineScope, itemCache, database, 4);
        this.packages = packages;
        this.launcherApps = launcherApps;
        this.userManager = userManager;
        this.sessionStore = sessionStore;
        this.batchFactory = batchFactory;
        this.packageManager = packageManager;
        this.prefs = prefs;
    }

    @Override
    public final Object execute(AssistantSettings.Session adapter) {
        ShortcutQuery shortcutDao = this.database.shortcutQuery();
        final AppSettings.QuietModeView quietModeState = this.userManager.createQuietModeState();
        // Read once per run and passed unchanged to every validate call below.
        final long newGestureThreshold = PrefsReader.reader.read(this.prefs);
        // NONE does no locking, so this lazy must only be read from one thread; the factory is
        // built only when the first entry needs a new record.
        final Lazy shortcutFactory = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(this));

        // Insertion order means installed activities are handled in the order the lookup returns
        // them, then records with no installed match; one map is reused for every pair.
        final LinkedHashMap activityRecords = new LinkedHashMap();

        for (PackageUser component : packages) {
            String packageName = component.getPackageName();
            final PackageInfo pi = PackageInfos.find(this.packageManager, packageName);
            final UserHandle userHandle = this.userManager.getHandleForSerial(component.getUser());
            PackageUserKey newPackageUserKey = new PackageUserKey(packageName, userHandle);
            // Without this clear, entries from the previous pair would be handled again under this
            // pair's key.
            activityRecords.clear();

            List historyEntries = shortcutDao.getRecords(component.getPackageName(), component.getUser());
            Collection newActivities = this.launcherApps.getActivityList(newPackageUserKey);

            for (Object activityInfo : newActivities) {
                ActivityEntry entry = new ActivityEntry((LauncherActivityInfo) activityInfo, null);
                // Two activities with the same class name keep only the later one.
                activityRecords.put(entry.activityInfo.getComponentName().getClassName(), entry);
            }

            // A record whose title equals an installed class name is attached to that entry; e.g.
            // installed {A, B} and records {A, C} give A with both sides, B with an activity only
            // and C with a record only. A later record with a repeated title replaces the one
            // attached earlier.
            for (Object entryObj : historyEntries) {
                DownloadRecord record = (DownloadRecord) entryObj;
                String className = record.title;
                ActivityEntry entry = (ActivityEntry) activityRecords.get(className);
                if (entry != null) {
                    entry.record = record;
                } else {
                    activityRecords.put(className, new ActivityEntry(null, record));
                }
            }

            for (Object entryObj : activityRecords.values()) {
                ActivityEntry entry = (ActivityEntry) entryObj;
                DownloadRecord record = entry.record;
                LauncherActivityInfo activityInfo = entry.activityInfo;
                if (record != null && activityInfo != null) {
                    // Without package info the activity is always updated.
                    boolean isLauncherActivityValid = pi == null || ActivityValidator.Companion.validate(activityInfo, record, pi, newPackageUserKey.user, quietModeState, newGestureThreshold, true);
                    // A failed validation only logs and leaves the stored record as it is.
                    if (!isLauncherActivityValid) {
                        CrashReporter.logger.log("Skipping update of an activity of " + newPackageUserKey.packageName + '.');
                    } else {
                        // Passes the existing record with false; the new-activity branch below
                        // passes null with true.
                        DownloadRecord newRecord = ((ShortcutFactory) shortcutFactory.getValue()).createRecord(activityInfo, pi, record, false);
                        CrashReporter.logger.log("update " + newRecord.getLabel() + ": flags=" + record.retries + "->" + newRecord.retries);
                        // Keeps only the preference items whose key matches the current
                        // package-and-user pair.
                        Iterable allItems = preferenceItems.getApps();
                        Collection filteredItems = new ArrayList();
                        for (Object item : allItems) {
                            if (Equality.matches(((PreferenceItem) item).getItemKey(), component)) {
                                filteredItems.add(item);
                            }
                        }

                        Collection itemsToUpdate = filteredItems;
                        if (!itemsToUpdate.isEmpty()) {
                            BatchWriter batchHelper = this.batchFactory.create();
                            ShortcutDao dao = this.database.shortcutDao();

                            for (Object item : itemsToUpdate) {
                                // Items whose id has no stored row are skipped silently.
                                ItemRequest itemEntity = dao.findById(((PreferenceItem) item).getItemId().getId());
                                if (itemEntity != null) {
                                    BatchWriter.write(batchHelper, itemEntity);
                                    adapter.createApp(itemEntity);
                                }
                            }
                        }

                        adapter.createSlot(newRecord);
                    }
                } else if (record != null) {
                    adapter.removeItem(new RemovalEvent(record.id, 0));
                } else if (activityInfo != null) {
                    DownloadRecord newRecord = ((ShortcutFactory) shortcutFactory.getValue()).createRecord(activityInfo, pi, null, true);
                    adapter.createSlot(newRecord);
                } else {
                    // Reached only when both sides are null; the exception carries the entry and
                    // ends the whole run.
                    throw new SwitchCaseException(entry);
                }

            }
        }

        return Unit.INSTANCE;
    }

    // Pairs an installed activity with its stored record; either side may be missing.
    public static final class ActivityEntry {
        public final LauncherActivityInfo activityInfo;
        /**
         * Not final because the second pass fills it in after the entry has been created.
         */
        public DownloadRecord record;

        public ActivityEntry(LauncherActivityInfo activityInfo, DownloadRecord record) {
            this.record = record;
            this.activityInfo = activityInfo;
        }
    }
}
