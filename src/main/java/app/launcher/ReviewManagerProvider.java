package app.launcher;

import android.content.Context;

public final class ReviewManagerProvider {
    public final LazyHolder manager;

    public ReviewManagerProvider(Context context) {
        // The manager is created on first access, through ReviewManagerFactory.
        manager = LazyFactory.lazy(3, new ReviewManagerFactory(context));
    }
}
