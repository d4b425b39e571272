/*
 * Resumes a call to DataLoader.load. invokeSuspend stores the incoming result, sets the sign bit
 * of label, then calls load again with null and this continuation and returns whatever load
 * returns.
 */
package app.launcher;

public final class ResumableContinuation extends ContinuationBase {
    public long J$0;
    public long J$1;
    public int label;
    public DataLoader target;
    public Object result;
    public final /* synthetic */ DataLoader this$0;

    public ResumableContinuation(DataLoader dataLoader, SuspendCallback<? super ResumableContinuation> continuation) {
        super((SuspendCallback) continuation);
        this.this$0 = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
