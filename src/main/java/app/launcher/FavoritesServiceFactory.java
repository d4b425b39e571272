/*
 * Creates a FavoritesService around the FavoritesRepository found in the Koin scope given as the
 * first argument; a new service object is built on every invoke, while the repository is whatever
 * the scope yields.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class FavoritesServiceFactory extends Lambda implements Function2 {
  public static final FavoritesServiceFactory INSTANCE;

  static {
    FavoritesServiceFactory obj = new FavoritesServiceFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    Object object = scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null);
    // A binding of another type fails this cast with ClassCastException before construction.
    FavoritesRepository favoritesRepository = (FavoritesRepository) object;
    return new FavoritesService(favoritesRepository);
  }

  public FavoritesServiceFactory() {
    // two-argument factory
    super(2);
  }
}
