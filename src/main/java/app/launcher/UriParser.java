/*
 * Converts a String value into an Android Uri with Uri.parse; a non-String value throws
 * ClassCastException.
 */
package app.launcher;

import android.net.Uri;

public final class UriParser implements Transformer2 {
    @Override
    public Object transform(Object value, ImageRequest request) {
        return Uri.parse((String) value);
    }
}
