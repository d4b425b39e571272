package app.launcher

/**
 * Keeps the prompts (tutorial cards, permission and promotion prompts, surveys) that sources ask
 * to show, keyed by their kind. A source posts its kind; the home page, as [Host], shows a card for
 * each pending tutorial and removes it once its source no longer wants it.
 */
class EventBus(private val activities: LauncherActivityStore) {
    private val sources = LinkedHashMap<Any, Any>()
    private val askedPermissions = HashSet<PermissionKind>()
    private val requests = ArrayList<TutorialRequest>()
    private var host: Host? = null

    /**
     * Records [source] as the one that asks for the prompt of [kind]; a tutorial or onboarding
     * kind from an [OnboardingCallback] is shown or withdrawn at once, as that source decides.
     */
    fun post(kind: Any, source: Any) {
        sources[kind] = source
        if (kind is Tutorial && source is OnboardingCallback) {
            show(kind, source)
        }
    }

    fun register(kind: Any, source: Any) = post(kind, source)

    fun subscribe(kind: Any, source: Any) = post(kind, source)

    /**
     * Records [source] as asking for the permission of [kind]; while it needs it, its rationale dialog shows in the
     * launcher activity (the current or the next one), once: its button asks for the permission.
     */
    fun requestPermission(kind: Any, source: Any) {
        post(kind, source)
        if (kind is PermissionKind && source is OnboardingCallback && source.needsPermission(kind) && askedPermissions.add(kind)) {
            activities.runWithActivity { source.showPermissionRationale(kind, DialogState.Request(it)).dialog.show() }
        }
    }

    fun updatePrompt(kind: Any, source: Any) = post(kind, source)

    fun notify(kind: Any, source: Any) = post(kind, source)

    /** Records a usage event sent through the bus (see [AnalyticsTracker.track]). */
    fun track(event: String) = AnalyticsTracker.track(this, event)

    /**
     * Asks [source] whether [tutorial] should show now: a tutorial that may show gets a request
     * passed to the host, one that may no longer show has its request withdrawn.
     */
    fun show(tutorial: Tutorial, source: OnboardingCallback) {
        sources[tutorial] = source
        val existing = requests.firstOrNull { it.tutorial == tutorial }
        if (source.canShowTutorial(tutorial)) {
            if (existing == null) {
                val request = TutorialRequest(tutorial, source)
                requests.add(request)
                host?.showTutorial(request)
            }
        } else if (existing != null) {
            requests.remove(existing)
            host?.removeTutorial(existing)
        }
    }

    /** The tutorials waiting to be shown, in the order they were asked for. */
    fun pendingRequests(): List<TutorialRequest> = ArrayList(requests)

    fun setHost(host: Host?) {
        this.host = host
    }

    /** Shows tutorial cards; also the source that decides whether its own tutorials may show. */
    interface Host : OnboardingCallback {
        fun showTutorial(request: TutorialRequest)

        fun removeTutorial(request: TutorialRequest)
    }
}
