package app.launcher;

import android.content.Context;

/**
 * Immutable bundle that passes six collaborators as one object.
 */
public final class ComponentHolder {
  public final ReminderCallback scheduler;
  public final LazyHolder<WidgetModel> observers;
  public final WidgetGrid appSettings;
  public final AlarmScheduler2 preferences;
  public final Context context;
  public final PresenterComponents executor;

  public ComponentHolder(Context context, WidgetGrid settings, AlarmScheduler2 uiPreferences, ReminderCallback scheduler, LazyHolder<? extends WidgetModel> observers, PresenterComponents executor) {
    this.context = context;
    this.appSettings = settings;
    this.preferences = uiPreferences;
    this.scheduler = scheduler;
    // The unchecked cast drops the wildcard; the held value may be a WidgetModel subtype, so code
    // should only read from it.
    this.observers = (LazyHolder<WidgetModel>) observers;
    this.executor = executor;
  }
}
