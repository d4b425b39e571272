/*
 * Sequence helpers. take checks and limits a count lazily, while toArrayList and toList drain a
 * sequence eagerly into a list.
 */
package app.launcher;

import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceHelpers extends SequenceBase {
    public static final <T> Sequence<T> take(Sequence<? extends T> seq, final int n) {
        // A negative n throws, for example "Requested element count -2 is less than zero."; zero
        // gives the empty sequence without touching seq; a SizedSequence applies its own take.
        if (n >= 0) {
            if (n == 0) {
                return EmptySequence.INSTANCE;
            } else {
                return (seq instanceof SizedSequence ? ((SizedSequence) seq).take(n) : (Sequence) (new TakeSequence(seq, n)));
            }
        } else {
            String message = "Requested element count " + n + " is less than zero.";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final ArrayList toArrayList(Sequence seq) {
        ArrayList list = new ArrayList<>();
        // Consumes the whole iterator, so it never returns on an endless sequence.
        for (Iterator iterator = seq.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return list;
    }

    public static final <T> List<T> toList(Sequence<? extends T> $this$toList) {
        // Collects into a new ArrayList first, then passes it to CountOverflow.asReadOnlyList.
        return CountOverflow.asReadOnlyList(toArrayList($this$toList));
    }
}
