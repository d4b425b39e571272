package app.launcher;

import android.view.View;

/** Holds the view a widget sits in (WidthChangeTask compares its width with the widget's). */
public class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
