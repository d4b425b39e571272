package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import android.content.Context;

import dralalio.launcher.dialog.DialogManagerImpl;

/**
 * Builds the dialog manager implementation from the bound Context and CellMetrics.
 */
public final class DialogManagerFactory
extends FunctionBase
implements Function2 {
   public static final DialogManagerFactory INSTANCE = new DialogManagerFactory();

   public DialogManagerFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // The implementation class is created directly here, so callers asking for it receive a
      // fresh instance per call.
      return
      new DialogManagerImpl(
          (Context)locator.resolve(null, ClassRefs.of(Context.class), null),
          (CellMetrics)locator.resolve(null, ClassRefs.of(CellMetrics.class), null));
   }
}
