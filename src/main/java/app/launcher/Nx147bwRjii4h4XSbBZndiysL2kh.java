package app.launcher;

/**
 * A callback with one argument, under the name its callers import (click handlers of clickable
 * spans: ClickableSpanWrapper hands them the clicked view): the library's one-argument function.
 */
public interface Nx147bwRjii4h4XSbBZndiysL2kh {
    Object zANB8pcnlhgUNxH(Object argument);
}
