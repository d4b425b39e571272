package calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in for the device's calendar provider (authority "com.android.calendar"), which the host, not the app,
 * has. Start and the tests register it. It keeps the calendars and events that the run inserts in an in-memory
 * SQLite database and answers the app's queries with their own projection, selection and order:
 * Calendars, Events, and Instances ("instances/when/begin/end": each event that overlaps that range, one
 * instance per event; no recurrence rules). Like the real provider it announces each change with
 * ACTION_PROVIDER_CHANGED for content://com.android.calendar.
 */
public class CalendarStandIn extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT,"
                + " calendar_color INTEGER DEFAULT 0, account_name TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER DEFAULT 1, title TEXT,"
                + " dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, accessLevel INTEGER DEFAULT 0,"
                + " eventLocation TEXT, eventColor INTEGER, selfAttendeeStatus INTEGER DEFAULT 0,"
                + " startDay INTEGER, endDay INTEGER)");
        db.execSQL("CREATE VIEW Instances AS SELECT e._id AS _id, e._id AS event_id, e.title AS title,"
                + " e.dtstart AS begin, e.dtend AS end, e.startDay AS startDay, e.endDay AS endDay,"
                + " e.allDay AS allDay, e.accessLevel AS accessLevel, e.calendar_id AS calendar_id,"
                + " e.eventLocation AS eventLocation, IFNULL(e.eventColor, c.calendar_color) AS displayColor,"
                + " e.selfAttendeeStatus AS selfAttendeeStatus FROM Events e LEFT JOIN Calendars c"
                + " ON c._id = e.calendar_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String table = table(uri);
        if (table.equals("Instances")) {
            // instances/when/<begin>/<end>: the events that overlap the range.
            String range = "begin <= " + Long.parseLong(path.get(3)) + " AND end >= " + Long.parseLong(path.get(2));
            selection = selection == null || selection.isEmpty() ? range : "(" + selection + ") AND " + range;
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table.equals("Events")) {
            // Julian day numbers of the local start and end, as the provider's Instances give them.
            values.put("startDay", julianDay(values.getAsLong("dtstart")));
            values.put("endDay", julianDay(values.getAsLong("dtend")));
        }
        long id = db.insert(table, null, values);
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), selection, selectionArgs);
        changed();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update(table(uri), values, selection, selectionArgs);
        changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String table(Uri uri) {
        switch (uri.getPathSegments().get(0)) {
            case "calendars":
                return "Calendars";
            case "events":
                return "Events";
            case "instances":
                return "Instances";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static long julianDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / 86_400_000L + 2_440_588L;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(CalendarContract.CONTENT_URI, null);
        getContext().sendBroadcast(new Intent(Intent.ACTION_PROVIDER_CHANGED, CalendarContract.CONTENT_URI));
    }
}
