/*
 * Walks a List forward by index and hands out each element once through a single cursor. The size
 * is read again on every call, so elements appended during iteration are still reached.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemIterator implements Iterator {
   public int cursor;
   public final java.util.List list;

   public ItemIterator(java.util.List list) {
      this.list = list;
      this.cursor = 0;
   }

   @Override
   public final boolean hasNext() {
      int position = this.cursor;
      int size = this.list.size();
      boolean result;
      if (position < size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      int position = this.cursor;
      int size = this.list.size();
      if (position < size) {
         java.util.List items = this.list;
         // The post-increment reads the current slot and then advances. For example, a cursor of 2
         // on a three-item list returns get(2), leaves the cursor at 3, and hasNext then gives
         // false.
         int current = this.cursor++;
         return items.get(current);
      } else {
         // Past the end, the exception message is built from this prefix and the cursor value.
         String message = "Out of bounds index: ";
         int current = this.cursor;
         throw new NoSuchElementException(StringUtil.concat(message, current));
      }
   }
}
