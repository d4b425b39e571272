/*
 * Keeps the suspended state of ChannelFlowHelper.emitAllImpl between resumptions: the channel, the
 * collector, the close flag and the label that marks the current step. On resume, invokeSuspend
 * re-enters emitAllImpl with this object as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
@DebugMetadata(
        c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt",
        f = "Channels.kt",
        l = {51, 62},
        m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllContinuation<T> extends ContinuationImpl {
    public ChannelSource channel;
    public Object result;
    public int label;
    public FlowSink collector;
    public boolean closeChannel;

    public EmitAllContinuation(Continuation<? super EmitAllContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value delivered on resumption is stored before re-entry so the resumed call can pick
        // it up.
        this.result = result;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ChannelFlowHelper.emitAllImpl(null, null, false, this);
    }
}
