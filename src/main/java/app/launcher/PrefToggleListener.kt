package app.launcher

/**
 * A settings switch's listener that hands the new value to [onToggle] (its answer keeps or
 * refuses the change); [titleRes] and [summaryRes] name the setting.
 */
class PrefToggleListener(
    val screen: BaseScreen,
    val titleRes: Int,
    val summaryRes: Int,
    private val onToggle: (Boolean) -> Boolean
) : CheckablePreference.OnCheckedChangeListener {
    override fun onCheckedChange(checked: Boolean): Boolean = onToggle(checked)
}
