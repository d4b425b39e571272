package dralalio.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: the device's contacts provider (authority com.android.contacts), which Robolectric lacks. Its
 * contacts table (_id, lookup, display_name) is kept in memory and answers queries on Contacts.CONTENT_URI with the
 * caller's projection, selection and order.
 */
public class DeviceContacts extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider and adds one contact per name, as the device's contacts app would have them. */
    public static void add(String... names) {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put(Contacts.DISPLAY_NAME, name.trim());
            values.put(Contacts.LOOKUP_KEY, "lookup-" + name.trim().toLowerCase().replaceAll("[^a-z0-9]", ""));
            RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, values);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("contacts", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
