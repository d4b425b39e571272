package app.launcher;

import android.graphics.Paint;

/** The paint a node's text or shape is drawn with, which ShadowStyleBinder gives its shadow layer. */
public class ShadowPaint extends Paint {
}
