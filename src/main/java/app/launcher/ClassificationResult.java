package app.launcher;

/** The result of classifying a piece of text (TaskApi.classifyText), asked for by a Request. */
public final class ClassificationResult {
    /** What TaskApi.classifyText is asked to classify. */
    public static final class Request {
    }
}
