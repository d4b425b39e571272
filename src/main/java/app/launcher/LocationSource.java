package app.launcher;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import android.location.Location;

import dralalio.launcher.ui.BaseLauncherActivity;
import dralalio.launcher.weather.location.NoLocationException;

import java.lang.ref.WeakReference;

/**
 * Base interface for the app locator.
 */
public interface LocationSource {

    /**
     * Determines the current location.
     *
     * @throws NoLocationException if not available
     */
    Object fetchLocation(WeakReference<BaseLauncherActivity> weakReference, Continuation<? super Location> continuation) throws NoLocationException;

    /**
     * Observes device location updates.
     */
    Flow observeLocation(LocationRequest weakRequest);

    /**
     * Determines the current location.
     *
     * @throws NoLocationException if not available
     */
    Object awaitLocation(Continuation<? super Location> continuation) throws NoLocationException;

    /**
     * Updates the location for the given context.
     */
    Object updateLocation(LocationContext context, ContinuationImpl continuationImpl);

    /**
     * @throws NoLocationException if not available
     */
    Object refreshLocation(LocationContext context, Continuation continuation, boolean force) throws NoLocationException;

    /**
     * Like observeLocation, this takes no continuation, and results arrive through the returned
     * Flow.
     */
    Flow searchPlaces(String query);

    boolean isEnabled();

}
