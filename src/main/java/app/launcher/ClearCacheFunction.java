/*
 * Single-argument callback that casts its argument to OnboardingTarget, calls dismiss on it and
 * returns Unit; INSTANCE is one shared, stateless copy.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class ClearCacheFunction extends Lambda implements Transformer {

  public static final ClearCacheFunction INSTANCE = new ClearCacheFunction();

  public ClearCacheFunction() {
    super(1);
  }

  @Override
  public final Object invoke(Object listener) {
    ((OnboardingTarget) listener).dismiss();
    return Unit.INSTANCE;
  }
}
