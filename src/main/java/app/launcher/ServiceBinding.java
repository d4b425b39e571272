/*
 * Tracks one service binding for an owner. bind marks the binding as in progress and asks the
 * owner's launcher to bind. If that succeeds, it posts a timeout message to the owner's handler,
 * keyed by the config. The connection callbacks cancel that timeout and store the binder and
 * component under the owner's lock. They then forward the event to each registered connection and
 * update the state code.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.os.StrictMode.VmPolicy;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBinding implements ServiceConnection, BindingConnection {
	public final ServiceOwner owner;
	public final ServiceConfig context;
	// 1 = connected, 2 = disconnected, 3 = binding
	public int state;
	public IBinder binder;
	public final HashMap connections;
	public ComponentName componentName;
	public boolean bound;

	public final void bind(String packageName, Executor executor) {
		// The state is set to binding before the launcher call, so it reads 3 while the bind
		// attempt runs.
		this.state = 3;
		VmPolicy policy = StrictMode.getVmPolicy();
		// The original policy is saved, and the finally block restores it, so the relaxation lasts
		// only for this bind attempt, even if the call throws.
		if (Build.VERSION.SDK_INT >= 31) {
			// Relax StrictMode's unsafe intent launch check while binding
			StrictMode.setVmPolicy(new VmPolicy.Builder(policy)
				.permitUnsafeIntentLaunch()
				.build()
			);
		}
		try {
			this.bound = this.owner.launcher.bindService(this.owner.context, packageName, this.context.flags(this.owner.context), this, this.context.rebind, executor);
			if (this.bound) {
				// Schedule the bind timeout
				Message message = this.owner.handler.obtainMessage(1, this.context);
				this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeout);
			} else {
				// A failed bind returns the state to disconnected; an IllegalArgumentException
				// from unbind is swallowed, so the failure shows only through bound being false.
				this.state = 2;
				try {
					this.owner.launcher.unbind(this.owner.context, this);
				} catch (IllegalArgumentException ignore) {}
			}
		} finally {
			StrictMode.setVmPolicy(policy);
		}
	}

	@Override
	public final void onServiceConnected(ComponentName service, IBinder binder) {
		synchronized (this.owner.lock) {
			this.owner.handler.removeMessages(1, this.context);
			this.binder = binder;
			this.componentName = service;
			// Listeners are notified while the lock is held and before state becomes 1, so a
			// listener that reads state still sees the earlier value.
			for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
				connection.onServiceConnected(service, binder);
			}
			this.state = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName service) {
		synchronized (this.owner.lock) {
			this.owner.handler.removeMessages(1, this.context);
			this.binder = null;
			this.componentName = service;
			for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
				connection.onServiceDisconnected(service);
			}
			this.state = 2;
		}
	}

	/**
	 * Starts disconnected with an empty listener map; binder and componentName stay null until a
	 * callback sets them.
	 */
	public ServiceBinding(ServiceOwner owner, ServiceConfig context) {
		this.owner = owner;
		this.context = context;
		this.connections = new HashMap();
		this.state = 2;
	}
}
