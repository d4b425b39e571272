/*
 * Each call makes a new channel; capacity Int.MAX_VALUE means an unlimited buffer.
 */
package app.launcher

import kotlinx.coroutines.channels.Channel

fun <T> waitForever(): () -> Channel<T> = { Channel<T>(Int.MAX_VALUE) }
