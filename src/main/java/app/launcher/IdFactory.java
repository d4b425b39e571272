package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out ids counting up from 1, one for each get (ComponentFactory). */
public final class IdFactory implements ValueProvider<Integer> {
    private final AtomicInteger last = new AtomicInteger();

    @Override
    public Integer get() {
        return last.incrementAndGet();
    }

    public static final class InstanceHolder {
        public static final IdFactory INSTANCE = new IdFactory();
    }
}
