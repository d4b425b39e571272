package app.launcher;

/** What ComposedProvider builds: three parts made at once and two that are made on first use. */
public final class ComposedResult {
    public final FirstPairItem first;
    public final LazyValue second;
    public final QuintOneItem third;
    public final LazyValue fourth;
    public final QuintThreeItem fifth;

    public ComposedResult(FirstPairItem first, LazyValue second, QuintOneItem third, LazyValue fourth, QuintThreeItem fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
