package app.launcher;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
/**
 * Gives implementers a scoped Scope on top of the component host.
 */
public interface ScopedResultProvider extends KoinComponent {
    Scope getResult();
}
