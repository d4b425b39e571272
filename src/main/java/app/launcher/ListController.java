package app.launcher;

/** Moves a list's items through its host (MoveItemTask). */
public class ListController {
    public final ListOwner host;

    public ListController(ListOwner host) {
        this.host = host;
    }

    /** A list owner that animates its rows; DeferredCallback hands an index to its animator. */
    public abstract static class Owner implements ListOwner {
        public TintSupport.Tint animator;
    }
}
