/*
 * Reads a string value off the main thread. read hands a suspend lambda to withContext on the IO
 * dispatcher, the lambda calls ValueLoader.load with the reader's context and preferences, and
 * that result resumes the caller's continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.content.SharedPreferences;

public final class StoredValueReader {
  public final Context context;
  public final SharedPreferences preferences;

  public StoredValueReader(Context context, SharedPreferences preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  public final Object read(Continuation<? super String> completion) {
    // Passing null as the lambda's own continuation works because create builds the instance that
    // actually runs.
    return BuildersKt.withContext(Dispatchers.getIO(), new StoredValueContinuation(null), completion);
  }

  /**
   * An inner class, so its body can read the outer reader's context and preferences.
   */
  private final class StoredValueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance bound to the continuation of this call, then starts it with Unit.
      return ((StoredValueContinuation) (Object) this.create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Context context = StoredValueReader.this.context;
      SharedPreferences preferences = StoredValueReader.this.preferences;
      return ValueLoader.load(context, preferences);
    }

    StoredValueContinuation(Continuation<? super StoredValueContinuation> continuation) {
      super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope value is ignored and only the completion is kept.
      return (Continuation<Unit>) (Continuation) new StoredValueContinuation((Continuation) completion);
    }
  }
}
