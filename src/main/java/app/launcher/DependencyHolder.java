/*
 * Bundles four references, fixed at construction, into one immutable holder so they can be passed
 * around together; it has no behaviour of its own.
 */
package app.launcher;

import kotlin.Triple;
public final class DependencyHolder {
    public final BaseScreen.Endpoint endpoint;
    public final Triple settings;
    public final AppListBlacklist scheduler;
    public final HomeScreen executor;
    public DependencyHolder(BaseScreen.Endpoint endpoint, Triple settings,
                            AppListBlacklist scheduler, HomeScreen executor) {
        this.endpoint = endpoint;
        this.settings = settings;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
