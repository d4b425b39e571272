/*
 * A shared Supplier whose get fetches the list anew on each call from the ListProvider held by
 * ServiceLocator.INSTANCE.
 */
package app.launcher;

import java.util.List;

public final class SharedListSupplier implements Supplier {
  
  public static final SharedListSupplier INSTANCE = new SharedListSupplier();
  
  @Override
  public final Object get() {
    List list = ListConstants.LIST;
    return ((ListProvider) ServiceLocator.INSTANCE.listProvider.get()).getList();
  }
}
