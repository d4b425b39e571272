package app.launcher;

/**
 * Holds a single payload. The reference is fixed at construction.
 */
public final class ResultHolder {
   public final PurchasePlanSheet.Payload payload;

   public ResultHolder(PurchasePlanSheet.Payload payload) {
      this.payload = payload;
   }

   /** A holder with no payload (NewInstanceFactory's form). */
   public ResultHolder() {
      this(null);
   }
}
