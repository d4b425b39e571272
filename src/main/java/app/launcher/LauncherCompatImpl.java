/*
 * Shared singleton acting as a DNS lookup, a no-op reset and view-bind listener, a value supplier
 * and a drawable loader. lookup resolves a host name to all its addresses. get returns the current
 * value from Settings.store. getDrawable delegates to the shared DrawableLoader.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

@SuppressLint({"RestrictedAPI"})
public class LauncherCompatImpl implements Lookup, ResetListener, Supplier {
    public static final LauncherCompatImpl INSTANCE = new LauncherCompatImpl();

    @Override
    public List lookup(String string) {
        try {
            try {
                // Every address the resolver returns for the name is handed back as a list.
                return ArrayUtils.asList(InetAddress.getAllByName(string));
            } catch (NullPointerException nullPointerException) {
                // A NullPointerException from the resolver is reported as an UnknownHostException
                // with the original as its cause. Callers therefore only need to handle the usual
                // lookup failure type.
                UnknownHostException unknownHostException = new UnknownHostException(Equality.concat("Broken system behaviour for dns lookup of ", string));
                unknownHostException.initCause(nullPointerException);
                throw unknownHostException;
            }
        } catch (Throwable throwable) {
            // lookup declares no checked exceptions, so the UnknownHostException and anything else
            // is thrown unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public Object get() {
        List list = PreviewFeatureListCreator.list;
        return ((ValueHolder) Settings.store.INSTANCE.get()).getValue();
    }

    public static Drawable getDrawable(Context context, int n) {
        return DrawableLoader.getInstance().getDrawable(context, n);
    }

    @Override
    public void onViewBound(View object) {
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
