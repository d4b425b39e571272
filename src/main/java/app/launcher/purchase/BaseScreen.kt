package app.launcher.purchase

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.PurchaseRemoteConfig
import app.launcher.PurchaseScreen
import app.launcher.SheetHost
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A screen of the purchase (a failed purchase, the wait for its verification) laid over the purchase activity
 * ([show] adds it, [dismiss] removes it): a title, a status line ([statusText], e.g. "verifying"), a message and two
 * buttons, each hidden until the screen fills it. (The settings' screens are app.launcher.BaseScreen, another class.)
 */
abstract class BaseScreen(
    host: SheetHost,
    @JvmField val remoteConfig: PurchaseRemoteConfig?,
    titleText: Int = 0,
    statusText: Int = 0,
    title: CharSequence? = null,
    message: CharSequence? = null,
    cancelable: Boolean = false,
) : PurchaseScreen(host) {

    /** The Java form of the defaults: bit n of [defaults] set means argument n takes its default. */
    constructor(
        host: SheetHost, remoteConfig: PurchaseRemoteConfig?, titleText: Int, statusText: Int,
        title: CharSequence?, message: CharSequence?, cancelable: Boolean, defaults: Int,
    ) : this(
        host, remoteConfig,
        if (defaults and 4 != 0) 0 else titleText,
        if (defaults and 8 != 0) 0 else statusText,
        if (defaults and 16 != 0) null else title,
        if (defaults and 32 != 0) null else message,
        if (defaults and 64 != 0) false else cancelable,
    )

    @JvmField
    val activity: BaseLauncherActivity = host.getActivity()

    private val parent: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!

    @JvmField
    val view: View = activity.layoutInflater.inflate(R.layout.purchase_screen_message, parent, false)

    @JvmField
    val titleView: TextView = view.findViewById<TextView>(R.id.title)!!

    @JvmField
    val statusView: TextView = view.findViewById<TextView>(R.id.status)!!

    @JvmField
    val messageView: TextView = view.findViewById<TextView>(R.id.message)!!

    @JvmField
    val retryButton: TextView = view.findViewById<TextView>(R.id.button_retry)!!

    @JvmField
    val contactButton: TextView = view.findViewById<TextView>(R.id.button_contact)!!

    init {
        fun TextView.fill(text: CharSequence?) {
            this.text = text
            visibility = if (text == null) View.GONE else View.VISIBLE
        }
        titleView.fill(title ?: titleText.takeIf { it != 0 }?.let(activity::getText))
        statusView.fill(statusText.takeIf { it != 0 }?.let(activity::getText))
        messageView.fill(message)
        retryButton.visibility = View.GONE
        contactButton.visibility = View.GONE
        // A screen that may be cancelled goes when tapped outside its text.
        if (cancelable) view.setOnClickListener { dismiss() }
    }

    /** Lays the screen over the activity. */
    fun show() {
        if (view.parent == null) parent.addView(view)
    }

    fun dismiss() {
        parent.removeView(view)
    }

    /** Runs while the screen shows; by default nothing. */
    open suspend fun run() {}

    /** Fills the screen for a failed purchase; screens of other states show nothing more. */
    open fun showPurchaseFailed() {}

    /** Brings the screen's text in (a fade over 300 ms), ending when it is in. */
    open suspend fun animateIn() {
        show()
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)
        suspendCancellableCoroutine { continuation ->
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            continuation.invokeOnCancellation { animator.cancel() }
            animator.start()
        }
    }
}
