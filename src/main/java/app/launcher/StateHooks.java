/*
 * Holds two static hooks, clear and resetState, whose bodies are empty.
 */
package app.launcher;

public final class StateHooks {
   public static void clear() {
   }

   public static void resetState() {
   }
}
