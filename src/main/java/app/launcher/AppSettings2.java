/*
 * Groups preferences, a coroutine scope, a notification-history DAO, an Android Context and
 * several launcher collaborators into one holder, so they travel together as a single argument.
 * The holder has no behaviour and every field is final.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.NotificationHistoryDao;
import kotlinx.coroutines.CoroutineScope;

public final class AppSettings2 {
    public final SharedPreferences preferences;
    /**
     * Field names do not match their types: repository holds a CoroutineScope, scheduler a Mapper,
     * logger a ClockTextSource, resolver a NotificationHistoryDao and notifier an EventBus, so
     * check the type before using one.
     */
    public final CoroutineScope repository;
    public final Client client;
    public final Mapper scheduler;
    public final ClockTextSource logger;
    public final NotificationHistoryDao resolver;
    public final EventBus notifier;
    public final dralalio.launcher.dialog.ItemPickerActions dialogHost;
    public final Context context;
    public final Navigator navigator;

    /**
     * Stores each argument as given, with no checks. Callers must pass arguments in this exact
     * order.
     */
    public AppSettings2(SharedPreferences preferences,
            CoroutineScope repository,
            Client client,
            Mapper scheduler,
            ClockTextSource logger,
            NotificationHistoryDao resolver,
            EventBus notifier,
            dralalio.launcher.dialog.ItemPickerActions dialogHost,
            Context context,
            Navigator navigator) {
        this.preferences = preferences;
        this.repository = repository;
        this.client = client;
        this.scheduler = scheduler;
        this.logger = logger;
        this.resolver = resolver;
        this.notifier = notifier;
        this.dialogHost = dialogHost;
        this.context = context;
        this.navigator = navigator;
    }
}
