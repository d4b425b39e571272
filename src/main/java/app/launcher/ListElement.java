package app.launcher;

/** An element that Scheduler.appendItem collects; the callers only name the type. */
public class ListElement {
}
