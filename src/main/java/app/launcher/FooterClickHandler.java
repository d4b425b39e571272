package app.launcher;

import android.view.View;

/** What a tap on the purchase screen's footer row (the reviews' disclaimer) does. */
public interface FooterClickHandler extends Transformer<View, kotlin.Unit> {
}
