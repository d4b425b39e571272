package app.launcher;

import kotlin.jvm.functions.Function2;

/** A function of two arguments, under the name its implementers give the call; invoke runs it. */
public interface skS5W9ELOgnRyNaXJdDrZr3o extends Function2<Object, Object, Object> {
    Object pVrIv0ld58W66lDrOK25ioSukX1(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return pVrIv0ld58W66lDrOK25ioSukX1(first, second);
    }
}
