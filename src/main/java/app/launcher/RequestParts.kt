package app.launcher

/*
 * Types that the first commit's RequestConfig, SyncState and ResultConverter name and no file holds; no caller
 * uses a member of them, so they have none.
 */

/** How a request is sent (RequestConfig.transport). */
class Transport

/** What a SyncState keeps the state of. */
class SyncTarget

/** What a ResultConverter converts. */
class ConversionInput

/** What a ResultConverter gives. */
class ConversionResult
