package app.launcher

import android.content.Context
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

/**
 * A purchase screen that can tell support about a failed purchase (SupportMailClickListener): its [context], the
 * install's identity ([installInfo]) and the signed-in account ([accountStore]).
 */
abstract class PurchaseErrorHandler(host: SheetHost) {
    @JvmField
    val context: Context = host.getActivity()

    @JvmField
    val installInfo = UserIdentity(KoinJavaComponent.get(SharedPreferences::class.java))

    @JvmField
    val accountStore: LoginSettings = KoinJavaComponent.get(LoginSettings::class.java)
}

/** A purchase screen with the purchase it is about: [purchaseHelper] starts that purchase again (retry). */
abstract class PurchaseScreen(host: SheetHost) : PurchaseErrorHandler(host) {
    lateinit var purchaseHelper: PurchaseFlow
}
