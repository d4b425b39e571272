package app.launcher

/** The remote value of a switch, as the offers read it ([FeatureFlags.getBoolean]). */
fun FeatureFlags.getValue(key: String): Boolean? = getBoolean(key)
