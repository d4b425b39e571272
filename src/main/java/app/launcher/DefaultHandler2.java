/*
 * Both constructors hand DefaultInstances.getDefaultInstance() straight to the superclass
 * constructor, and neither stores anything else.
 */
package app.launcher;

import app.launcher.MNBAcnbxjrvQuMgqIebZQniIZ;

public final class DefaultHandler2 extends MNBAcnbxjrvQuMgqIebZQniIZ
    implements ProtoMessageOrBuilder
{
	
	public DefaultHandler2() {
		super(DefaultInstances.getDefaultInstance());
	}

	public DefaultHandler2(int i) {
		super(DefaultInstances.getDefaultInstance());
	}

}
