/*
 * Creates a DialogManagerImpl for Koin. It resolves two dependencies from the scope passed to
 * invoke, the Android Context and the DimensionsManager, and passes them to the constructor
 * positionally with Context first.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class DialogManagerFactory
extends Lambda
implements Function2 {
   public static final DialogManagerFactory INSTANCE = new DialogManagerFactory();

   public DialogManagerFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // Both lookups run left to right before the constructor is called, so a binding that cannot
      // be resolved stops creation before any DialogManagerImpl exists.
      return
      new DialogManagerImpl(
          (Context)locator.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
          (DimensionsManager)locator.get(Reflection.getOrCreateKotlinClass(DimensionsManager.class), null, null));
   }
}
