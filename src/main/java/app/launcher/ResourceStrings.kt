package app.launcher

/** The labels of the notification list dialog. */
class ResourceStrings(
    val cancelButton: String,
    val repliesHelper: String,
    val replyLabel: String,
    val deleteLabel: String,
    val repliesTitle: String,
    val closeLabel: String
)
