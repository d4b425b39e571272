package dralalio.launcher.core.startup;

import android.content.Context;

import app.launcher.AndroidKoinBuilder;
import app.launcher.AppContainer;
import app.launcher.CrashConfig;
import kotlin.collections.EmptyList;
import org.koin.core.KoinApplication;
import app.launcher.KoinGlobalState;
import app.launcher.KoinStarter;
import app.launcher.StartupMetrics;
import app.launcher.TimedLogMessage;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinInitializer implements KoinStarter {

    public static final Companion Companion = new Companion();

    @Override
    public final Object startKoin(final Context context) throws KoinAppAlreadyStartedException {
        final AndroidKoinBuilder builder = new AndroidKoinBuilder(context);
        KoinApplication koinApplication;
        // Only one Koin application may be registered globally.
        synchronized (KoinGlobalState.lock) {
            // The check and the assignment share one lock, so two concurrent callers cannot both
            // see no Koin and both register one.
            koinApplication = new KoinApplication();
            if (KoinGlobalState.koin != null) {
                throw new KoinAppAlreadyStartedException();
            }
            // The global is set before modules load and eager instances are built, so code run
            // during init can already reach the Koin instance.
            KoinGlobalState.koin = koinApplication.koin;
            builder.init(koinApplication);
            koinApplication.createEagerInstances();
        }
        StartupMetrics metrics = AppContainer.getInstance().startupMetrics;
        // Time since the app container recorded its start, logged so startup cost of Koin shows up
        // in crash-report breadcrumbs.
        long elapsed = System.currentTimeMillis() - metrics.startTime;
        CrashConfig crashConfig = metrics.crashConfig;
        TimedLogMessage message = new TimedLogMessage(crashConfig, elapsed, "Koin initialized");
        crashConfig.queue.post(message);
        return koinApplication;
    }

    @Override
    public final List<Class<KoinStarter<?>>> getDependencies() {
        // No other starters must run first; an empty list lets this one run at any point in
        // startup order.
        return EmptyList.INSTANCE;
    }

    public static final class Companion {
    }
}
