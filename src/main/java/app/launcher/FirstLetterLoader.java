/*
 * Builds a letter icon for a piece of text as a suspending lambda that takes a Context. It
 * resolves foreground and background colors, takes the text's first character, upper-cases it with
 * Locale.ROOT and wraps it in a LetterIcon. It returns null when the text yields no first
 * character.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import android.content.Context;

import java.util.Locale;

public final class FirstLetterLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object context;
    public final String text;

    @Override
    public final Object invoke(Object context, Object continuation) {
        // invoke makes a fresh copy bound to the given context through create and runs that copy,
        // so this instance's own context field is not touched by invoke.
        return ((FirstLetterLoader) (Object) create((Context) context, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FirstLetterLoader(String str, Continuation<? super FirstLetterLoader> continuation) {
        super(2, (Continuation) continuation);
        this.text = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FirstLetterLoader firstLetterLoader = new FirstLetterLoader(this.text, (Continuation) continuation);
        firstLetterLoader.context = obj;
        return (Continuation<Unit>) (Continuation) firstLetterLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context ctx = (Context) this.context;
        ResourceResolver resourceResolver = new ResourceResolver(1);
        FgBgColors resolveColors = resourceResolver.resolveColors(ctx, 0);
        Character firstCharacter = IconTypes.firstCharacter(this.text);
        String valueOf = firstCharacter != null ? String.valueOf(firstCharacter.charValue()) : null;
        String upperCase = valueOf != null ? valueOf.toUpperCase(Locale.ROOT) : null;
        if (upperCase != null) {
            return new LetterIcon(upperCase, resolveColors, false, 60);
        }
        return null;
    }
}
