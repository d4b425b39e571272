/*
 * Builds a sheet whose content is a vertical RecyclerView inflated from
 * dialog_sheet_recycler_view, with an optional header title, a header that reflects the scroll
 * position and an optional pro badge. The views are looked up once, in the full constructor, from
 * the container that SheetDialog provides. The two shorter constructors resolve or pass on the
 * title and then delegate to the full one with the badge hidden.
 */
package dralalio.launcher.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ActivityHost;
import app.launcher.DialogModel;
import app.launcher.SlideUpAnimator;

import dralalio.launcher.R;

public class RecyclerSheet<Model extends DialogModel> extends SheetDialog<Model> {
    public final TextView headerTextView;
    public final View headerView;
    public final RecyclerView recyclerView;
    public final ImageView smallImageView;

    @Override
    public final View getContentView() {
        return this.recyclerView;
    }

    /** The header's image (small_image_view) and title (header_text_view) under the names sheets with an item header use. */
    public final ImageView getIconView() {
        return this.smallImageView;
    }

    public final TextView getTitleView() {
        return this.headerTextView;
    }

    /** The scope of the sheet's UI work. */
    public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        return this.uiScope;
    }

    public final android.content.Context getContext() {
        return this.recyclerView.getContext();
    }

    public RecyclerSheet(ActivityHost activity, DialogModel model, BaseDialogController.Payload interceptor, int titleId) {
        // The title id is resolved to a string through the host's navigator, and hasProBadge is
        // false.
        this(activity, (Model) model, interceptor, activity.getNavigator().getString(titleId), false);
    }

    public RecyclerSheet(ActivityHost activity, DialogModel model, BaseDialogController.Payload interceptor, String title) {
        this(activity, (Model) model, interceptor, title, false);
    }

    public RecyclerSheet(ActivityHost activity, Model model, BaseDialogController.Payload interceptor, CharSequence title, boolean hasProBadge) {
        super(activity, model, interceptor, R.layout.dialog_sheet_recycler_view);
        this.headerTextView = (TextView) this.container.findViewById(R.id.header_text_view);
        this.smallImageView = (ImageView) this.container.findViewById(R.id.small_image_view);
        this.recyclerView = (RecyclerView) this.container.findViewById(R.id.recycler_view);
        this.headerView = this.container.findViewById(R.id.header_view);
        View findViewById = this.container.findViewById(R.id.pro_badge);
        TextView findViewById2 = (TextView) this.container.findViewById(R.id.bottom_button);
        // Orientation 1 is vertical and reverseLayout is false, so items run from top to bottom.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), 1, false));
        this.recyclerView.setItemAnimator(new SlideUpAnimator(host.getNavigator()));
        // An empty title hides the header text with visibility 8 (GONE) rather than showing a
        // blank line. title must not be null, since length() is called on it.
        boolean z = title.length() != 0;
        this.headerTextView.setVisibility(z ? 0 : 8);
        if (z) {
            this.headerTextView.setText(title);
        }
        // Without a header view, no scroll listener is registered at all.
        if (this.headerView != null) {
            // Marks the header as selected while the list is scrolled away from its top
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    View header = RecyclerSheet.this.headerView;
                    if (header != null) {
                        // canScrollVertically(-1) is true once the list has moved off its top, so
                        // scrolling back to the first item clears the selection.
                        header.setSelected(RecyclerSheet.this.recyclerView.canScrollVertically(-1));
                    }
                }
            });
        }
        if (findViewById != null) {
            // The badge is skipped if the layout lacks it. With hasProBadge false it is hidden
            // with GONE; with true it is shown.
            findViewById.setVisibility(hasProBadge ? 0 : 8);
        }
    }
}
