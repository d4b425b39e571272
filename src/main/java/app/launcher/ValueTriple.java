package app.launcher;

/** Three values: ViewRectUtils' start rect, end rect and scale. */
public final class ValueTriple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public ValueTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
