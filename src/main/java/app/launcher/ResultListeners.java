/*
 * Declares a callback that receives a result wrapped in a Provider.
 */
package app.launcher;

import com.google.firebase.inject.Provider;

public interface ResultListeners<T> {

    interface Callback<T> {

        void onResult(Provider<T> result);
    }
}
