/*
 * Runs one pass of connection.writer.start on the stream. If that throws IOException, it logs the
 * failure at level 4 with the connection's hostname and closes the stream with PROTOCOL_ERROR. It
 * returns -1 on both paths.
 */
package app.launcher;

import java.io.IOException;

public final class ReaderTask extends BaseTask {
  public final Connection connection;
  public final Stream stream;

  public ReaderTask(String name, Connection connection, Stream stream) {
    super(name, true);
    this.connection = connection;
    this.stream = stream;
  }

  @Override
  public long runOnce() {
    try {
      // the call declares no IOException; this keeps the catch below legal
      if (false) {
        throw (IOException) null;
      }
      connection.writer.start(stream);
    } catch (IOException e) {
      TaskLogger logger = TaskLogger.INSTANCE;
      TaskLogger.log(4, Equality.concat("Http2Connection.Listener failure for ", connection.hostname), e);
      try {
        // A second IOException from close is swallowed, because the first failure has already been
        // logged.
        if (false) {
          throw (IOException) null;
        }
        stream.close(ErrorCode.PROTOCOL_ERROR, e);
      } catch (IOException ignored) {}
    }
    return -1L;
  }
}
