package app.launcher

import dralalio.launcher.util.BrException
import kotlinx.coroutines.delay

// Runs a suspending block repeatedly, doubling the pause between attempts up to maxDelay.
object Retry {

    /**
     * Makes up to retries attempts, passing the zero-based attempt index to block, and only
     * BrException triggers a retry, so other exceptions propagate. For example, retries = 3 runs
     * attempts 0 and 1 with pauses of 500 and 1000 ms, then a final attempt 2.
     */
    suspend fun <T> retry(retries: Int = Int.MAX_VALUE, initialDelay: Long = 500, maxDelay: Long = 64000L, block: suspend (attempt: Int) -> T): T? {
        var currentDelay = initialDelay

        // With retries of 1 or less the loop runs zero times and only the final call below runs.
        repeat(retries - 1) { tries ->
            try {
                return block(tries)
            } catch (e: BrException) {
                delay(currentDelay)

                currentDelay = (currentDelay * 2.0).toLong()
                if (currentDelay > maxDelay) {
                    currentDelay = maxDelay
                }

            }
        }

        // The last attempt sits outside the loop so that no pause follows it, and a BrException
        // here becomes null.
        return try {
            block(retries - 1)
        } catch (e: BrException) {
            null
        }

    }

    suspend fun <T> retryIf(retries: Int = Int.MAX_VALUE, initialDelay: Long = 500, maxDelay: Long = 64000L, predicate: suspend (Exception) -> Boolean, block: suspend (attempt: Int) -> T): Result<T> {
        var currentDelay = initialDelay

        repeat(retries - 1) { tries ->
            try {
                return Result.success(block(tries))
            } catch (e: Exception) {
                // Any exception the predicate rejects ends retrying at once, with no delay.
                if (predicate(e).not())
                    return Result.failure(e)


                delay(currentDelay)

                currentDelay = (currentDelay * 2.0).toLong()
                if (currentDelay > maxDelay) {
                    currentDelay = maxDelay
                }

            }
        }

        // The final attempt's exception is wrapped as a failure without consulting the predicate.
        return try {
            Result.success(block(retries - 1))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
