/*
 * Builds a new ComposedResult on every get call from five providers. Three are called right away,
 * and two are passed through Providers.lazy instead of being called.
 */
package app.launcher;

public final class ComposedProvider implements Provider {

    public final Provider pairOne;

    public final Provider pairTwo;

    public final Provider quintOne;

    public final Provider quintTwo;

    public final Provider quintThree;

    @Override
    public final Object get() {
        // The eager providers are called in the order pairOne, quintOne, quintThree, on every get
        // and with no caching here.
        Object first =
            pairOne
                .get();

        LazyValue pairTwoLazy =
            Providers.lazy(
                pairTwo
            );

        Object third =
            quintOne
                .get();

        LazyValue quintTwoLazy =
            Providers.lazy(
                quintTwo
            );

        Object fifth =
            quintThree
                .get();

        // Each eager result is cast to its expected item type, so a provider that returns another
        // type throws ClassCastException at this point.
        return new ComposedResult(

            (FirstPairItem) first,

            pairTwoLazy,

            (QuintOneItem) third,

            quintTwoLazy,

            (QuintThreeItem) fifth

        );
    }

    public ComposedProvider(
        Provider pairOne,
        InstanceProvider pairTwo,
        Provider quintOne,
        Provider quintTwo,
        Provider quintThree
    ) {
        this.pairOne = pairOne;
        this.pairTwo = pairTwo;
        this.quintOne = quintOne;
        this.quintTwo = quintTwo;
        this.quintThree = quintThree;
    }
}
