/*
 * Reads the messaging user from a notification extras bundle as a PersonCompat, returning null
 * when the bundle lacks the needed entry.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.app.Person;
import android.os.Bundle;

public final class SenderResolver extends Lambda implements Function0 {
    public final Bundle $this_smartReplyKey;

    public SenderResolver(Bundle bundle) {
        super(0);
        this.$this_smartReplyKey = bundle;
    }

    @Override
    public final Object invoke() {
        // On API 28 and up, the Person parcelable under android.messagingUser is converted. Older
        // levels read only the display name under android.selfDisplayName, so a PersonCompat is
        // built with just that name.
        if (SdkLevels.atLeastApi28) {
            Person person = (Person) this.$this_smartReplyKey.getParcelable("android.messagingUser");
            if (person != null) {
                return PersonCompat.PersonHelper.fromPerson(person);
            }
        } else {
            CharSequence charSequence = this.$this_smartReplyKey.getCharSequence("android.selfDisplayName");
            if (charSequence != null) {
                PersonCompat.Builder builder = new PersonCompat.Builder();
                builder.name = charSequence;
                return new PersonCompat(builder);
            }
        }
        return null;
    }
}
