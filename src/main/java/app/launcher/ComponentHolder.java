/*
 * Immutable holder that bundles a context, settings, UI preferences, a reminder scheduler, a
 * lazily created widget model and presenter components, so they can be passed around as one
 * object.
 */
package app.launcher;

import kotlin.Lazy;
import android.content.Context;

public final class ComponentHolder {
  public final ReminderCallback scheduler;
  public final Lazy<WidgetModel> observers;
  public final WidgetGrid appSettings;
  public final AlarmScheduler2 preferences;
  public final Context context;
  public final PresenterComponents executor;

  public ComponentHolder(Context context, WidgetGrid settings, AlarmScheduler2 uiPreferences, ReminderCallback scheduler, Lazy<? extends WidgetModel> observers, PresenterComponents executor) {
    this.context = context;
    this.appSettings = settings;
    this.preferences = uiPreferences;
    this.scheduler = scheduler;
    // Narrows the wildcard Lazy type for the field; the same object is stored.
    this.observers = (Lazy<WidgetModel>) observers;
    this.executor = executor;
  }
}
