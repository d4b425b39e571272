package app.launcher;

/** A named marker value that a channel's operations answer with (Scheduler.EMPTY, OFFER_FAILED and the others). */
public final class RemoveAction {
    public final String name;

    public RemoveAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
