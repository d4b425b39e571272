/*
 * Each call reads the source's data at call time, not at construction, and wraps it in a new
 * ResultWrapper.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
  
  public final ResultSource source;
  
  public ResultCallable(ResultSource source) {
    this.source = source;
  }
  
  @Override
  public final Object call() {
    return new ResultWrapper(this.source.data);
  }
}
