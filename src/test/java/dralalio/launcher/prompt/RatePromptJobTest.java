/*
 * Robolectric tests of the rate prompt: each sets remote config values, builds the home activity,
 * takes it through stop and restart with settle() after every step, and checks whether the stored
 * last-shown time has moved off zero. The first test replaces the ReviewManager binding in Koin
 * with a factory making FakeReviewManager, so the review flow succeeds; the second keeps the app's
 * binding, whose request fails. Koin and remote values are global to the JVM, so @After resets
 * both.
 */
package dralalio.launcher.prompt;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.ui.HomeActivity;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The rate prompt (RatePromptManager): with the remote flag on and a probability of 1, the launcher coming back to its
 * home page after the user left it asks Play In-App Review (the library's FakeReviewManager) for the review flow,
 * launches it and notes the time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class RatePromptJobTest {

    @After
    public void stopKoin() {
        // Emptying the remote values keeps the flag and probability of 1 from reaching later
        // tests.
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void homeComingBackLaunchesTheReviewFlow() throws Exception {
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("show_rate_prompt", "true", "rate_prompt_settings_probability", "1"));
        Module fake = new Module(false);
        // A root-scope Factory definition, so each resolution builds a new FakeReviewManager from
        // the first injected parameter.
        fake.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ReviewManager.class), null,
                (scope, params) -> new FakeReviewManager(params.get(0)), Kind.Factory, CollectionsKt.emptyList())));
        // The true flag lets this definition override the ReviewManager already bound at
        // application start; it must load before the activity is built so the prompt resolves the
        // fake.
        GlobalContext.INSTANCE.get().loadModules(List.of(fake), true, false);
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        String key = "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE";

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // Still zero after the first resume, since the user has not yet left home.
        assertEquals(0L, prefs.getLong(key, 0L));
        home.pause().stop();
        settle();
        home.restart().start().resume();
        settle();
        // Any positive time passes; the exact time is not checked.
        assertTrue(prefs.getLong(key, 0L) > 0L);
    }

    @Test
    public void aFailedReviewRequestStartsNoWait() throws Exception {
        // The served library's own manager, with no Play Store to answer: the request fails and nothing is noted.
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("show_rate_prompt", "true", "rate_prompt_settings_probability", "1"));
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.pause().stop();
        settle();
        home.restart().start().resume();
        settle();
        // The failed request leaves the key at its 0 default.
        assertEquals(0L, prefs.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L));
    }
}
