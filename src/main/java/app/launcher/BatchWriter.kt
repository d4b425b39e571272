package app.launcher

/**
 * One batch of app-item rows (Shortcut rows read as ItemRequest) that a sync task rewrites
 * together (BatchFactory.create); [write] adds a row to the batch.
 */
class BatchWriter {
    @JvmField
    val requests = ArrayList<ItemRequest>()

    /** Makes the rows' label search keys. */
    @JvmField
    val texts = LabelFormatter()

    companion object {
        @JvmStatic
        fun write(writer: BatchWriter, request: ItemRequest) {
            writer.requests.add(request)
        }
    }
}
