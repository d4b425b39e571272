/*
 * Base for dialog controllers whose content is a layout inflated into the host's root view. The
 * constructor takes the inflater and the root from the host; inflateIntoParent must then be called
 * to create, attach and remember the content view, and it registers a layout listener that removes
 * itself on the first layout pass.
 */
package dralalio.launcher.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.launcher.ActivityHost;
import app.launcher.DialogModel;

public abstract class InflatedDialog<DM extends DialogModel> extends BaseDialogController<DM> implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayoutInflater layoutInflater;

    public abstract int getLayoutResId();

    public ViewGroup getParentView() {
        return this.parentView;
    }

    public final ViewGroup parentView;

    public final ViewGroup inflateIntoParent() {
        // Inflating against the parent without attaching lets the parent's layout params apply,
        // while the actual attach happens on the next line.
        ViewGroup inflated = (ViewGroup) this.layoutInflater.inflate(this.getLayoutResId(), this.getParentView(), false);
        this.getParentView().addView(inflated);
        inflated.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.inflatedView = inflated;
        return inflated;
    }

    public ViewGroup inflatedView;

    @Override
    public void onGlobalLayout() {
        View view = this.inflatedView;
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto != null) {
                vto.removeOnGlobalLayoutListener(this);
            }
        }
    }

    public InflatedDialog(ActivityHost host, DM viewModel, BaseDialogController.Payload payload) {
        super(host, viewModel, payload);
        this.layoutInflater = host.getNavigator().getLayoutInflater();
        this.parentView = host.getRootView();
    }
}
