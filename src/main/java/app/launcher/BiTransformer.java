package app.launcher;

/** A two-argument function: Kotlin's Function2 under the name LogicalOrFunction and CalendarDialogAdapter give it. */
public interface BiTransformer<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
