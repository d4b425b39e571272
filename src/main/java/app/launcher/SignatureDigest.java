/*
 * Computes the SHA-1 digest of a package's signing certificate, read through
 * PackageManagerProvider with GET_SIGNATURES. It returns null when the package reports no
 * signatures or more than one, or when a SHA1 MessageDigest cannot be obtained. An unknown package
 * surfaces as NameNotFoundException.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureDigest {
   @Deprecated
   public static byte[] sha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
      PackageInfo info = PackageManagerProvider.get(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      Signature[] signatures = info.signatures;
      // Exactly one signature is required. A null array or several signers yields null instead of
      // a digest.
      if (signatures != null && signatures.length == 1) {
         MessageDigest digest = null;
         int attempt = 0;

         // Try up to two times to obtain a SHA1 digest.
         while (attempt < 2) {
            try {
               // A NoSuchAlgorithmException is swallowed, and the loop tries once more before
               // giving up.
               MessageDigest candidate = MessageDigest.getInstance("SHA1");
               digest = candidate;
            } catch (NoSuchAlgorithmException e) {
            }

            if (digest != null) {
               break;
            }

            ++attempt;
         }

         if (digest == null) {
            return null;
         } else {
            // Only the single signature's encoded bytes are hashed, which gives a 20-byte SHA-1
            // result.
            byte[] signatureBytes = info.signatures[0].toByteArray();
            return digest.digest(signatureBytes);
         }
      } else {
         return null;
      }
   }
}
