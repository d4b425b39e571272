package app.launcher;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (LaunchCoroutine: dialog, view and continuation). */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
