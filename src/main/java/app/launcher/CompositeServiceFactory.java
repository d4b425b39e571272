package app.launcher;

/**
 * Combines the scope's IconApplier and LabelSource into a new AllLabelsLoader on each call.
 */
public final class CompositeServiceFactory extends AbstractFactory implements BindingFactory {
  public static final CompositeServiceFactory INSTANCE;

  static {
    CompositeServiceFactory obj = new CompositeServiceFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    Object object = scope.get(null, ClassRefs.kotlinClass(IconApplier.class), null);
    Object object0 = scope.get(null, ClassRefs.kotlinClass(LabelSource.class), null);
    // Constructor order is IconApplier then LabelSource; swapping positions would not compile only
    // if types differ at the call.
    return new AllLabelsLoader((IconApplier) object, (LabelSource) object0);
  }

  public CompositeServiceFactory() {
    // two-argument factory
    super(2);
  }
}
