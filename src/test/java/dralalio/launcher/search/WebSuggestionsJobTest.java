package dralalio.launcher.search;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.Start;
import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The web suggestions job: with an engine chosen, a query typed on the home page opens the search page, which lists
 * the query itself and the stand-in server's suggestions for it; a tap on one opens the engine's search for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class WebSuggestionsJobTest {
    private HttpServer server;

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        if (server != null) server.stop(0);
    }

    @Test
    public void typedQueryListsTheEnginesSuggestionsAndATapSearchesForOne() throws Exception {
        server = Start.startSuggestions(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle();
        for (int code : new int[] {KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_A}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            settle();
        }
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        List<String> labels = new ArrayList<>();
        collectLabels(list, labels);
        // The query itself, then the server's completions of it (the contact search row follows).
        assertEquals(List.of("ba", "bakery", "banana"), labels.subList(0, 3));

        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collectLabels(list.getChildAt(i), row);
            if (row.equals(List.of("banana"))) list.getChildAt(i).performClick();
        }
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://duckduckgo.com/?q=banana", search.getDataString());
    }

    @Test
    public void aTrailingSpaceKeepsTheSuggestionsComing() throws Exception {
        server = Start.startSuggestions(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle();
        // The space follows before the fetch for "ba" has run.
        for (int code : new int[] {KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_SPACE}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            if (code == KeyEvent.KEYCODE_B) settle();
        }
        settle();
        List<String> labels = new ArrayList<>();
        collectLabels(activity.findViewById(dralalio.launcher.R.id.recycler_view), labels);
        assertEquals(labels.toString(), List.of("ba", "bakery", "banana"), labels.subList(0, 3));
    }

    private static void collectLabels(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !(view instanceof EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLabels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
