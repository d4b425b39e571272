/*
 * Initializer contract: initialize builds a T from the application context, and dependencies
 * returns other starter classes.
 */
package app.launcher;

import android.content.Context;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public interface KoinStarter<T> {
    T initialize(Context application) throws KoinAppAlreadyStartedException;

    List<Class<? extends KoinStarter<?>>> dependencies();
}
