package app.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends InstanceAllocator {
  public final Method method;

  public ReflectiveMethodInvoker(Method method) {
    this.method = method;
  }

  /**
   * Calls the static method with a null receiver. The cast is unchecked, so a wrong return type
   * only fails later in the caller.
   */
  @Override
  public final <T> T createInstance(Class<T> type)
      throws IllegalAccessException, InvocationTargetException {
    InstanceAllocator.assertInstantiable(type);
    // The static factory takes the class to create and Object.class as its arguments.
    Object[] args = new Object[] {type, Object.class};

    @SuppressWarnings("unchecked")
    T instance = (T) method.invoke(null, args);

    return instance;
  }
}
