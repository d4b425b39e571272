/*
 * Wraps one object and reads it as a list of flag entries or as a wrapper factory, depending on
 * which interface method is called.
 */
package app.launcher;

import java.util.List;

public final class ValueWrapper implements ItemListSource, WrapperFactory {
  public final Object value;

  public ValueWrapper(Object value) {
    this.value = value;
  }

  @Override
  public final List getItems() {
    return (List) value;
  }


  @Override
  public final boolean isSingleTrue() {
    // True only for a one-element list whose single entry is true.
    return ((List) value).size() == 1
            && ((FlagEntry) ((List) value).get(0)).isTrue();
  }

  @Override
  public final ResolvedList resolve() {
    // Only the first entry's flag decides whether the whole list resolves as a constant list or as
    // a sequence list.
    if (((FlagEntry) ((List) value).get(0)).isTrue()) {
      return new ConstantResolvedList((List) value);
    } else {
      return new SequenceResolvedList((List) value);
    }
  }

  @Override
  public final Object toWrapped() {
    // Here the value must be a WrapperFactory, and its wrapped result is cast and put in an
    // ItemWrapper.
    Object o = ((WrapperFactory) value).toWrapped();
    return new ItemWrapper((WrappedItem) o);
  }
}
