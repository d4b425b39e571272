/*
 * Reports whether the device runs API 33 or later, and also accepts an API 32 preview build whose
 * codename sorts at or after "Tiramisu".
 */
package app.launcher;

import android.os.Build;

import java.util.Locale;

public final class ApiLevel {
   public static boolean isTiramisuOrLater() {
      int sdk = Build.VERSION.SDK_INT;
      boolean result = true;
      if (sdk < 33) {
         if (sdk < 32) {
            return false;
         }

         // On API 32, a preview build counts when its codename sorts at or after "Tiramisu".
         String codename = Build.VERSION.CODENAME;
         // A final API 32 release reports "REL" and is rejected here, so only preview codenames
         // reach the comparison.
         if (!"REL".equals(codename)) {
            Locale locale = Locale.ROOT;
            // Uppercasing both sides with Locale.ROOT makes the comparison ignore case and the
            // device locale. For example, "UPSIDEDOWNCAKE" passes and "SV2" fails.
            String upperCodename = codename.toUpperCase(locale);
            String upperTarget = "Tiramisu".toUpperCase(locale);
            if (upperCodename.compareTo(upperTarget) >= 0) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         if (!result) {
            return false;
         }
      }

      return result;
   }
}
