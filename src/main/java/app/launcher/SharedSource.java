/*
 * Source singleton whose get forwards to a delegate built once in the constructor, from a fresh
 * Builder wrapped in an Adapter2.
 */
package app.launcher;

public final class SharedSource implements Source {
  public static final SharedSource INSTANCE = new SharedSource();
  public final Source delegate;

  public SharedSource() {
    Builder builder = new Builder();
    Adapter2 adapter2 = new Adapter2(builder);
    Source castSource = Helpers.wrapForSerialization(adapter2);
    delegate = castSource;
  }

  @Override
  public final Object get() {
    // Throws ClassCastException if the delegate yields anything but a SharedValue.
    return (SharedValue) delegate.get();
  }
}
