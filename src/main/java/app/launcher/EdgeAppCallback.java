/*
 * Reacts through enable and disable to the package ninja.sesame.app.edge by setting the inherited
 * enabled flag and asking the owning SesameIntegration to recompute its connection and refresh its
 * promotion and permission prompts. On disable it also clears the stored permission-seen and
 * promotion-dismissed flags, so both prompts can be shown again later.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class EdgeAppCallback extends ProfileAppsReceiver.PendingPackage {

        public final SesameIntegration integration;

        public EdgeAppCallback(SesameIntegration sesame) {
            super("ninja.sesame.app.edge");
            integration = sesame;
        }

        @Override
        public final void enable() {
            // Set before refreshIntegration runs, because that method and canShowTutorial read
            // this flag.
            enabled = true;
            SesameIntegration sesame = integration;
            sesame.refreshIntegration();
            sesame.promptController.updatePrompt(Tutorial.SESAME_PRO_PROMOTION, sesame);
            sesame.showPermissionPrompt();
        }

        @Override
        public final void disable() {
            enabled = false;
            SesameIntegration sesame = integration;
            // Each flag is written only when it is currently true, so no preference write happens
            // when there is nothing to reset.
            if (sesame.preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false)) {
                sesame.setPermissionSeen(false);
            }
            SharedPreferences pref = sesame.preferences;
            if (pref.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false)) {
                Prefs.putBooleanPref(pref, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
            }
            sesame.refreshIntegration();
            sesame.promptController.updatePrompt(Tutorial.SESAME_PRO_PROMOTION, sesame);
            sesame.showPermissionPrompt();
        }

    }
