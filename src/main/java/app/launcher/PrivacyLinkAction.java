/*
 * A one-argument Kotlin function object that ignores its argument and opens the privacy page URL,
 * using the owning AboutPage's context.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class PrivacyLinkAction extends Lambda implements Function1 {
    public final AboutPage owner;

    public PrivacyLinkAction(AboutPage owner) {
        // Arity 1 matches Function1.
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        UrlOpener.open(this.owner.context, "https://app-site.example/privacy");
        // Kotlin callers of a Unit-returning function expect Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
