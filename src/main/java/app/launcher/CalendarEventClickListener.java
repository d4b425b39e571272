/*
 * Opens the tapped calendar event in the system calendar view, passing its begin and end times and
 * an all-day flag as extras. It then tells the adapter that the launch is done.
 */
package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import java.util.TimeZone;

public final class CalendarEventClickListener implements View.OnClickListener {

    public final EventHolder holder;
    public final CalendarDialogAdapter.EventViewHolder item;
	public final CalendarDialogAdapter adapter;

    @Override
    public final void onClick(View view) {
		Context c = item.itemView.getContext();
		CalendarEvent e = holder.event;
		// The event's id is appended to the Events content URI, so the view intent targets that
		// single event row.
		Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, e.id);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);

		TimeZone tz = e.timeZone;
		long startTime = e.startTime;
		boolean allDay = e.allDay;

		// all-day events are shifted by the event's time zone offset
		if (allDay) {
			// getOffset returns milliseconds at that instant, so a zone at +2h adds 7,200,000 to
			// the stored start.
			startTime += (long) tz.getOffset(startTime);
		}

		long endTime = e.endTime;

		if (allDay) {
			// The offset is taken again at endTime rather than reused from the start, so a
			// daylight-saving change between them can shift the end by a different amount.
			endTime += (long) tz.getOffset(endTime);
		}
		
		if (allDay) {
			intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, 1);
		}
		
		intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, (long) startTime);
		intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (long) endTime);
		// The clicked view goes to the launcher, and finishLaunch runs only after the launch call
		// returns.
		ActivityLauncher.launch(c, intent, view);
        CalendarDialogAdapter.finishLaunch(adapter);
    }

	public CalendarEventClickListener(EventHolder holder, CalendarDialogAdapter.EventViewHolder item, CalendarDialogAdapter adapter) {
		super();
		this.holder = holder;
		this.item = item;
		this.adapter = adapter;
	}

}
