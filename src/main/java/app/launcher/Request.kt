package app.launcher

/**
 * A usage request's dependencies, in RequestFactory's order: the screen payload, the clock and the
 * screen-state source.
 */
class Request(
    @JvmField val payload: ScreenNode.Payload,
    @JvmField val clock: Clock,
    @JvmField val usageStats: UsageStatsSource,
)
