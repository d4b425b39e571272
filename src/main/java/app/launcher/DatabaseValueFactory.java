package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import dralalio.launcher.savesystem.Database;

/**
 * Exposes the Database's DAO as its own binding rather than constructing anything new.
 */
public final class DatabaseValueFactory
extends FunctionBase
implements Function2 {
   public static final DatabaseValueFactory INSTANCE = new DatabaseValueFactory();

   public DatabaseValueFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // The Database must already be resolvable; the DAO returned is whatever getDao yields, not a
      // new wrapper.
      return
      ((Database)locator.resolve(null, ClassRefs.of(Database.class), null)).getDao();
   }
}
