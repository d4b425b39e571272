/*
 * Shows a wallpaper collection fetched over HTTPS as a JSON manifest and lists it in a
 * RecyclerView. onCreate applies the theme, goes edge-to-edge, binds the views and wires the
 * adapter and both FABs. It then registers an ObservableToggle built around hideViews and launches
 * loadWallpapers in lifecycleScope. loadWallpapers gets the manifest from fetchManifest, which
 * runs on the IO dispatcher, and either submits the items or finishes the activity. hideViews
 * reads state held on the activity (thumbnailView, isLightStatusBar) to restore the status bar and
 * collapse the expanded image.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.WallpaperManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.launcher.CollapseAnimationListener
import app.launcher.CollapseEndAction
import app.launcher.DialogPriority
import app.launcher.EdgeToEdgeApi30
import app.launcher.EdgeToEdgeLegacy
import app.launcher.JsonHttpClient
import app.launcher.LargeFabClickListener
import app.launcher.ObservableToggle
import app.launcher.PermissionCompat
import app.launcher.SdkLevels
import app.launcher.SmallFabClickListener
import app.launcher.SystemBarsController
import app.launcher.ViewInsetsCompat
import app.launcher.ViewRectUtils
import app.launcher.WallpaperInsetsApplier

import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.ServerConnectionException

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.Request

import org.koin.android.ext.android.inject

class WallpaperCollectionActivity : BaseLauncherActivity() {

    /**
     * Reads drawerState when called; the property is set during construction, so any call after
     * that sees the fixed value.
     */
    override fun getDrawerState(): DialogPriority = drawerState
    private val drawerState = DialogPriority.NIAGARA_WALLPAPERS

    /**
     * Koin's inject is lazy, so the client is first resolved when fetchManifest reads `.value`
     * inside the IO block.
     */
    private val httpClientLazy = inject<JsonHttpClient>()

    /**
     * The WallpaperManager is looked up on first access of `.value`, not when the activity is
     * constructed.
     */
    val wallpaperManagerLazy = lazy {
        PermissionCompat.get(this, WallpaperManager::class.java)
    }

    @JvmField
    var selectedWallpaper: WallpaperInfo? = null

    private lateinit var rootView: ViewGroup
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var headerTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var expandedImageView: ImageView
    lateinit var largeFab: FloatingActionButton
    lateinit var smallFab: FloatingActionButton

    lateinit var systemBarsController: SystemBarsController
    lateinit var wallpaperAdapter: WallpaperAdapter
    /**
     * When non-null, hideViews animates the expanded image back onto this view; when null, it just
     * hides the expanded image.
     */
    @JvmField
    var thumbnailView: ImageView? = null
    lateinit var sheetCallbackJob: ObservableToggle
    /**
     * Captured once in onCreate and reapplied by hideViews, so the status bar returns to the style
     * it had at launch.
     */
    var isLightStatusBar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme and overlay must be set before setContentView so the layout inflates with
        // them; `true` lets the overlay override attributes the base theme already set.
        setTheme(getRouter().themeRes)
        theme.applyStyle(R.style.WallpapersThemeOverlay, true)
        setContentView(R.layout.wallpapers_activity)

        rootView = findViewById(R.id.root_view)

        val window = window
        // VERSION_CODES.R is API 30; older releases take the legacy edge-to-edge path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdgeApi30.setDecorFitsSystemWindows(window, false)
        } else {
            EdgeToEdgeLegacy.setDecorFitsSystemWindows(window, false)
        }

        systemBarsController = SystemBarsController(window, window.decorView)
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this tests whether the light-status-bar bit is set. For
        // example, flags of 0x2000 give true, and flags of 0 give false. Before API 23 the result
        // is always false.
        isLightStatusBar =
            SdkLevels.isAtLeastM && (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != View.SYSTEM_UI_FLAG_VISIBLE

        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.progress_bar)
        expandedImageView = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        smallFab = findViewById(R.id.small_fab)

        // Comes after rootView is assigned, because getRootView returns that lateinit field and
        // would throw before it is set.
        ViewInsetsCompat.impl.setOnApplyWindowInsetsListener(getRootView(), WallpaperInsetsApplier(this))
        recyclerView.layoutManager = WallpaperLayoutManager(this, rubberBandLayout)

        wallpaperAdapter = WallpaperAdapter(this)
        recyclerView.adapter = wallpaperAdapter

        largeFab.setOnClickListener(LargeFabClickListener(1, this))
        smallFab.setOnClickListener(SmallFabClickListener(1, this))

        // The lambda only calls hideViews; the toggle is kept in sheetCallbackJob so hideViews can
        // set it back to false.
        val loadExpandedCallback = ObservableToggle {
            hideViews()
        }
        LazyHolder.get(this, loadExpandedCallback)
        sheetCallbackJob = loadExpandedCallback

        // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
        // destroyed, so the loading coroutine touches the views on the UI thread.
        lifecycleScope.launch {
            loadWallpapers()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            systemBarsController.observers.show()
        } else {
            systemBarsController.observers.hide()
        }
    }

    override fun getRootView(): ViewGroup = rootView

    // The views that onCreate looks up are all in wallpapers_activity, so a lookup gives a view.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    // A failure to reach the server is returned as a failed result instead of being thrown.
    private suspend fun fetchManifest(): Result<WallpaperCollectionManifest> {
        // Only ServerConnectionException is turned into a failed Result; any other exception
        // propagates out of loadWallpapers.
        try {
            val fetchedManifest = withContext(Dispatchers.IO) {
                // The https URL for manifest.json is passed through WallpaperHostAddress.resolve
                // before the request is built.
                val request = Request.Builder()
                    .url(
                        HttpUrl.Builder()
                            .scheme("https")
                            .host("wallpapers.homescreen.example")
                            .addPathSegment("manifest.json")
                            .build().let(WallpaperHostAddress::resolve)
                    ).build()

                // This is a blocking call, kept off the main thread by the IO context. The body is
                // decoded with the manifest's serializer.
                httpClientLazy.value.execute(
                    request,
                    WallpaperCollectionManifest.serializer()
                )
            }

            return Result.success(fetchedManifest)
        } catch (e: ServerConnectionException) {
            return Result.failure(e)
        }
    }

    /**
     * Shows the progress bar, then hides it on both outcomes. Success fills the adapter; failure
     * closes the screen.
     */
    private suspend fun loadWallpapers() {
        progressBar.show()
        val eitherWallpapers = fetchManifest()
        // Each manifest entry becomes one WallpaperItem in the same order; an empty manifest
        // submits an empty list.
        eitherWallpapers.onSuccess { manifest ->
            val wallpapers: List<WallpaperAdapter.WallpaperItem> =
                manifest.wallpapers.map { wallpaper ->
                    WallpaperAdapter.WallpaperItem(
                        wallpaper
                    )
                }

            progressBar.hide()

            wallpaperAdapter.submitList(wallpapers)
        }

        eitherWallpapers.onFailure {
            progressBar.hide()
            finish()
        }
    }

    /**
     * Hides the FABs, clears the toggle and restores the launch-time status bar before collapsing
     * the expanded image.
     */
    fun hideViews() {
        largeFab.hide()
        smallFab.hide()
        sheetCallbackJob.setValue(false)
        systemBarsController.observers.setLightStatusBars(
            isLightStatusBar
        )
        systemBarsController.observers.setValue(
            isLightStatusBar
        )

        val animateView = thumbnailView
        if (animateView != null) {
            val view = expandedImageView
            val endAction = CollapseEndAction.INSTANCE
            // The triple holds the thumbnail rect, the window rect and the scale; X/Y move the
            // expanded view to the thumbnail's top-left while it scales.
            val animData = ViewRectUtils.get(animateView, view)
            val thumbnailRect = animData.first
            val windowRect = animData.second
            val scale = animData.third.toFloat()
            val animatorX = ObjectAnimator.ofFloat(view, View.X, thumbnailRect.left)
            val animatorY = ObjectAnimator.ofFloat(view, View.Y, thumbnailRect.top)
            val animatorScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale)
            val animatorScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)
            val animatorSet = AnimatorSet()
            // All four animators start together as one set.
            animatorSet.play(animatorX).with(animatorY).with(animatorScaleX).with(animatorScaleY)
            // The listener receives the expanded view, the window rect and the shared end action
            // for when the collapse finishes.
            animatorSet.addListener(CollapseAnimationListener(view, windowRect, endAction))

            animatorSet.interpolator = DecelerateInterpolator()
            // The collapse runs 250 ms and slows toward its end.
            animatorSet.duration = 250L
            animatorSet.start()
        } else {
            // With no thumbnail to return to, the expanded image is hidden at once with no
            // animation.
            expandedImageView.visibility = View.INVISIBLE
        }

    }

    companion object
}
