package app.launcher

import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The widget picker (PageType.WIDGET_PREVIEW), opened over [parentScreen] for the widget feed [item]:
 * the installed widget providers that [launcherState] lists, each with its label and preview. A tap goes
 * back to [parentScreen] and has [loader] bind the provider's widget into [item] ([configure]: run
 * its configure activity where it has one).
 */
class AddWidgetScreen(
    val item: Feed,
    parentScreen: ScreenNode,
    private val configure: Boolean,
    private val loader: WidgetLoader,
    client: Billing,
    logger: AnalyticsTracker,
    cancelHandler: WidgetCreationCanceler,
    private val launcherState: WidgetManager,
    dispatcher: ItemPickerActions,
    stackPreferences: StackPreferences
) : ItemLoader(KoinJavaComponent.get(ScreenNode.Payload::class.java), PageType.WIDGET_PREVIEW, screenHost = parentScreen),
    ScreenBoundLoader {

    private val parent = parentScreen

    override suspend fun fetchPage(): LoadResult {
        val providers = launcherState.getProviders(null, 0)
        val list = SectionList(providers.size + 2)
        list.add(ItemList(dimensionsManager.drawerSize))
        list.add(TitleItem(context, R.string.pref_custom_widget_add, 0, null, 28))
        for (provider in providers) list.add(ProviderRow(provider, rowStyle))
        return LoadResult(list.items, list.sectionKeys)
    }

    /** Goes back and adds the widget of [provider]; a refused or failed add leaves the stack as it was. */
    fun pick(provider: WidgetItemInfo) {
        getScreenManager().setScreen(parent)
        coroutineScope.launch {
            try {
                loader.loadWidget(provider, item, Bundle(), configure) { coroutineScope.isActive }
            } catch (e: UserCanceledWidgetCreationException) {
                Timber.d("Widget creation canceled")
            } catch (e: WidgetCreationException) {
                Timber.w(e, "Widget creation failed")
            }
        }
    }

    /** A provider's row: its label and preview; a tap picks it. */
    inner class ProviderRow(val provider: WidgetItemInfo, style: Int) : ModelBase(0) {
        init {
            flags = style
        }

        override fun bind(holder: ListItemHolder) {
            val iconHolder = holder as IconHolder
            val info = provider.providerInfo
            iconHolder.titleView.text = info.loadLabel(context.packageManager)
            val density = context.resources.displayMetrics.densityDpi
            // The provider's preview image, else a placeholder of the widget's shape with its icon (WidgetPreviewDrawable).
            iconHolder.iconImageView.setImageDrawable(info.loadPreviewImage(context, density)
                ?: info.loadIcon(context, density)?.let { WidgetPreviewDrawable(context, BitmapDrawableWrapper(it.toBitmap(96, 96)), info) })
        }

        override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) = pick(provider)
    }
}
