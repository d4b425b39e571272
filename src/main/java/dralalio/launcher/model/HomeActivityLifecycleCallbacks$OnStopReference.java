/*
 * Singleton function reference of arity one that calls onStop on its argument, so
 * PromptSettings::onStop can be passed wherever a Transformer is expected.
 */
package dralalio.launcher.model;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.launcher.PromptSettings;
import app.launcher.Transformer;
import kotlin.Unit;
public final class HomeActivityLifecycleCallbacks$OnStopReference extends FunctionReferenceImpl implements Transformer {

    public static final HomeActivityLifecycleCallbacks$OnStopReference INSTANCE = new HomeActivityLifecycleCallbacks$OnStopReference();


    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a PromptSettings throws ClassCastException here.
        PromptSettings observer = (PromptSettings) obj;
        observer.onStop();
        return Unit.INSTANCE;
    }

    public HomeActivityLifecycleCallbacks$OnStopReference() {
        super(1, PromptSettings.class, "onStop", "onStop()V", 0);
    }
}
