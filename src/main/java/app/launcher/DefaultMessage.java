/*
 * A builder started from ConfigMessage's default instance. The int constructor ignores its
 * argument.
 */
package app.launcher;

public final class DefaultMessage extends ProtoBuilderBase implements ProtoMessageOrBuilder
{
	public DefaultMessage()
	{
		super(ConfigMessage.getDefaultInstance());
	}

	public DefaultMessage(int marker)
	{
		super(ConfigMessage.getDefaultInstance());
	}
}
