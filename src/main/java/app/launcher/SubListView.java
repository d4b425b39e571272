/*
 * A fixed window of length elements into another ArrayBackedList, starting at offset, that shares
 * the source's backing array. Indexes are checked against this view's length and then shifted by
 * offset before being passed to the source.
 */
package app.launcher;

public final class SubListView extends ArrayBackedList {
   public final ArrayBackedList source;
   public final transient int offset;
   public final transient int length;

   /**
    * Source start plus offset. For a source starting at 4 with offset 2, this gives 6.
    */
   @Override
   public final int internalArrayStart() {
      return this.source.internalArrayStart() + this.offset;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   /**
    * Exclusive end: the source start plus offset plus length. For start 4, offset 2 and length 3,
    * this gives 9.
    */
   @Override
   public final int internalArrayEnd() {
      return this.source.internalArrayStart() + this.offset + this.length;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final Object[] internalArray() {
      return this.source.internalArray();
   }

   /**
    * With offset 2 and length 3, get(1) passes the bounds check and reads source.get(3), while
    * get(3) fails the check.
    */
   @Override
   public final Object get(int index) {
      ListIndexChecks.checkElementIndex(index, this.length);
      return this.source.get(index + this.offset);
   }

   /**
    * Both bounds are checked against this view's length, then shifted into source coordinates.
    */
   @Override
   public final ArrayBackedList subList(int fromIndex, int toIndex) {
      ListIndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
      return this.source.subList(fromIndex + this.offset, toIndex + this.offset);
   }

   public SubListView(ArrayBackedList source, int offset, int length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }
}
