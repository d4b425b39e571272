/*
 * Continuation frame for CalendarScope.await: invokeSuspend stores the resumed value in result,
 * marks label and re-enters await with this same frame, so await can read both from it.
 */
package app.launcher;

public final class ResumeContinuation extends SuspendFrame {
  public Object result;
  public int label;
  public Account2 owner;
  public final CalendarScope host;

  public ResumeContinuation(CalendarScope host, Resumable<? super ResumeContinuation> completion) {
    super((Resumable) completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks a resumed call
    label |= Integer.MIN_VALUE;
    return CalendarScope.await(host, this);
  }
}
