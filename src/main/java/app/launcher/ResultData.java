package app.launcher;

/** A layout node's result, as a ResultMapper2 maps it. */
public interface ResultData {
}
