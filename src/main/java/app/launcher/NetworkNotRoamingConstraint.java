package app.launcher;

import android.os.Build;

public final class NetworkNotRoamingConstraint extends Constraint {
  static {
    LogTag.tagFor("NetworkNotRoamingCtrlr");
  }
  
  public NetworkNotRoamingConstraint(CachedDataSource trackersCache) {
    super(trackersCache);
  }

  @Override
  public boolean isNotRoaming(JobInfo job) {
    // Applies only to jobs whose requirement type equals 4.
    return job.requirements.type == 4;
  }

  @Override
  public boolean matches(Object t) {
    NetworkState networkState = (NetworkState) t;
    boolean roaming = networkState.roaming;

    int sdk = Build.VERSION.SDK_INT;
    // Before API 24, any roaming network fails the constraint.
    if(sdk < 24) {
      LogTag.getLogger();
      return !roaming;
    }

    // From API 24 on, the result is false only for a connected network that is not roaming.
    if(roaming) {
      boolean notRoaming = networkState.notRoaming;
      if(notRoaming) return false;
    }

    return true;
  }
}
