/*
 * Lets non-UI code run work on whichever launcher activity is currently observing, and wait for
 * activity results. Work is written into activityRefFlow as a lambda. An activity registered
 * through observeActivity calls that lambda with a weak reference to itself. Results reach
 * dispatchActivityResult and go to the listeners that scheduleRecreate adds.
 * startActivityForResult runs these steps in order: awaitActivity, the launch, then that wait.
 */
package app.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import common.ActivityResultHandler
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class HomeLauncher(private val homeState: HomeStateSource) : HomeLauncherApi, ActivityResultHandler {

  override val restartFlow = MutableSharedFlow<RestartEvent>(extraBufferCapacity = 1)
  /**
   * Holds one buffered event and drops the oldest, so emit never suspends: two unread RECREATE
   * events leave only the newer one.
   */
  override val homeEvents = MutableSharedFlow<EventKind>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  override val resumedState = MutableStateFlow(false)
  override val lifecycleCallbacks = HomeActivityLifecycleCallbacks()

  private val activityResultListeners = mutableListOf<ActivityResultListener>()
  /**
   * Each value is a lambda for the observing activity to run on a weak reference to itself.
   * provideActivity, awaitActivity and finishNonHomeActivities all write it.
   */
  private val activityRefFlow = SingleEventLiveData<(WeakReference<BaseLauncherActivity>) -> Unit>()

  override fun provideActivity(block: suspend (BaseLauncherActivity) -> Unit) {
    activityRefFlow.value = { ref ->
      ref.get()?.let {
        // Finishing activities are skipped. The block runs in the activity's lifecycleScope, so it
        // is cancelled along with that activity.
        if (!it.isFinishing) {
          it.lifecycleScope.launch { block(it) }
        }
      }
    }
  }

  override fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    // Goes in reverse because a matching listener removes itself during the call, and earlier
    // indices stay valid. The Boolean result is ignored, so every listener sees every result.
    for (i in activityResultListeners.indices.reversed()) {
      activityResultListeners[i].onActivityResult(requestCode, resultCode, data)
    }
  }

  // Waits up to a second for an observing activity to hand out a reference to itself.
  override suspend fun awaitActivity(): WeakReference<BaseLauncherActivity> =
    withTimeoutOrNull(1000) {
      // If no activity answers within 1000 ms, the timeout yields null and an empty reference is
      // returned.
      suspendCancellableCoroutine<WeakReference<BaseLauncherActivity>> { cont ->
        activityRefFlow.value = { ref -> cont.resume(ref) }
      }
    } ?: WeakReference<BaseLauncherActivity>(null)

  override suspend fun startActivityForResult(
    intent: Intent,
    requestCode: Int,
    options: Bundle?
  ): HomeLauncherApi.ActivityResult? {
    val activityRef = awaitActivity()
    val started = try {
      activityRef.get()?.startActivityForResult(intent, requestCode, options)
    } catch (e: ActivityNotFoundException) {
      return null
    } catch (e: SecurityException) {
      return null
    }
    // started is null when the reference was empty, so no result wait is scheduled.
    if (started == null) return null
    return scheduleRecreate(requestCode)
  }

  override fun finishNonHomeActivities() {
    // Only the observing activity is affected, and it is finished only when it is not a
    // HomeActivity.
    activityRefFlow.value = { ref ->
      ref.get()?.takeIf { it !is HomeActivity }?.finish()
    }
  }

  override fun recreateHome(scope: CoroutineScope) {
    scope.launch {
      homeEvents.emit(EventKind.RECREATE_HOME_ACTIVITY)
    }
  }

  // Waits up to ten minutes for the result delivered for the given request code.
  override suspend fun scheduleRecreate(confirmResultAfter: Int): HomeLauncherApi.ActivityResult? =
    withTimeoutOrNull(600_000) {
      suspendCancellableCoroutine { cont ->
        val listener = object : ActivityResultListener {
          override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // For example, a listener waiting for code 7 ignores code 3 and stays registered.
            if (requestCode != confirmResultAfter) return false
            activityResultListeners.remove(this)
            cont.resume(HomeLauncherApi.ActivityResult(resultCode, data))
            return true
          }
        }
        activityResultListeners.add(listener)
        // Removing the listener on cancellation, including the ten-minute timeout, stops abandoned
        // waits from piling up in the list.
        cont.invokeOnCancellation { activityResultListeners.remove(listener) }
      }
    }

  override fun observeActivity(activity: BaseLauncherActivity) {
    // Each delivery wraps the activity in a WeakReference, so pending lambdas do not keep it
    // alive.
    activityRefFlow.observe(activity) { it(WeakReference(activity)) }
  }

  override fun homeActivityLifecycleCallbacks(): HomeActivityLifecycleCallbacks = lifecycleCallbacks

  override fun eventFlow(): Flow<EventKind> = homeEvents

  // The home list's icon pack mode comes from the home layout setting.
  override fun startupFlow(): Flow<Boolean> = homeState.currentScreen

  override suspend fun awaitResult(requestCode: Int): HomeLauncherApi.ActivityResult? = scheduleRecreate(requestCode)

  companion object {}

  interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
  }
}
