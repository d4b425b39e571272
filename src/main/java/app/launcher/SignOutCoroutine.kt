package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Secret command "signout": signs the current account out once the user confirms
 * (AccountController.signOut).
 */
class SignOutCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            // As the other commands that show a dialog: the home screen goes back from the search first.
            handler.homeScreen.reloadScreen()
            KoinJavaComponent.get<AccountController>(AccountController::class.java).signOut()
        }.startCoroutineUninterceptedOrReturn(completion)
}
