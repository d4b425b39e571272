/*
 * Builds the launcher's "look" settings page (icon pack, icon shape, icon size, font, wallpaper,
 * status bar, scrollbar, labels and color modes) as one non-collapsible preference group. Each
 * entry's click or toggle handler forwards the action to the injected collaborator that owns that
 * setting. Entries whose summary shows a current value are kept in fields, filled once when the
 * group is built. When a shared preference changes, onSharedPreferenceChanged matches its key and
 * reloads the matching summary. The fields are assigned during buildPreferences, so that method
 * must run before any change callback touches them.
 */
package app.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import de.Maxr1998.modernpreferences.PreferencesAdapter
import kotlinx.coroutines.launch

/**
 * Preference screen for the launcher's look: icons, font, wallpaper and colors.
 */
class LookPreferencesScreen(
	host: BaseScreen.Endpoint,
	private val fontManager: FontManager,
	private val statusBarController: StatusBarController,
	private val appSettings: HomeScreen,
	private val wallpaperSettings: AssistantRepository,
	private val colorScheme: ColorScheme,
	private val iconSettings: IconSettings,
	private val iconPackManager: IconPackManager,
	private val screenDataSource: ScreenDataSource,
	private val fontSizeOption: FontSizeOption,
	private val resourceLoader: IconPackController,
	private val iconShapeResolver: IconShapeResolver
) : BaseScreen(host, "KEY_SCREEN_LOOK") {

	/**
	 * Builds the screen object from fields read off screenDataSource; this class adds nothing of
	 * its own to it.
	 */
	override fun createScreen(
		context: ScreenContext,
		builder: ScreenBase.Builder
	): ScreenBase {
		return LookScreen(
			context,
			builder,
			screenDataSource.items,
			screenDataSource.host,
			screenDataSource.eventBus,
			screenDataSource.settings,
			screenDataSource.presenter,
			screenDataSource.touchHelper,
			screenDataSource.currentPage
		)
	}

	/**
	 * Implements a click listener for the background color mode preference.
	 */
	class BackgroundColorModeClickListener(
		private val activity: BaseLauncherActivity,
		private val screen: LookPreferencesScreen
	) : ActionPreference.ClickHandler {

		/**
		 * Launches in the activity's coroutine scope, so applyTheme can suspend without blocking
		 * the click. Through the screen reference it reaches the outer instance's private
		 * colorScheme and dialogHost.
		 */
		override fun onClick(holder: PreferencesAdapter.ViewHolder) {
			activity.scopeOf().launch {
				screen.colorScheme.applyTheme(screen.dialogHost, activity)
			}
		}
	}

	/**
	 * Assigned inside the matching apply block in buildPreferences. Reading it before that method
	 * runs throws UninitializedPropertyAccessException.
	 */
	private lateinit var iconPackPref: ActionPreference
	private lateinit var backgroundColorModePref: ActionPreference
	private lateinit var textColorModePref: ActionPreference
	/**
	 * Nullable rather than lateinit because the icon shape entry is only created on API 31 and
	 * above.
	 */
	private var iconShapePref: ActionPreference? = null

	private lateinit var fontPref: ActionPreference
	private var pendingRefresh = false

	override fun buildPreferences(
		activity: BaseLauncherActivity,
		builder: PreferenceGroup.PreferenceGroupBuilder
	): PreferenceGroup {
		// Uses this screen's key for the group. Every entry added in this block becomes a child of
		// that group.
		val groupBuilder = PreferenceGroup.PreferenceGroupBuilder(builder, key).apply {
			   titleRes = R.string.pref_category_look
			   summaryRes = R.string.pref_category_look_summary_v2
			   iconRes = R.drawable.ic_brush
			   collapsible = false

			   add(ActionPreference("KEY_ICON_PACK").apply {
				   titleRes = R.string.pref_icon_pack
				   iconRes = R.drawable.ic_package_24dp
				   clickHandler = ActionPreference.ClickHandler { _ ->
					   scope.launch { resourceLoader.applyIconsToApps(appSettings) }
				   }
				   iconPackPref = this
			   })

			   // On lower API levels the entry is never added and iconShapePref stays null, so the
			   // ICON_SHAPE change branch below does nothing.
			   if (BuildFlags.atLeastApi31) {
				   add(ActionPreference("KEY_ICON_SHAPE").apply {
					   titleRes = R.string.icon_shape
					   summaryRes = IconShapeResolver.resolve(iconShapeResolver.shapeStore.iconShape())
					   iconRes = R.drawable.ic_squircle_24dp

					   clickHandler = ActionPreference.ClickHandler { _ ->
						   dialogHost.showDialog(IconShapeDialog(iconShapeResolver, dialogParent))
					   }
					   iconShapePref = this
				   })
			   }

			   // The slider runs from 70 to 150 in steps of 10, which gives nine positions with
			   // 100 as the default. The formatter returns an empty string for every value, so no
			   // number is printed beside it.
			   add(IconSizePreference().apply {
				   titleRes = R.string.pref_icon_size
				   iconRes = R.drawable.ic_scale_24dp
				   minValue = 70
				   maxValue = 150
				   step = 10
				   defaultValue = 100
				   formatter = { _: Int -> "" }
				   host = IconSizeChangeListener(this@LookPreferencesScreen)
			   })

			   add(ActionPreference("KEY_CHANGE_FONT").apply {
				   titleRes = R.string.pref_font
				   iconRes = R.drawable.ic_font
				   summary = fontManager.getFontName()
				   clickHandler = ActionPreference.ClickHandler { _ ->
					   fontManager.showFontPicker(fontSizeOption)
				   }
				   fontPref = this
			   })

			   add(ActionPreference("KEY_CHANGE_WALLPAPER").apply {
				   titleRes = R.string.pref_wallpapers
				   iconRes = R.drawable.ic_wallpaper_24dp
				   // Passes the view taken from the holder to the wallpaper picker, along with
				   // logging the open event.
				   clickHandler = ActionPreference.ClickHandler { holder ->
					   val view = holder.pVrIv0ld58W66lDrOK25ioSukX1
					   Analytics.track(analytics, "menu_open_wallpaper")
					   colorScheme.openWallpaperPicker(view)
				   }
			   })

			   add(ActionPreference("KEY_WALLPAPER_FOLDER").apply {
				   titleRes = R.string.pref_wallpaper_collection_v2
				   clickHandler = ActionPreference.ClickHandler { holder ->
					   val view = holder.pVrIv0ld58W66lDrOK25ioSukX1
					   // Opens the address stored in a string resource with a generic ACTION_VIEW
					   // intent. The clicked view goes along with it to the launcher helper.
					   val ctx = context
					   IntentLauncher.launch(
						   ctx,
						   Intent(
							   Intent.ACTION_VIEW,
							   Uri.parse(ctx.getString(R.string.wallpaper_collection_link))
						   ),
						   view
					   )
					   Analytics.track(analytics, "pref_wp_folder")
				   }
			   })

			   add(SwitchPreference("dralalio.launcher.key.SHIFT_WALLPAPER").apply {
				   titleRes = R.string.pref_offset_wallpaper
				   summaryRes = R.string.pref_offset_wallpaper_summary
			   })
			   add(SwitchPreference("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND").apply {
				   titleRes = R.string.pref_tint_wallpaper
				   summaryRes = R.string.pref_tint_wallpaper_summary
				   defaultChecked = true
				   // Copies the new checked state onto the current page's tint flag. Returning
				   // true accepts the change, so the switch keeps its new state.
				   listener = CheckablePreference.OnCheckedChangeListener { checked ->
					   appSettings.getCurrentPage().useTint = checked
					   true
				   }
			   })
			   add(SwitchPreference("dralalio.launcher.key.HIDE_STATUS_BAR").apply {
				   titleRes = R.string.pref_hide_status_bar
				   // Wraps the toggle with this screen, the title resource and 0. The lambda
				   // ignores the new value and simply toggles the status bar in the screen's
				   // scope.
				   listener = PrefToggleListener(
					   this@LookPreferencesScreen,
					   R.string.pref_hide_status_bar,
					   0
				   ) { _: Boolean ->
					   statusBarController.toggle(scope)
					   true
				   }
			   })
			   add(SwitchPreference("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME").apply {
				   titleRes = R.string.pref_hide_scrollbar
				   summaryRes = R.string.pref_hide_scrollbar_description
				   // The flag must be written before refreshScrollbarPreference runs so the
				   // refresh sees the new value.
				   listener = CheckablePreference.OnCheckedChangeListener {
					   iconSettings.shouldHideScrollbar = it
					   iconSettings.refreshScrollbarPreference()
					   true
				   }
			   })
			   add(SwitchPreference("dralalio.launcher.key.HIDE_DESKTOP_LABELS").apply {
				   titleRes = R.string.pref_hide_favorites_labels_v2
				   summaryRes = R.string.pref_hide_favorites_labels_summary_v2
				   clickHandler = ActionPreference.ClickHandler { _ ->
					   appSettings.getCurrentPage().setHideLabels(true)
				   }
			   })

			   add(ActionPreference("KEY_BACKGROUND_COLOR_MODE").apply {
				   titleRes = R.string.pref_background_color_mode
				   clickHandler = BackgroundColorModeClickListener(activity, this@LookPreferencesScreen)
				   backgroundColorModePref = this
			   })
			   add(ActionPreference("KEY_TEXT_COLOR_MODE").apply {
				   titleRes = R.string.pref_on_wallpaper_color_mode
				   clickHandler = ActionPreference.ClickHandler { _ ->
					   colorScheme.applyColorMode(dialogHost)
				   }
				   textColorModePref = this
			   })
		}

		// These summaries can only be set after the apply block, because the fields are assigned
		// inside it. Calling refresh redraws each entry with its new text.
		iconPackPref.run {
			summary = wallpaperSettings.iconPackLabel()
			refresh()
		}
		backgroundColorModePref.run {
			summary = colorScheme.currentLabel()
			refresh()
		}
		textColorModePref.run {
			summary = colorScheme.textColorModeLabel()
			refresh()
		}
		// The built group is added to the parent builder and also returned to the caller.
		val group = groupBuilder.build()
		builder.add(group)
		return group
	}

	override fun onSharedPreferenceChanged(
		preferences: SharedPreferences?,
		key: String?
	) {
		// A null key returns at once; keys not listed here fall through with no effect.
		when (key ?: return) {
			"dralalio.launcher.key.FONT_TYPE",
			"dralalio.launcher.key.CUSTOM_FONT_FILE_NAME",
			"dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE" -> {
				fontPref.summary = fontManager.getFontName()
			}
			"dralalio.launcher.key.DARK_TEXT_MODE" -> {
				textColorModePref.run {
					summary = colorScheme.textColorModeLabel()
					refresh()
				}
			}
			"dralalio.launcher.key.ICON_PACK_LABEL" -> {
				iconPackPref.run {
					summary = wallpaperSettings.iconPackLabel()
					refresh()
				}
			}
			"dralalio.launcher.key.ICON_SHAPE" -> {
				// The safe call skips the update when the shape entry was never created on this
				// API level.
				iconShapePref?.run {
					summaryRes = IconShapeResolver.resolve(iconShapeResolver.shapeStore.iconShape())
					refresh()
				}
			}
			"dralalio.launcher.key.USE_BLACK_AS_DARK_THEME",
			"dralalio.launcher.key.DARK_BACKGROUND_MODE",
			"dralalio.launcher.key.USE_MATERIAL_YOU_COLORS" -> {
				// Any of these three keys can change the background mode label, so each of them
				// reloads the same summary.
				backgroundColorModePref.run {
					summary = colorScheme.currentLabel()
					refresh()
				}
			}
		}
	}

	/**
	 * Returns a fixed key that differs from the one passed to the BaseScreen constructor.
	 */
	override fun getScreenKey(): String {
		return "pref_screen_look"
	}
}
