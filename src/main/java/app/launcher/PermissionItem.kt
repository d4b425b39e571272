package app.launcher

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes

/**
 * A notice row of the search page: a [title] over a [subtitle] beside a fixed icon ([iconRes]),
 * such as a missing permission or a limit that is in force. Subclasses that act on a click
 * override onClick; [isEnabled] tells whether the row shows as active.
 */
open class PermissionItem @JvmOverloads constructor(
    val title: CharSequence,
    val subtitle: CharSequence,
    @DrawableRes val iconRes: Int,
    id: Long = IdGenerator.nextId(),
    private val enabled: Boolean = false,
    val context: Context,
    private val iconCache: IconCache
) : ModelBase(0, id) {

    open fun isEnabled(): Boolean = enabled

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = title
        iconHolder.subtitleView.text = subtitle
        iconHolder.subtitleView.visibility = View.VISIBLE
        iconHolder.iconImageView.visibility = View.VISIBLE
        iconHolder.iconImageView.setImageResource(iconRes)
        iconCache.applyIconStyle(iconHolder.iconImageView, IconPlacement.POPUP)
        iconHolder.itemView.isEnabled = isEnabled()
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is PermissionItem && super.isSameContent(other) && title == other.title &&
            subtitle == other.subtitle && iconRes == other.iconRes && isEnabled() == other.isEnabled()
}
