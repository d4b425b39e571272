package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Told of a seek bar's value (a step index) and whether the drag has ended. */
public interface ProgressChangeCallback extends Function2<Integer, Boolean, Unit> {
}
