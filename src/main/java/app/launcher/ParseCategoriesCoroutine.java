/*
 * Coroutine body that collects the title attributes of category tags from an icon pack's drawable
 * XML. invokeSuspend opens the parser through IconLoader3, walks events until the end of the
 * document, and adds each non-empty title in document order. A missing XML yields an empty list. A
 * parse error ends the walk early with the titles gathered so far, while an IO error propagates
 * unchanged.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.collections.EmptyList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ParseCategoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PackageResources iconPackHelper;

    public ParseCategoriesCoroutine(PackageResources iconPackHelper, Continuation<? super ParseCategoriesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.iconPackHelper = iconPackHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance for the same helper, and invoke runs that copy, so
        // this object's state is not reused.
        return (Continuation<Unit>) (Continuation) new ParseCategoriesCoroutine(this.iconPackHelper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseCategoriesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value carries a failure; this body never suspends, so the value is
        // otherwise unused.
        ResultKt.throwOnFailure(obj);
        ArrayList categories = new ArrayList();
        PackageResources helper = this.iconPackHelper;
        XmlPullParser appFilterXml = IconLoader3.INSTANCE.openXml(helper, "drawable");
        if (appFilterXml == null) {
            return EmptyList.INSTANCE;
        }
        while (true) {
            try {
                // 1 = end of document, 2 = start tag
                int i = appFilterXml.next();
                if (i != 1) {
                    // Duplicates are kept, so a title that appears in two category tags is added
                    // twice.
                    if (appFilterXml.getEventType() == 2 && Equality.matches(appFilterXml.getName(), "category")) {
                        String category = null;
                        try {
                            category = appFilterXml.getAttributeValue(null, "title");
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                            // An unreadable attribute is reported and its tag skipped; the loop
                            // goes on to the next event.
                            continue;
                        }
                        if (category != null && category.length() > 0) {
                            categories.add(category);
                        }
                    }
                } else {
                    return categories;
                }
            } catch (XmlPullParserException e) {
                // Malformed XML is not treated as an error: two titles read before the fault give
                // a two-item result.
                return categories;
            } catch (IOException e) {
                throw rethrow(e);
            }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
