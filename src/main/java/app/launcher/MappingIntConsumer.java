/*
 * Adapts an object Consumer to IntConsumer: each int passes through the mapper and the result goes
 * to the consumer, e.g. accept(3) calls consumer.accept(mapper.apply(3)).
 */
package app.launcher;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class MappingIntConsumer implements IntConsumer {
    public final Consumer consumer;
    public final IntFunction mapper;

    @Override
    public final void accept(int i) {
        this.consumer.accept(this.mapper.apply(i));
    }

    public MappingIntConsumer(Consumer consumer, IntFunction intFunction) {
        this.consumer = consumer;
        this.mapper = intFunction;
    }
}
