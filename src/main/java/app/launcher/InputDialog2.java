package app.launcher;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The font removal dialog's Okay button (RemoveFontDialogAction): deletes the font file the user added; the dialog
 * closes on the press.
 */
public final class InputDialog2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final File file;

    public InputDialog2(File file, Continuation<? super InputDialog2> completion) {
        super(3, (Continuation) completion);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        file.delete();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        return new InputDialog2(file, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
