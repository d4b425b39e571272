package dralalio.launcher.core.startup;

import android.content.Context;

import app.launcher.AndroidKoinBuilder;
import app.launcher.CrashReporter;
import kotlin.collections.EmptyList;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import app.launcher.KoinStarter;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinInitializer implements KoinStarter {

    public static final Companion Companion = new Companion();

    @Override
    public final Object initialize(final Context context) throws KoinAppAlreadyStartedException {
        final AndroidKoinBuilder builder = new AndroidKoinBuilder(context);
        // Only one Koin application may be registered globally: GlobalContext checks and sets it
        // under one lock (KoinAppAlreadyStartedException otherwise), sets the global before
        // modules load, then builds eager instances.
        KoinApplication koinApplication = GlobalContext.INSTANCE.startKoin(builder);
        // Logged so startup cost of Koin shows up in crash-report breadcrumbs.
        CrashReporter.INSTANCE.log("Koin initialized");
        return koinApplication;
    }

    @Override
    public final List<Class<KoinStarter<?>>> dependencies() {
        // No other starters must run first; an empty list lets this one run at any point in
        // startup order.
        return EmptyList.INSTANCE;
    }

    public static final class Companion {
    }
}
