package app.launcher;

/**
 * Gives implementers a scoped ServiceLocator on top of the component host.
 */
public interface ScopedResultProvider extends KoinComponentHost {
    ServiceLocator getResult();
}
