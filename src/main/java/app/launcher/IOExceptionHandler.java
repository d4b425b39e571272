package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class IOExceptionHandler extends Lambda implements Transformer {
    public final BooleanHolder holder;

    // Marks the holder when an I/O error is reported.
    @Override
    public final Object invoke(Object exception) {
        // Only the flag is kept; the exception itself is dropped, and the flag is never cleared
        // here.
        holder.value = true;
        return Unit.INSTANCE;
    }

    public IOExceptionHandler(BooleanHolder ref) {
        super(1);
        this.holder = ref;
    }
}
