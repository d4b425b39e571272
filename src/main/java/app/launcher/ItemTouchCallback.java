/*
 * Declares the questions a list's touch handling asks: which model a holder shows, whether swipe,
 * move or drag is allowed, and when dragging ends.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
  ModelBase itemAt(RecyclerView.ViewHolder viewHolder);
  boolean canSwipe(ListItemHolder holder, int position);
  boolean canMove(int fromPosition, int toPosition);
  boolean isDraggable(ModelBase modelBase);
  void onDragEnd();
}
