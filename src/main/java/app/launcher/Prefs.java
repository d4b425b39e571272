/*
 * Collects small helpers: boolean writes to SharedPreferences, an installer-package extractor for
 * Firebase platform info, and a function that steps a Cursor forward.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class Prefs implements LibraryVersionComponent.VersionExtractor<Context>, java.util.function.Function {
    public static void putBooleanPref(SharedPreferences sharedPreferences, String str, boolean z) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(str, z);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so no
        // result or error comes back.
        edit.apply();
    }

    public static void putBoolean(SharedPreferences sharedPreferences, String str, boolean z) {
        putBooleanPref(sharedPreferences, str, z);
    }

    @Override
    public String extract(Context context) {
        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // With no known installer the result is an empty string; otherwise the package name goes
        // through FirebaseCommonRegistrar's safeValue (spaces and slashes become underscores).
        return installerPackage != null ? installerPackage.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public Object apply(Object obj) {
        // Boxes the result of moveToNext, which is false once the cursor moves past its last row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

}
