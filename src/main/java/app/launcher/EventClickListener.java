/*
 * A thin click listener: the constructor builds one CalendarEventClickListener from the event
 * holder, its view holder and the adapter, and every click is passed to it unchanged.
 */
package app.launcher;

import android.view.View;

/** CalendarEventClickListener under the name the calendar dialog's event holder uses. */
public final class EventClickListener implements View.OnClickListener {
    public final CalendarEventClickListener listener;

    public EventClickListener(EventHolder holder, CalendarDialogAdapter.EventViewHolder item, CalendarDialogAdapter adapter) {
        this.listener = new CalendarEventClickListener(holder, item, adapter);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
