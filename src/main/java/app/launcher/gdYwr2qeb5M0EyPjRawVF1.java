package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of suspend lambdas, under the name its subclasses extend: Kotlin's SuspendLambda, with
 * invokeSuspend and create under the names the subclasses give them.
 */
public abstract class gdYwr2qeb5M0EyPjRawVF1 extends SuspendLambda implements d35gdLrb1ICvmKUrGEqZQwO<Object> {
    protected gdYwr2qeb5M0EyPjRawVF1(int arity, d35gdLrb1ICvmKUrGEqZQwO<Object> completion) {
        super(arity, completion);
    }

    public abstract Object t0tmxalmPMrSoofIrgKg(Object result);

    public abstract d35gdLrb1ICvmKUrGEqZQwO<?> xunBwlF8cmAKIyabeCeNlTsi2(Object value, d35gdLrb1ICvmKUrGEqZQwO<?> completion);

    @Override
    public final Object invokeSuspend(Object result) {
        return t0tmxalmPMrSoofIrgKg(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return xunBwlF8cmAKIyabeCeNlTsi2(value, wrap(completion));
    }

    /** The given continuation, under this name. */
    private static <T> d35gdLrb1ICvmKUrGEqZQwO<T> wrap(Continuation<T> completion) {
        if (completion instanceof d35gdLrb1ICvmKUrGEqZQwO) {
            return (d35gdLrb1ICvmKUrGEqZQwO<T>) completion;
        }
        return new d35gdLrb1ICvmKUrGEqZQwO<T>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
