package dralalio.launcher.search;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.HomeScreen;
import app.launcher.ModelBase;
import app.launcher.PageType;
import app.launcher.SearchRow;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The search job: a letter typed on the home page opens the search page with it as the query, which lists the
 * installed apps whose label holds it, earliest match first; a tap launches one; a query that no label holds lists none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppSearchJobTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void typedQueryListsMatchingAppsEarliestMatchFirstAndATapLaunchesOne() throws Exception {
        Start.installApps("Alpha", "Salsa", "Lima", "Bravo");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle();
        type(activity, KeyEvent.KEYCODE_L);
        HomeScreen homeScreen = KoinJavaComponent.get(HomeScreen.class);
        assertEquals(PageType.SEARCH, homeScreen.getScreenState());
        // "l" starts Lima, is the second letter of Alpha and the third of Salsa.
        assertEquals(List.of("Lima", "Alpha", "Salsa"), resultLabels(homeScreen));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View top = list.findViewHolderForAdapterPosition(firstResult(homeScreen)).itemView;
        top.performClick();
        settle();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.lima", launch.getComponent().getPackageName());

        type(activity, KeyEvent.KEYCODE_X);
        assertEquals(List.of(), resultLabels(homeScreen));
    }

    private static void type(HomeActivity activity, int keyCode) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, 0));
        settle();
    }

    private static List<String> resultLabels(HomeScreen homeScreen) {
        List<String> labels = new ArrayList<>();
        for (ModelBase row : homeScreen.adapter.getItems()) {
            if (row instanceof SearchRow) labels.add(((SearchRow) row).getItem().getLabel());
        }
        return labels;
    }

    private static int firstResult(HomeScreen homeScreen) {
        List<? extends ModelBase> rows = homeScreen.adapter.getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SearchRow) return i;
        }
        return -1;
    }
}
