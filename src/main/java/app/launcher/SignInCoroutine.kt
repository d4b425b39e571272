package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Secret command "signin": the e-mail sign-in (AccountController.signIn); for a signed-in account it asks for a new
 * e-mail (EmailChangeCoroutine's change of e-mail).
 */
class SignInCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            // As the other commands that show a dialog: the home screen goes back from the search first.
            handler.homeScreen.reloadScreen()
            KoinJavaComponent.get<AccountController>(AccountController::class.java).signIn()
        }.startCoroutineUninterceptedOrReturn(completion)
}
