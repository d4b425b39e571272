package app.launcher

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a function.
 * Two such observers are equal when they wrap the same function.
 */

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean {
        // Both checks are needed so comparison against any observer that exposes a function
        // delegate works in either direction.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals, so removing an observer
     * by a fresh wrapper of the same function finds it.
     */
    override fun hashCode(): Int = function.hashCode()
}
