package app.launcher;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (EmailAutofillAction: the dialog, the input's layout and its field). */
@SuppressWarnings("rawtypes")
public interface ThreeArgFunction extends Function3 {
}
