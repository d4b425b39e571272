package app.launcher;

// Passes the stored index to the owner's animator, if the owner has one.
public final class DeferredCallback implements Runnable {
    public final ListOwner owner;
    public final int index;

    public DeferredCallback(ListOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        // The owner must be a ListController.Owner. A null animator makes the run do nothing.
        TintSupport.Tint animator = ((ListController.Owner) owner).animator;
        if (animator != null) {
            animator.update(index);
        }
    }
}
