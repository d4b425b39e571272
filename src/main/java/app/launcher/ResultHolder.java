package app.launcher;

/**
 * Holds a single payload. The reference is fixed at construction.
 */
public final class ResultHolder {
   public final PayloadStore.Payload payload;

   public ResultHolder(PayloadStore.Payload payload) {
      this.payload = payload;
   }
}
