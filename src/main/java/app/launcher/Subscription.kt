package app.launcher

/** The user's pro subscription as the billing service reports it: [isActive] while it is paid. */
class Subscription(val isActive: Boolean)
