/*
 * Singleton function reference of arity one that calls onStart on its argument, so
 * PromptSettings::onStart can be passed wherever a Transformer is expected.
 */
package dralalio.launcher.model;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.launcher.PromptSettings;
import app.launcher.Transformer;
import kotlin.Unit;
public final class HomeActivityLifecycleCallbacks$OnStartReference extends FunctionReferenceImpl implements Transformer {

    public static final HomeActivityLifecycleCallbacks$OnStartReference INSTANCE = new HomeActivityLifecycleCallbacks$OnStartReference();


    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a PromptSettings throws ClassCastException here.
        PromptSettings observer = (PromptSettings) obj;
        observer.onStart();
        return Unit.INSTANCE;
    }

    public HomeActivityLifecycleCallbacks$OnStartReference() {
        super(1, PromptSettings.class, "onStart", "onStart()V", 0);
    }
}
