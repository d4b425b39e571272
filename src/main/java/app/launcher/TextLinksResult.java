package app.launcher;

/** The links found in a piece of text (TaskApi.fetchTask), asked for by a Request. */
public final class TextLinksResult {
    /** The text that TaskApi.fetchTask is asked to find links in. */
    public static final class Request {
    }
}
