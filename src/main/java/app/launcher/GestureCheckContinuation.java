/*
 * A suspend lambda of three arguments that turns off the recent-apps gesture check, both on the
 * tracker object and in its stored preferences.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import common.HomeKeyTracker;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class GestureCheckContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final HomeKeyTracker settingsHolder;

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // Only the third argument, the continuation, is used; a fresh instance for each call keeps the
    // state of each run separate.
    return new GestureCheckContinuation(this.settingsHolder, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine resumed with a failure, before any setting is changed.
    ResultKt.throwOnFailure(result);
    this.settingsHolder.setCheckSamsungGesture(false);
    String key = "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE";
    Prefs.putBooleanPref(settingsHolder.getPrefs(), key, false);
    return Unit.INSTANCE;
  }

  public GestureCheckContinuation(HomeKeyTracker settingsHolder, Continuation<? super GestureCheckContinuation> continuation) {
    super(3, (Continuation) continuation);
    this.settingsHolder = settingsHolder;
  }
}
