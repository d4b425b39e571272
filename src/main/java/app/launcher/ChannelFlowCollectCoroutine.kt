package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

// Produces the flow into a channel inside the given scope and emits every element, consuming the channel.
@OptIn(InternalCoroutinesApi::class)
fun ChannelFlow<Any?>.collectBlock(collector: FlowCollector<Any?>): suspend CoroutineScope.() -> Unit = {
    collector.emitAll(produceImpl(this))
}
