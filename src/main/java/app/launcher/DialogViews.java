/*
 * Binds the views of the action dialog under the activity's action_root_view and applies its
 * layout and font setup once, at construction.
 */
package app.launcher;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ElasticDragDismissFrameLayout;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.MaxLinearLayout;

public final class DialogViews {
    public final View root;
    public final ElasticDragDismissFrameLayout dragLayout;
    public final MaxLinearLayout dialogContainer;
    public final RecyclerView recyclerView;
    public final EditText replyEditText;
    public boolean pending;
    public final View headerView;

    public DialogViews(HomeActivity activity, FontManager fontManager) {
        // The action_root_view layout must already be inflated into the root container, or the
        // lookups and casts below fail.
        Object find = activity.getRootContainer().findViewById(R.id.action_root_view);
        this.root = (View) find;

        this.dragLayout = (ElasticDragDismissFrameLayout) ((View) find).findViewById(R.id.elastic_drag_layout);
        this.dialogContainer = (MaxLinearLayout) ((View) find).findViewById(R.id.dialog);
        this.recyclerView = (RecyclerView) ((View) find).findViewById(R.id.recycler_view);
        this.replyEditText = (EditText) ((View) find).findViewById(R.id.reply_edit_text);
        this.headerView = ((View) find).findViewById(R.id.header_view);

        boolean startAlign = activity.getResources().getBoolean(R.bool.start_align_popup_dialog);
        // This cast needs the drag layout's parent to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.dragLayout.getLayoutParams();
        int gravity = startAlign ? Gravity.START : Gravity.CENTER;

        // setLayoutParams requests a new layout, so it is called only when the resource-chosen
        // gravity (START or CENTER) differs from the current one.
        if (layoutParams.gravity != gravity) {
            layoutParams.gravity = gravity;
            this.dragLayout.setLayoutParams(layoutParams);
        }

        // The reply field's typeface comes from the font manager's current font set, so it matches
        // the app's chosen fonts.
        Typeface typeface = fontManager.getFonts().getTypeface(false, true).typeface;
        this.replyEditText.setTypeface(typeface);
    }
}
