package app.launcher

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Collector behind Flow.drop: skips the first dropCount values, then forwards the rest downstream.
class DropCollector<T>(private val count: Ref.IntRef,
                       private val dropCount: Int,
                       private val downstream: FlowCollector<T>): FlowCollector<T> {
    /**
     * The shared IntRef counts skipped values; e.g. with dropCount 2, the first two values are
     * swallowed and the third is forwarded.
     */
    override suspend fun emit(value: T) {
        val count = count.element
        if (count < dropCount) {
            this@DropCollector.count.element++
        }
        else {
            downstream.emit(value)
        }

    }
}
