/*
 * Shared one-argument callback that casts its argument to ActivityResult, discards it and returns
 * Unit; any other type fails the cast.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResult;
public final class IgnoreResultLambda extends Lambda implements Transformer {

    public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda();

    public IgnoreResultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        return Unit.INSTANCE;
    }
}
