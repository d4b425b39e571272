/*
 * Handles a request to bundle measurement event data. On the client it runs thread and
 * initialization checks, then asks whether Play services meets the required version. If it does
 * not, it logs a warning and answers the receiver with an empty byte array. Otherwise it hands the
 * bundle, tag and receiver to a BundleRequestTask on the client's queue.
 */
package app.launcher;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleUploadTask
implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final BundleReceiver callback;
    public final EventData bundle;
    public final String tag;

    public BundleUploadTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver bundleReceiver, EventData eventData, String str) {
        this.service = appMeasurementDynamiteService;
        this.callback = bundleReceiver;
        this.bundle = eventData;
        this.tag = str;
    }

    @Override
    public final void run() {
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        MeasurementClient client = appMeasurementDynamiteService.RUFhn871Yf1Lwly.getClient();
        // Both checks run before any component of the client's owner is touched.
        client.checkThread();
        client.checkInitialized();
        MeasurementUtils utils = ((MeasurementContainer) client.owner).utils;
        MeasurementContainer.checkComponent(utils);
        // 12451000 is the Play services version the check requires
        int isGooglePlayServicesAvailable = PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(((MeasurementContainer) utils.owner).context, 12451000);
        BundleReceiver receiver = this.callback;
        MeasurementLogger logger;
        // Any nonzero status, not only a missing service, takes this path, and the receiver is
        // still answered so the caller gets a reply either way.
        if (isGooglePlayServicesAvailable != 0) {
            logger = ((MeasurementContainer) client.owner).logger;
            MeasurementContainer.checkLogger(logger);
            logger.warning.log("Not bundling data. Service unavailable or out of date");
            utils = ((MeasurementContainer) client.owner).utils;
            MeasurementContainer.checkComponent(utils);
            utils.deliverBytes(receiver, new byte[0]);
            return;
        }
        // On success the real work is queued rather than done on this call.
        client.enqueue(new BundleRequestTask(client, this.bundle, this.tag, receiver));
    }
}
