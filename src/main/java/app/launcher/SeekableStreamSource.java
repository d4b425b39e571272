package app.launcher;

/** A stream source that opens streams at any position, so a slice of it can be taken (SlicedDataSource). */
public abstract class SeekableStreamSource extends StreamSource {
}
