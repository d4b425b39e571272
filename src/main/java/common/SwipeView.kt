package common

import android.content.Context
import android.view.View

/** Empty full-size view placed under the home content; it receives the swipes no other view takes. */
class SwipeView(context: Context) : View(context)
