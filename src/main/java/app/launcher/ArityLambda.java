package app.launcher;

/** Kotlin's Lambda (a function object of the given arity) under the name HourlyWeatherItem extends. */
public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
