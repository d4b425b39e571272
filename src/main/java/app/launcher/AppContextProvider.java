/*
 * Two-argument Kotlin function object that ignores both of its arguments and returns the held
 * context as an Application.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.app.Application;
import android.content.Context;

public final class AppContextProvider extends Lambda implements Function2 {

  public final Context context;

  public AppContextProvider(Context context) {
    // takes two arguments
    super(2);
    this.context = context;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Throws ClassCastException unless the context given to the constructor is an Application
    // instance.
    return (Application) this.context;
  }
}
