/*
 * On API 31 and above, shows a dialog describing how the permission group named in the launching
 * intent is used; on older levels it finishes. The label comes from the package manager, the
 * summary from PermissionHandler, and the dialog goes through the dialog manager at
 * PERMISSION_USAGE_DETAILS priority.
 */
package dralalio.launcher.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;

import app.launcher.DialogPriority;
import common.PermissionHandler;
import app.launcher.SdkLevels;

@TargetApi(31)
public final class PermissionUsageActivity extends FullscreenActivity {
    public ViewGroup rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // super.onCreate runs first, so the fullscreen flags, including the 512 bit from
            // getUiFlags, are written even when the activity finishes right after.
            super.onCreate(savedInstanceState);
            if (!SdkLevels.atLeastApi31) {
                this.finish();
            } else {
                this.setTheme(getRouter().getThemeRes());
                this.setContentView(R.layout.empty_activity);
                this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
                String extra = this.getIntent().getStringExtra("android.intent.extra.PERMISSION_GROUP_NAME");
                if (extra == null) {
                    throw new IllegalArgumentException("Missing permission group in PermissionUsageActivity".toString());
                } else {
                    String permissionGroup = extra;
                    // getPermissionGroupInfo can throw a checked exception for an unknown group;
                    // the catch below rethrows it, like the missing-extra error, unchanged.
                    CharSequence descr = this.getPackageManager().getPermissionGroupInfo(permissionGroup, 0).loadLabel(this.getPackageManager());
                    CharSequence summary = ((PermissionHandler) permissionHandler.getValue()).describeUsage(permissionGroup);
                    getDialogManager().show(DialogPriority.PERMISSION_USAGE_DETAILS, new PermissionUsageActivity$DetailsDialogContent(descr, summary, this));
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final DialogPriority getDrawerState() {
        return DialogPriority.PERMISSION_USAGE_DETAILS;
    }

    @Override
    public final int getUiFlags() {
        return 512;
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup group = this.rootView;
        if (group != null) {
            return group;
        } else {
            // Stays null below API 31, where onCreate finishes before setting it.
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as is and this never
        // returns; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
