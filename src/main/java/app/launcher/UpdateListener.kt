package app.launcher

/** Listeners of an [UpdateProvider]'s updates (NoOpUpdateListener ignores them). */
interface UpdateListener {
    interface Listener {
        fun onUpdate(updateSource: UpdateProvider)
    }
}

/** Something that sends updates to an [UpdateListener.Listener]; no caller uses a member of it. */
class UpdateProvider
