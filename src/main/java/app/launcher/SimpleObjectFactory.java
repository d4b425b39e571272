package app.launcher;

/**
 * Needs nothing from the scope; every call builds a fresh HomeLauncher2.
 */
public final class SimpleObjectFactory extends AbstractFactory implements BindingFactory {
  public static final SimpleObjectFactory INSTANCE;

  static {
    SimpleObjectFactory obj = new SimpleObjectFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    // The args are cast but unused; a wrong type still throws here.
    Args args = (Args) arg2;
    HomeLauncher2 launcher = new HomeLauncher2();
    return launcher;
  }

  public SimpleObjectFactory() {
    // two-argument factory
    super(2);
  }
}
