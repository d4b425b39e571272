/*
 * Declares lifecycle callbacks (create through destroy, attach and detach, bind and unbind, show
 * and hide, update and draw) on top of those inherited from RequestContext.Callback. NO_OP is a
 * shared implementation that callers can pass wherever a listener is required but no reaction is
 * wanted. Defaults exposes one DefaultState as an interface constant.
 */
package app.launcher;

public interface LifecycleListener extends RequestContext.Callback {
    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onUpdate();
    void onDraw();
    void onAttach();
    void onDetach();

    void onBind();
    void onUnbind();

    void onShow();
    void onHide();

    interface Defaults {
        /**
         * Created once, when Defaults is initialised, and shared by every reader of
         * Defaults.INSTANCE.
         */
        DefaultState INSTANCE = new DefaultState();
    }

    // Implementation whose methods all do nothing
    LifecycleListener NO_OP = new LifecycleListener() {
        @Override
        public final void onResume() {
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onUpdate() {
        }

        @Override
        public final void onDraw() {
        }

        @Override
        public final void onAttach() {
        }

        @Override
        public final void onDetach() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onCreate() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onBind() {
        }

        @Override
        public final void onUnbind() {
        }

        @Override
        public final void onShow() {
        }

        @Override
        public final void onHide() {
        }

        // onInit, onReady, onRelease and onEvent are not declared in this interface, so they
        // override RequestContext.Callback methods.
        @Override
        public final void onInit() {
        }

        @Override
        public final void onReady() {
        }

        @Override
        public final void onRelease() {
        }

        // The event argument is never read, so any value, null included, is ignored.
        @Override
        public final void onEvent(LauncherEvent event) {
        }
    };
}
