package app.launcher

/** Builds the notification list dialog's rows for one notification record. */
interface ItemBinder {
    fun bind(
        key: NotificationEntry,
        item: ItemInfo,
        info: RecordDigest,
        loadOptions: LoadOptions,
        kill: Boolean,
        hide: Boolean
    ): List<RowItem>
}
