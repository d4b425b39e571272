package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A callback with one argument, under the name its callers import (click handlers of clickable
 * spans: ClickableSpanWrapper hands them the clicked view): the library's one-argument function.
 */
public interface Nx147bwRjii4h4XSbBZndiysL2kh extends Function1<Object, Object> {
    Object zANB8pcnlhgUNxH(Object argument);

    @Override
    default Object invoke(Object argument) {
        return zANB8pcnlhgUNxH(argument);
    }
}
