package app.launcher;

/**
 * Two values kept together, such as a match's start index and its length.
 */
public final class Candidate<A, B> {
    public final A first;
    public final B second;

    public Candidate(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
