package app.launcher

import dralalio.launcher.R

// Asks for an e-mail address and saves it when one was entered.
internal suspend fun AccountController.emailChangeCoroutine(accountInput: Account?, emailInput: String?) {
    // No account asks for an e-mail, an account without one asks to add, otherwise asks to change.
    val message = when {
        accountInput == null -> R.string.account_please_enter_email
        emailInput == null -> R.string.account_add_email
        else -> R.string.account_change_email
    }
    val email = askForEmail(context.getString(message), emailInput)

    // A null result means no address was entered, so nothing is saved.
    if (email != null) {
        saveEmail(newEmail = email, finishSetup = true)
    }
}
