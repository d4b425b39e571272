package app.launcher;

/**
 * Wraps the scope's FavoritesRepository in a new FavoritesService each time create is called.
 */
public final class FavoritesServiceFactory extends AbstractFactory implements BindingFactory {
  public static final FavoritesServiceFactory INSTANCE;

  static {
    FavoritesServiceFactory obj = new FavoritesServiceFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Requires a FavoritesRepository binding in the scope; without it creation fails before the
    // service exists.
    Object object = scope.get(null, ClassRefs.kotlinClass(FavoritesRepository.class), null);
    FavoritesRepository favoritesRepository = (FavoritesRepository) object;
    return new FavoritesService(favoritesRepository);
  }

  public FavoritesServiceFactory() {
    // two-argument factory
    super(2);
  }
}
