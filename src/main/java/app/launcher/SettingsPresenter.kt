package app.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity

/**
 * One settings page: shows the title and items of its state's group in the host's root view until
 * disposed. Tapping an item opens that item's group as the next page, with this page as its parent.
 */
class SettingsPresenter(val host: SettingsView, val state: SettingsState) {

    /** A page: the group, the factory that builds its presenters, and the page back returns to. */
    class SettingsState(
        val presenterFactory: Factory,
        val preferenceGroup: PreferenceGroup,
        val parent: SettingsState?
    )

    /** Builds the root group and the pages' presenters, and keeps the live ones for [refresh]. */
    class Factory {
        private val presenters = mutableListOf<SettingsPresenter>()

        /** Builds the root settings group under [builder], adds it there and returns it. */
        fun inflatePreferenceGroup(
            activity: BaseLauncherActivity,
            builder: PreferenceGroup.PreferenceGroupBuilder
        ): PreferenceGroup {
            val root = PreferenceGroup.PreferenceGroupBuilder(builder, "KEY_SCREEN_ROOT")
            root.title = activity.getString(R.string.pref_title)
            val group = root.build()
            builder.add(group)
            return group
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

    private val adapter = ItemsAdapter()

    val contentView: View

    init {
        val root = host.rootView
        val context = root.context
        val title = TextView(context)
        title.text = state.preferenceGroup.title
        title.textSize = 24f
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding, padding, padding)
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

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = state.preferenceGroup.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.textSize = 18f
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = state.preferenceGroup.items[position]
            (holder.itemView as TextView).text = item.title
            holder.itemView.setOnClickListener {
                host.showSettings(SettingsState(state.presenterFactory, item, state))
            }
        }
    }
}
