/*
 * Runs WallpaperCollectionActivity under Robolectric with native graphics. The collection is fed a
 * temporary folder of two single-colour PNGs through Start.startWallpapers, or an address where
 * nothing listens. The tests check the tiles' names and thumbnail pixels, and the tap, Apply and
 * Home screen path into WallpaperManager's system slot. They also check ColorScheme's primary
 * colour after a colours-changed callback, and that the collection finishes on a connection
 * failure. Every test builds its activity through open(), so settle has run before any assertion
 * reads views. The host field exists only so the @After hook can stop whatever server a test
 * started.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.launcher.ColorScheme;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperHostAddressKt;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The wallpaper collection (WallpaperCollectionActivity) with the stand-in wallpaper host serving images that the
 * test writes: the host's wallpapers are listed with their thumbnails; a tap previews one and Apply sets it through
 * WallpaperManager, after which the launcher's colours follow the wallpaper's; an unreachable host closes the collection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class WallpaperJobTest {
    /**
     * These two colours are both what each PNG is filled with and the pixel values the assertions
     * expect. A thumbnail or wallpaper pixel equal to FOREST therefore shows which file was
     * loaded.
     */
    private static final int DUSK = Color.rgb(72, 40, 120);
    private static final int FOREST = Color.rgb(20, 110, 50);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set per test and left null by unreachableHostClosesTheCollection, which never starts a
     * server.
     */
    private HttpServer host;

    @After
    public void stop() {
        // Guards the test that never assigned a server.
        if (host != null) {
            host.stop(0);
        }
        // Koin's global context outlives each test's application, and starting Koin while it is
        // already running fails, so every test stops it here.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void listsTheHostsWallpapersWithThumbnails() throws Exception {
        host = Start.startWallpapers(images());
        WallpaperCollectionActivity activity = open();

        List<String> names = new ArrayList<>();
        // Only tiles that the RecyclerView has laid out as children are read. Index 0 is expected
        // to be Dusk and index 1 Forest, the same order that the names list is checked against
        // below.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View tile = activity.recyclerView.getChildAt(i);
            names.add(((TextView) tile.findViewById(R.id.wallpaper_name)).getText().toString());
            ImageView thumbnail = tile.findViewById(R.id.wallpaper_thumbnail);
            // Reading pixel (0, 0) is enough because each image is a single colour. The cast fails
            // with ClassCastException if the thumbnail holds any drawable other than a
            // BitmapDrawable.
            Bitmap loaded = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            assertEquals(i == 0 ? DUSK : FOREST, loaded.getPixel(0, 0));
        }
        assertEquals(List.of("Dusk", "Forest"), names);
    }

    @Test
    public void tapThenApplySetsTheWallpaperAndTheLauncherColoursFollow() throws Exception {
        host = Start.startWallpapers(images());
        WallpaperCollectionActivity activity = open();
        View window = activity.getWindow().getDecorView();
        // Each tile's label takes its thumbnail's colour (WallpaperTintAction).
        View forestLabel = Start.find(window, "Forest");
        assertEquals(FOREST, forestLabel.getBackgroundTintList().getDefaultColor());

        // Each tap is followed by settle so that the next screen exists before it is tapped. The
        // Forest tile opens the expanded preview, Apply offers the targets, and Home screen picks
        // the system slot.
        Start.tap(window, "Forest");
        settle();
        assertEquals(View.VISIBLE, activity.expandedImageView.getVisibility());
        Start.tap(window, "Apply");
        settle();
        Start.tap(window, "Home screen");
        settle();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        Bitmap wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(FOREST, wallpaper.getPixel(0, 0));
        // Choosing Home screen must leave the lock-screen slot empty.
        assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(activity.isFinishing());

        // The system's part: it tells the new wallpaper's colours to the listeners (WallpaperThemeManager's).
        WallpaperColors colors = WallpaperColors.fromBitmap(wallpaper);
        // sGlobals is WallpaperManager's static listener holder. Calling its
        // onWallpaperColorsChanged with FLAG_SYSTEM delivers the colours to registered listeners.
        // UserHandle's hashCode is its numeric user id, which the method takes as its last
        // argument.
        Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
        ReflectionHelpers.callInstanceMethod(globals, "onWallpaperColorsChanged",
                ReflectionHelpers.ClassParameter.from(WallpaperColors.class, colors),
                ReflectionHelpers.ClassParameter.from(int.class, WallpaperManager.FLAG_SYSTEM),
                ReflectionHelpers.ClassParameter.from(int.class, Process.myUserHandle().hashCode()));
        settle();
        ColorScheme scheme = KoinJavaComponent.get(ColorScheme.class);
        // The scheme stores the primary colour as an ARGB int, so the WallpaperColors value is
        // converted with toArgb before comparing.
        assertEquals(colors.getPrimaryColor().toArgb(), scheme.getWallpaperColors().getPrimary());
    }

    @Test
    public void unreachableHostClosesTheCollection() throws Exception {
        int port;
        // Binding port 0 gets a free loopback port. Closing the socket at the end of the try block
        // leaves nothing listening there, so the saved address refuses connections.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // commit writes synchronously, so the address is stored before open() creates the activity
        // that reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(WallpaperHostAddressKt.KEY_WALLPAPERS_URL, "http://127.0.0.1:" + port).commit();
        WallpaperCollectionActivity activity = open();

        assertTrue(activity.isFinishing());
        // After the failure the progress bar must no longer be visible, not just hidden behind a
        // finished window.
        assertFalse(activity.progressBar.isShown());
    }

    /** A folder with two wallpapers, Dusk and Forest, each one colour. */
    private Path images() throws Exception {
        // TemporaryFolder deletes this folder after the test.
        Path images = folder.newFolder("images").toPath();
        // Each row pairs a name with a colour. The name becomes both the file name, for example
        // Forest.png, and the tile label the tests expect.
        for (Object[] image : new Object[][] {{"Dusk", DUSK}, {"Forest", FOREST}}) {
            Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor((Integer) image[1]);
            // PNG is lossless and ignores the quality value, so the decoded pixels equal the erase
            // colour exactly.
            try (FileOutputStream out = new FileOutputStream(images.resolve(image[0] + ".png").toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return images;
    }

    private static WallpaperCollectionActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        settle();
        return activity;
    }
}
