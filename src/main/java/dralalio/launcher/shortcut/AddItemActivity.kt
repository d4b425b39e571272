/*
 * Handles a pin request from the system launcher for either a shortcut or an app widget. onCreate
 * reads and filters the request from the intent, then shows a confirmation dialog inside a
 * lifecycle coroutine. On a positive answer it calls addItem, which creates and stores the
 * shortcut or loads and accepts the widget, and marks the result OK through finishAdding. Failures
 * go to errorHandler. pinItemRequest must be set by onCreate before addItem or
 * isCancellationRequested runs, and addItem hands finishOnPause to onPause.
 */
package dralalio.launcher.shortcut

import kotlin.coroutines.Continuation
import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.AppSettings
import app.Client
import app.launcher.DialogPriority
import app.launcher.DialogResult
import app.launcher.ErrorHandler
import app.launcher.IconCache
import app.launcher.IconSettings
import app.PinAccepter
import app.PinRequestParser
import app.ProviderInfo
import app.ShortcutPreviewBuilder
import app.launcher.ShortcutStore
import app.WidgetGrid
import app.launcher.Toolbar as WidgetHost
import app.launcher.WidgetLoader
import app.WidgetPreviewBuilder
import app.WidgetSource
import app.Writer
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogContent
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.getSelectionDefault
import dralalio.launcher.dialog.setContent
import dralalio.launcher.dialog.show
import dralalio.launcher.dialog.dismissDialog
import app.launcher.iconSize
import app.shortcuts
import app.widgetInfo
import dralalio.launcher.ui.FullscreenActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AddItemActivity : FullscreenActivity(), WidgetHost.Cancellation {
    private val widgetProviders: WidgetSource by inject()
    private val iconCache: IconCache by inject()
    private val appSettings: AppSettings by inject()
    private val shortcutStore: ShortcutStore by inject()
    private val widgetLoader: WidgetLoader by inject()
    private val writer: Writer by inject()
    val widgetGrid: WidgetGrid by inject()
    private val client: Client by inject()
    private val iconSettings: IconSettings by inject()
    private val errorHandler: ErrorHandler by inject()

    /**
     * Set only in onCreate, after the request passed the type filter; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var pinItemRequest: LauncherApps.PinItemRequest
    /**
     * Stays null until onCreate finds the root view, and stays null if the request is rejected, so
     * getRootView returns null in that case.
     */
    private var contentRoot: ViewGroup? = null

    override fun getRootView(): ViewGroup? = contentRoot
    override fun getDrawerState(): DialogPriority = DialogPriority.ADD_ITEM
    override fun getUiFlags(): Int = 512

    /**
     * Filled by addItem for a widget request: the same Bundle goes to loadWidget and then,
     * carrying the new widget id, to PinAccepter.
     */
    private var widgetOptions: Bundle? = null
    /**
     * Becomes true only after a widget has loaded, so the next onPause ends the activity.
     */
    private var finishOnPause = false

    /**
     * Runs after the user confirms; for either type, setResult(RESULT_OK) happens only when every
     * earlier step succeeded without throwing.
     */
    private suspend fun addItem() {
        when (pinItemRequest!!.requestType) {
            LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                try {
                    // A ShortcutCreationException here skips the add, icon and result steps, so a
                    // failed shortcut leaves the result unset.
                    val shortcut = shortcutStore.createShortcut(pinItemRequest)
                    client.shortcuts.add(shortcut)
                    iconSettings.applyIcon(shortcut, prefs.iconSize)
                    finishAdding()
                } catch (e: ShortcutCreationException) {
                    errorHandler.report(e, null)
                }
            }
            LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                widgetOptions = Bundle()
                val providerInfo = pinItemRequest!!.getAppWidgetProviderInfo(this)
                val provider = ProviderInfo(0, providerInfo, widgetProviders.source)
                try {
                    // Passes this activity as the WidgetHost.Cancellation, so loading may consult
                    // isCancellationRequested.
                    val request = widgetLoader.loadWidget(
                        provider,
                        client.widgetInfo,
                        widgetOptions!!,
                        false,
                        this
                    )
                    finishOnPause = true
                    // The id comes from the loaded request and is written into the bundle before
                    // PinAccepter receives it.
                    widgetOptions?.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, request.appWidgetId)
                    PinAccepter.accept(pinItemRequest, widgetOptions)
                    finishAdding()
                } catch (_: UserCanceledWidgetCreationException) {
                } catch (e: WidgetCreationException) {
                    errorHandler.report(e, null)
                }
            }
            else -> {
                // onCreate stores only the two handled types, so this branch is reached only if
                // pinItemRequest was replaced with another type.
                throw SwitchCaseException(pinItemRequest!!.requestType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the intent and keeps the request only if its type is shortcut or appwidget; a
        // missing request or any other type yields null.
        val request = PinRequestParser.parse(intent)
            ?.takeIf {
                it.requestType in listOf(
                    LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT,
                    LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET
                )
            }
        // A rejected request is reported and the activity ends before any theme, layout or dialog
        // is set up.
        if (request == null) {
            errorHandler.report(NullPointerException("Pin item request null"), null)
            finish()
            return
        }

        pinItemRequest = request
        setTheme(router.themeRes)
        setContentView(R.layout.empty_activity)
        contentRoot = findViewById(R.id.root_view)

        lifecycleScope.launch {
            // Suspends until the dialog returns a result; the preview builder depends on the
            // request type.
            val state = dialogManager.getItemState(DialogPriority.ADD_ITEM, fun DialogActions.() {
                title = getText(R.string.app_options_add_to_home_screen)

                when (pinItemRequest!!.requestType) {
                    LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                        addButton(R.layout.dialog_content_shortcut_preview, ShortcutPreviewBuilder(this@AddItemActivity))
                    }
                    LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                        addButton(R.layout.dialog_content_widget_preview, WidgetPreviewBuilder(this@AddItemActivity))
                    }
                    else -> {
                        throw SwitchCaseException(pinItemRequest!!.requestType)
                    }
                }

                addEditTextDefault(getText(R.string.button_okay))

                show(null)
            })

            // Only a positive result adds the item; any other result goes straight to finish.
            if (state == DialogResult.POSITIVE) {
                dialogManager.getSelectionDefault {
                    title = getText(R.string.app_options_add_to_home_screen)
                    setContent(DialogContent(null))
                }

                addItem()
            }
            // Runs after addItem returns or the dialog is declined.
            finish()
        }
    }

    /** Tells the caller of this activity that the item was added. */
    private fun finishAdding() {
        setResult(RESULT_OK)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismisses any dialog still shown for this activity, without animation.
        dialogManager.dismissDialog(animate = false)
    }

    override fun onPause() {
        super.onPause()
        // Makes leaving the activity after a widget load end it instead of keeping it in the
        // background.
        if (finishOnPause) {
            finish()
        }
    }

    /**
     * Returns true while the pin request is valid; once it is invalid, reports the state, ends the
     * activity and returns false.
     */
    override fun isCancellationRequested(): Boolean {
        return if (pinItemRequest!!.isValid) {
            true
        } else {
            errorHandler.report(IllegalStateException("Pin request invalid"), null)
            finish()
            false
        }
    }

    companion object {
        /** Runs [addItem] of [activity]; AddItemContinuation resumes it through here. */
        @JvmStatic
        suspend fun awaitResult(activity: AddItemActivity) = activity.addItem()
    }
}
