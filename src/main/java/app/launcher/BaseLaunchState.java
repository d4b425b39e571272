/*
 * Base for launch states: passes null to RemoteStub and fixes default flags at zero.
 */
package app.launcher;

public abstract class BaseLaunchState extends RemoteStub implements LaunchState {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   protected BaseLaunchState() {
      super(null);
   }
}
