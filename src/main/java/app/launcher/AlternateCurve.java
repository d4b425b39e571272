package app.launcher;

/** The curve ArcInterpolator keeps beside its default one (its activeInterpolator). */
public final class AlternateCurve {
}
