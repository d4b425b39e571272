package app.launcher

/**
 * Follow-up of a shown phone-overuse survey: keeps the total usage the prompt showed, in the
 * app's preferences.
 */
fun OveruseSurveyBlock(usageMillis: Long, store: StatsStore) {
    store.prefs.edit().putLong("dralalio.launcher.key.OVERUSE_SURVEY_USAGE_MILLIS", usageMillis).apply()
}
