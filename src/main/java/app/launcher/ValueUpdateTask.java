/*
 * Runnable that stores a new string in the owner's client state and calls notifyChanged only when
 * a previous value existed and differs.
 */
package app.launcher;

public final class
ValueUpdateTask
	implements Runnable {

	public final ServiceHolder owner;
	public final String newValue;

	@Override
	public final void
	run() {
		ClientHolder clientHolder = (ClientHolder)owner.owner;
		ClientState state = clientHolder.getState();
		String oldValue = state.lastValue;
		// A null old value counts as unchanged, so null to "a" notifies nothing, while "a" to "b"
		// notifies.
		boolean changed =
			oldValue != null &&
			!oldValue.equals(newValue);
		state.lastValue = newValue;
		if(changed) {
			ClientHolder clientHolder1 = (ClientHolder)owner.owner;
			ClientState state1 = clientHolder1.getState();
			state1.notifyChanged();
		}
	}

	public
	ValueUpdateTask(ServiceHolder owner, String newValue) {
		this.owner = owner;
		this.newValue = newValue;
	}
}
