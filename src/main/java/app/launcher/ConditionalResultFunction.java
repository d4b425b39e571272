/*
 * Condition callback that compares the checker's current state with the expected value and yields
 * null on a match, otherwise the shared IntentLauncher instance.
 */
package app.launcher;

public final class
ConditionalResultFunction
	extends Node.ConditionOp
	{

	public final CoroutineJob checker;
	public final Object expected;

	@Override
	public final Object
	invoke(Object arg) {
		Object obj;
		boolean b;
		Node node = (Node)arg;
		Object state = checker.currentState();
		// This is an identity check (==), not equals, so an equal but distinct object counts as a
		// mismatch.
		if(state == expected) { b = true; }
		else                  { b = false; }
		if(b) { obj = null; }
		else  { obj = IntentLauncher.INSTANCE; }
		return obj;
	}

	public
	ConditionalResultFunction(
		Node node, CoroutineJob checker,
		Object expected) {
		super(node);
		this.checker = checker;
		this.expected = expected;
	}
}
