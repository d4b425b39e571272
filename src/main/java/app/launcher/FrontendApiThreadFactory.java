/*
 * Thread factory that lets the JDK default factory create each thread, keeping its group, normal
 * priority and non-daemon status, and only renames it ScionFrontendApi.
 */
package app.launcher;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendApiThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
