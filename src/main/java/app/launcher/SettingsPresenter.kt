package app.launcher

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.Maxr1998.modernpreferences.PreferencesAdapter
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.BaseLauncherActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * One settings page: shows the title and rows of its state's group in the host's root view until
 * disposed. A tap on a row that is a group opens that group as the next page, with this page as
 * its parent; other rows do what their preference does (PreferenceClickListener).
 */
class SettingsPresenter(val host: SettingsView, val state: SettingsState) {

    /** A page: the group, the factory that builds its presenters, and the page back returns to. */
    class SettingsState(
        val presenterFactory: Factory,
        val preferenceGroup: PreferenceGroup,
        val parent: SettingsState?
    )

    /**
     * Builds the root group (SettingsRootScreen) and the pages' presenters, and keeps the live ones
     * for [refresh]; its screens hear the preference changes while they are the shown ones.
     */
    class Factory : KoinComponent {
        private val presenters = mutableListOf<SettingsPresenter>()
        private val screens = mutableListOf<BaseScreen>()
        internal val preferences: SharedPreferences by lazy { get<SharedPreferences>() }

        /** Builds the root settings group under [builder], adds it there and returns it. */
        fun inflatePreferenceGroup(
            activity: BaseLauncherActivity,
            builder: PreferenceGroup.PreferenceGroupBuilder
        ): PreferenceGroup {
            val dialogs = get<ItemPickerActions>()
            val endpoint = BaseScreen.Endpoint(activity, dialogs, BaseDialogController.Payload(dialogs, get()), get())
            val root = SettingsRootScreen(
                endpoint, UsageStatsNavigator(), GeneralScreenDependencies(endpoint), ProScreenDependencies(endpoint),
                WidgetScreenDependencies(endpoint), HelpScreenDependencies(endpoint), YearlyRecap()
            )
            screens.forEach { preferences.unregisterOnSharedPreferenceChangeListener(it) }
            screens.clear()
            collect(root)
            screens.forEach { preferences.registerOnSharedPreferenceChangeListener(it) }
            return root.createScreenItem(activity, builder)
        }

        private fun collect(screen: BaseScreen) {
            screens.add(screen)
            screen.childScreens.forEach { collect(it) }
        }

        fun create(host: SettingsView, state: SettingsState): SettingsPresenter {
            val presenter = SettingsPresenter(host, state)
            presenters.add(presenter)
            return presenter
        }

        /** Rebinds the live pages so their rows show current values. */
        fun refresh() {
            presenters.forEach { it.adapter.notifyDataSetChanged() }
        }

        internal fun remove(presenter: SettingsPresenter) {
            presenters.remove(presenter)
        }
    }

    private val adapter = RowsAdapter()

    val contentView: View

    init {
        val root = host.rootView
        val context = root.context
        val group = state.preferenceGroup
        val title = TextView(context)
        title.text = group.title ?: if (group.titleRes != 0) context.getString(group.titleRes) else null
        title.textSize = 24f
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding, padding, padding)
        group.items.forEach { it.attach(state.presenterFactory.preferences, adapter) }
        adapter.GMyhK8HTJ4iJhmxufP = PreferencesAdapter.rUvlM2aLTDx { opened ->
            host.showSettings(SettingsState(state.presenterFactory, opened as PreferenceGroup, state))
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        root.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Takes the page off the screen; the presenter is not used again. */
    fun dispose() {
        host.rootView.removeView(contentView)
        state.presenterFactory.remove(this)
    }

    /** The page's rows: a row layout with the preference's widget (its layout is the view type). */
    private inner class RowsAdapter : PreferencesAdapter() {
        override fun getItemCount() = state.preferenceGroup.items.size

        override fun getItemViewType(position: Int) = state.preferenceGroup.items[position].widgetLayout

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val row = inflater.inflate(R.layout.preference_row, parent, false)
            val frame = row.findViewById<FrameLayout>(android.R.id.widget_frame)!!
            val widget = if (viewType != 0) inflater.inflate(viewType, frame, true).let { frame.getChildAt(0) } else frame
            return Q0w3pWbbDUgkJ(
                row, row.findViewById(android.R.id.title), row.findViewById(android.R.id.summary),
                row.findViewById(android.R.id.icon), widget
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val preference = state.preferenceGroup.items[position]
            preference.onBind(holder)
            holder.itemView.setOnClickListener(PreferenceClickListener(preference, this, holder as Q0w3pWbbDUgkJ))
        }
    }
}
