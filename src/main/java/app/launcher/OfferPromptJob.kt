/*
 * Calls integrationSwitch.getRootView with uiHost and does nothing else.
 */
package app.launcher

suspend fun ProActivity.OfferPromptJob() {
    integrationSwitch.getRootView(uiHost);
}
