package app.launcher;

/**
 * Ignores the scope and returns a new StandaloneObject2 on each call.
 */
public final class StandaloneObjectFactory extends AbstractFactory implements BindingFactory {
  public static final StandaloneObjectFactory INSTANCE;

  static {
    StandaloneObjectFactory obj = new StandaloneObjectFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    // Cast kept though unused, so a non-Args second argument fails with a ClassCastException.
    Args args = (Args) arg2;
    StandaloneObject2 standaloneObject = new StandaloneObject2();
    return standaloneObject;
  }

  public StandaloneObjectFactory() {
    // two-argument factory
    super(2);
  }
}
