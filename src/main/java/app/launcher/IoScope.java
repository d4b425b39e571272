/*
 * A ContextScope built from the context that ScopeContexts.io() returns.
 */
package app.launcher;

public final class IoScope extends ContextScope implements ProtoMessageOrBuilder {

  public IoScope() {
    super(ScopeContexts.io());
  }
}
