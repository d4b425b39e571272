/*
 * Action that, when run, asks the controller's host to move the given item to the position one
 * past the stored index.
 */
package app.launcher;

public final class MoveItemTask implements ActionRunner.Action {
   public final int index;
   public final ListItem item;
   public final ListController controller;

   public MoveItemTask(ListController controller, ListItem item, int index) {
      this.controller = controller;
      this.item = item;
      this.index = index;
   }

   @Override
   public final Object call() {
      // For example, index 4 moves the item to position 5, and the call always returns null.
      int nextIndex = this.index + 1;
      this.controller.host.moveItem(this.item, nextIndex);
      return null;
   }
}
