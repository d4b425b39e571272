package app.launcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of an [Item]'s row. */
open class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
