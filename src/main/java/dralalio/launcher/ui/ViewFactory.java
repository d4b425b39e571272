package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Layout inflater factory of the launcher's activities; views are created through the
 * activity's AppCompat delegate so AppCompat widgets are still used.
 */
public final class ViewFactory implements LayoutInflater.Factory2 {
    public final AppCompatActivity activity;

    public ViewFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
