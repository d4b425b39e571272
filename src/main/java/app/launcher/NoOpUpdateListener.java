package app.launcher;

/** No-op implementation of {@link UpdateListener.Listener}. */
public final class NoOpUpdateListener implements UpdateListener.Listener {

  /**
   * Ignores every update.
   */
  @Override
  public final void onUpdate(UpdateProvider updateSource) {}
}
