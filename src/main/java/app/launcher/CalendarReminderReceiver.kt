/*
 * Keeps calendar events for the next two days loaded and works out which of them are showing now,
 * as a NextAlarm passed on through the callback. refreshEvents reloads the list off the main
 * thread and then calls updateReminder. It is triggered by calendar provider broadcasts, a change
 * of the calendar filter preference, a permission result, and time ticks past nextCheckTime.
 * Without calendar permission it raises a permission request instead, and the rationale dialog it
 * supplies asks for READ_CALENDAR.
 */
package app.launcher

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.format.DateUtils
import dralalio.launcher.R
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarReminderReceiver(
	private val callback: ReminderCallback,

	private val scope: CoroutineScope,
	private val context: Context,
	private val preferences: SharedPreferences,
	private val permissionChecker: AuthStore,
	private val alarmScheduler: AlarmScheduler2,
	private val calendarProvider: CalendarAgendaLoader,
	private val permissionRequester: EventBus,
	private val settings: AnalyticsTracker
) : BroadcastReceiver(),
	AuthStore.Listener,
	AlarmScheduler2.TimeListener,
	OnboardingCallback,
	SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Null while no event window contains the current time; replaced only when the new value is
	 * not equal to it.
	 */
	var pendingReminder: NextAlarm? = null
	/**
	 * Starts at 0, so the first time tick with a positive time reloads the events.
	 */
	var nextCheckTime = 0L

	var events = emptyList<CalendarEvent>()

	private var receiverRegistered = false

	/**
	 * The provider-changed filter matches content URIs of the calendar authority, so calendar
	 * edits call onReceive.
	 */
	init {
		preferences.registerOnSharedPreferenceChangeListener(this)
		permissionChecker.addListener(this)
		alarmScheduler.addTimeListener(this)
		if (!receiverRegistered) {
			val intentFilter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
				addDataScheme(ContentResolver.SCHEME_CONTENT)
				addDataAuthority("com.android.calendar", null)
			}
			context.registerReceiver(this, intentFilter)
			receiverRegistered = true
		}
		refreshEvents()
	}

	/**
	 * Keeps only the events whose window contains now and computes the earliest future edge among
	 * them. Example: at 10:00, a timed event from 14:00 to 15:00 has displayStart 02:00, so it is
	 * shown, and priorityTime becomes 14:00, its start. With nothing shown, pendingReminder is set
	 * to null.
	 */
	fun updateReminder(now: Long) {
		val priority = pendingReminder
		var priorityTime = Long.MAX_VALUE
		val candidates = events
			.map { EventWindow(it) }
			.run {
				var minTime = Long.MAX_VALUE
				filter { it.displayStart <= now && now < it.displayEnd }
					.also {
						// The next change is the earliest upcoming window edge or event start of all events
						forEach {
							if(now <= it.displayStart && it.displayStart < minTime) minTime = it.displayStart
							if(now <= it.displayEnd && it.displayEnd < minTime) minTime = it.displayEnd
							val beginTime = it.event.startTime
							if (now <= beginTime && beginTime < minTime) minTime = beginTime
						}
						priorityTime = minTime
					}
			}.map { it.event }
			.takeIf { it.isNotEmpty() }
			?.let {
				NextAlarm(context, alarmScheduler, it, priorityTime)
			}
		// The callback fires only on a change, so repeated ticks with the same result stay quiet.
		if (priority != candidates) {
			pendingReminder = candidates
			callback.onRemindersChanged()
		}
	}

	fun refreshEvents() {
		if (!permissionChecker.hasPermission()) {
			permissionRequester.requestPermission(PermissionKind.GRANT_CALENDAR_PERMISSION, this)
			return
		}
		// The window is now to now plus two days. Example: a load at 21:00 sets nextCheckTime to
		// 01:00, which becomes the following 00:00 if any event has a non-zero reminderFlag.
		scope.launch {
			val calendar = Calendar.getInstance()
			val startTime = calendar.timeInMillis
			calendar.add(Calendar.DAY_OF_MONTH, 2)
			val selection = withContext(Dispatchers.IO) {
				calendarProvider.loadEvents(
					startTime,
					calendar.timeInMillis
				)
			}
			events = selection
			// Reload at least every four hours
			nextCheckTime = startTime + 4 * DateUtils.HOUR_IN_MILLIS
			val hasReminders = events.any { it.reminderFlag != 0 }
			if(hasReminders) {
				// ...and at the next midnight as well
				calendar.timeInMillis = startTime
				calendar.truncateToDay()
				calendar.add(Calendar.DAY_OF_MONTH, 1)
				nextCheckTime = min(calendar.timeInMillis, nextCheckTime)
			}
			updateReminder(startTime)
		}
	}

	/**
	 * A reload takes priority over a plain update, because refreshEvents ends by calling
	 * updateReminder itself.
	 */
	override fun onTimeReached(now: Long) {
		val priority = pendingReminder
		if (now > nextCheckTime) {
			refreshEvents()
		} else if (priority != null && now > priority.eventStart) {
			updateReminder(now)
		}
	}

	override fun showPermissionRationale(permission: PermissionKind, request: DialogState.Request): DialogState {
		require(permission == PermissionKind.GRANT_CALENDAR_PERMISSION)
		return createDialog(
			request.context,
			request,
			R.string.dialog_permission_required_calendar_appointments,
			buttonPrimary = R.string.button_grant_permission,
			image = R.drawable.ic_event_24dp,
			onPrimaryClicked = { _, _ -> scope.launch { permissionChecker.requestPermission(Manifest.permission.READ_CALENDAR) } }
		)
	}

	/**
	 * Results for other permissions are ignored. For the calendar, the request is raised again
	 * before the reload.
	 */
	override fun onPermissionResult(activity: Activity, permission: String, granted: Boolean) {
		if (permission != Manifest.permission.READ_CALENDAR) return
		permissionRequester.requestPermission(
			PermissionKind.GRANT_CALENDAR_PERMISSION, this
		)
		refreshEvents()
	}

	override fun onReceive(context: Context, intent: Intent?) {
		// A null intent is accepted. Any other action fails the require.
		require(intent == null || intent.action == Intent.ACTION_PROVIDER_CHANGED)
		refreshEvents()
	}

	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
		if (key == "dralalio.launcher.key.CALENDAR_ID_FILTER") refreshEvents()
	}

	/**
	 * Asks only when the analytics setting is enabled, calendar events are switched on (off by
	 * default), and permission is still missing.
	 */
	override fun needsPermission(permission: PermissionKind): Boolean {
		require(permission == PermissionKind.GRANT_CALENDAR_PERMISSION)
		return settings.isEnabled && preferences.getBoolean(
			"dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false
		) && !permissionChecker.hasPermission()
	}

	// An event is shown from 6 hours (all-day) or 12 hours (otherwise) before its start until its end
	inner class EventWindow(val event: CalendarEvent) {
		val displayStart: Long
		/**
		 * Both branches set this to the event's end time; only displayStart depends on allDay.
		 */
		val displayEnd: Long

		init {
			val time = event.startTime
			if (event.allDay) {
				displayStart = time - 6 * DateUtils.HOUR_IN_MILLIS
				displayEnd = event.endTime
			} else {
				displayStart = time - 12 * DateUtils.HOUR_IN_MILLIS
				displayEnd = event.endTime
			}
		}
	}

	companion object
}
