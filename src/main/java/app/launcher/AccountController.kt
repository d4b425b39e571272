package app.launcher

/**
 * The signed-in account's controller. The purchase transfer ([TransferBinding]) and the purchase
 * plan sheet only hold it; the account screens' members (refresh, sign-out, e-mail change) are
 * not written yet.
 */
class AccountController
