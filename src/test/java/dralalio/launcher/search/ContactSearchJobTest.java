/*
 * Robolectric tests of contact search on HomeActivity. typeOnHome builds the activity and sends
 * key presses. collectLabels gathers the visible, non-empty texts of a view tree, leaving out edit
 * fields, so they can be compared. With READ_CONTACTS granted, typing "an" lists the contacts
 * whose names hold it, and a tap on one starts a view intent for its lookup URI. Without the
 * permission, the search page shows a row asking for access; clicking it requests the permission,
 * and the test grants it and delivers the result itself before the contacts appear.
 */
package dralalio.launcher.search;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.DeviceContacts;
import dralalio.launcher.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contact search job: letters typed on the home page open the search page, which lists the device's contacts
 * whose names hold the query, and a tap opens the contact; without READ_CONTACTS a row asks for the permission and,
 * once it is granted, the contacts are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ContactSearchJobTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void typedQueryListsMatchingContactsAndTapOpensOne() throws Exception {
        // Granted on the application before the activity exists, so the search can read contacts
        // from its first query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DeviceContacts.add("Bob Stone", "Dana White", "Anna Smith");
        HomeActivity activity = typeOnHome(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_N);
        List<String> labels = new ArrayList<>();
        collectLabels(activity.getWindow().getDecorView(), labels);
        // Bob Stone holds no "an", so two rows remain; Anna Smith comes first although it was
        // added last.
        assertEquals(List.of("Anna Smith", "Dana White"), labels);
        row(activity, "Dana White").performClick();
        // The contact is opened through the activity, so the activity's shadow records the intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A lookup URI ends with the contact's lookup key followed by its id.
        assertEquals("content://com.android.contacts/contacts/lookup/lookup-danawhite/2", open.getDataString());
    }

    @Test
    public void withoutPermissionARowAsksForItThenContactsShow() throws Exception {
        // READ_CONTACTS is never granted before typing here, so the search cannot read the contact
        // just added.
        DeviceContacts.add("Anna Smith");
        HomeActivity activity = typeOnHome(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_N);
        List<String> labels = new ArrayList<>();
        collectLabels(activity.getWindow().getDecorView(), labels);
        // Only the access row's two texts are listed, in this order, with no contact name among
        // them.
        assertEquals(List.of(activity.getString(R.string.contact_search_contacts_inaccessible),
                activity.getString(R.string.missing_permission)), labels);
        row(activity, activity.getString(R.string.contact_search_contacts_inaccessible)).performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(request.requestedPermissions));
        // The user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted before the result is delivered, so any permission check made
        // in the callback sees it granted. The result itself is sent by calling
        // onRequestPermissionsResult with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        settle();
        labels.clear();
        collectLabels(activity.getWindow().getDecorView(), labels);
        assertEquals(List.of("Anna Smith"), labels);
    }

    /** Starts HomeActivity and types the keys on it, as a hardware keyboard would. */
    private static HomeActivity typeOnHome(int... keys) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle();
        for (int key : keys) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            // Idling after each key lets that key's handling run before the next key arrives.
            ShadowLooper.idleMainLooper();
        }
        settle();
        return activity;
    }

    /** The search page's row that shows the text. */
    private static View row(HomeActivity activity, String text) {
        // Only the RecyclerView's current child views are searched, so a row that is not laid out
        // is not found.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> labels = new ArrayList<>();
            collectLabels(list.getChildAt(i), labels);
            if (labels.contains(text)) return list.getChildAt(i);
        }
        // Failing here names the missing text instead of handing a null back to the caller.
        throw new AssertionError("no row shows " + text);
    }

    private static void collectLabels(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree from the labels.
        if (view.getVisibility() != View.VISIBLE) return;
        // Edit fields are skipped so the typed query does not count as a label, and empty texts
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !(view instanceof EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Pre-order recursion keeps the labels in view-tree order, which the list comparisons
            // depend on.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLabels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
