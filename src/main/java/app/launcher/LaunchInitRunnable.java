/*
 * Builds an UploadManager's components in a fixed order, calling init() on each one before storing
 * it on the owner, so each component is created after the earlier ones are in place. It logs a
 * warning when the pending and ready component counts differ. It then marks the owner finished,
 * starts the handler, stores a first timestamp and finally calls onLaunchComplete.
 */
package app.launcher;

public final class LaunchInitRunnable implements Runnable {
   public final UploadManager owner;

   @Override
   public final void run() {
      UploadManager owner = this.owner;
      owner.getTracer().begin();
      owner.presenter = new UploadPresenter(owner);
      UploadHandler handler = new UploadHandler(owner);
      handler.init();
      owner.handler = handler;
      UploadCache cache = owner.getCache();
      UploadHost activity = owner.activity;
      JBgpoyXjFd.HUwpBUMj8IxrMDcd3yhFgLw(activity);
      cache.activity = activity;
      UploadLoader loader = new UploadLoader(owner);
      loader.init();
      owner.loader = loader;
      UploadObserver observer = new UploadObserver(owner);
      observer.init();
      owner.observer = observer;
      UploadTracker tracker = new UploadTracker(owner);
      tracker.init();
      owner.tracker = tracker;
      UploadReporter reporter = new UploadReporter(owner);
      reporter.init();
      owner.reporter = reporter;
      owner.listener = new UploadListener(owner);
      if (owner.pendingComponents != owner.readyComponents) {
         DiagnosticsReporter errorReporter = owner.getErrorReporter();
         Integer pending = owner.pendingComponents;
         Integer ready = owner.readyComponents;
         errorReporter.logger.warn(pending, ready, "Not all upload components initialized");
      }

      // finished is set only after every component is assigned and before the handler starts.
      owner.finished = true;
      owner.getTracer().begin();
      UploadHandler startedHandler = owner.handler;
      // The handler must pass the owner's initialization check before start() runs.
      UploadManager.checkInitialized(startedHandler);
      startedHandler.start();
      // Store the current time only if none has been recorded yet
      if (owner.loader.timeStore.getValue() == 0L) {
         TimeStore timeStore = owner.loader.timeStore;
         ((DefaultClock) owner.getConfig()).getClass();
         // Zero means unset, so later launches keep the first recorded time in milliseconds since
         // the epoch.
         timeStore.setValue(System.currentTimeMillis());
      }

      owner.onLaunchComplete();
   }

   public LaunchInitRunnable(UploadManager owner, InitOptions options) {
      this.owner = owner;
   }
}
