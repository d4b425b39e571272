/*
 * Fans out state events from a LoginSettings host to a list of assistant listeners. Construction
 * registers this object with the host's listener registry, so events begin arriving as soon as it
 * exists. Listeners can ask to receive the host's current state once, at the moment they are
 * added.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClockRegistry implements ClockProvider, LoginSettings.Registry {
  public final LoginSettings host;
  public final ArrayList<ClockProvider.AssistantListener> listeners;

  public ClockRegistry(LoginSettings host) {
    this.host = host;
    this.listeners = new ArrayList<ClockProvider.AssistantListener>();

    Listener listener = host.getListenerRegistry();
    listener.addListener(this);
  }

  @Override
  public void onAccountChanged(Account2 account2, boolean z) {
  }

  @Override
  public void dispatchEvent(FlagList event) {
    Iterator<ClockProvider.AssistantListener> i = this.listeners.iterator();
    while(i.hasNext()) {
      ClockProvider.AssistantListener listener = i.next();
      listener.dispatchEvent(event);
    }
  }

  @Override
  public void addListener(ClockProvider.AssistantListener listener, boolean dispatch) {
    if(dispatch) {
      FlagList event = getState();
      listener.dispatchEvent(event);
    }

    this.listeners.add(listener);
  }

  @Override
  public FlagList getState() {
    LoginSettings host = this.host;
    FlagList event = host.readState();
    return event;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean isRunning() {
    return false;
  }

  @Override
  public void removeListener(ClockProvider.AssistantListener listener) {
    this.listeners.remove(listener);
  }
}
