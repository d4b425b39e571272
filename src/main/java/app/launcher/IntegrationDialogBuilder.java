/*
 * Fills in the Sesame integration dialog when invoked with a DialogActions target: a title, a
 * header icon, a message and two actions chosen from the pro, integrated and requested flags
 * captured at construction. If the edge package is absent, the dialog only explains and offers
 * learn-more. Otherwise the message may gain permission text, and the first action is keep-enabled
 * or enable, or a switch behavior when pro is false. The closing action is disable when
 * integrated, else keep-disabled. The dialogRef weak reference goes to the enable and disable
 * actions, and Unit is returned to satisfy Function1.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

import java.lang.ref.WeakReference;

public final class IntegrationDialogBuilder extends Lambda
        implements Function1 {

        public final Context context;
        public final SesameIntegration integration;
        public final boolean pro;
        public final boolean integrated;
        public final boolean requested;
        public final WeakReference<DialogHolder> dialogRef;

        public IntegrationDialogBuilder(Context context, SesameIntegration sesame, boolean isPro, boolean isIntegrated, boolean didRequest, WeakReference<DialogHolder> dialogRef) {
            super(1);
            this.context = context;
            integration = sesame;
            pro = isPro;
            integrated = isIntegrated;
            requested = didRequest;
            this.dialogRef = dialogRef;
        }

        @Override
        public final Object invoke(Object obj) {
            CharSequence str;
            DialogActions dialog = (DialogActions) obj;
            dialog.setTitle(dialog.getText(R.string.pref_sesame_integration));
            dialog.setCancelable(true);
            dialog.setHeaderIcon(ContextCompat.getDrawable(context, R.drawable.sesame_x_niagara));

            // Read live each time the dialog is built, unlike the other flags, which were fixed
            // when this builder was created.
            boolean edgeEnabled = integration.edgeCallback.enabled;
            if (edgeEnabled) {
                str = context.getText(R.string.sesame_integration_explanation);
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(str);
                message.append('\n');
                // Called after the explanation and newline have been appended, so whatever it adds
                // to message follows them.
                UrlOpener.open(context, message, "https://help.app.example/article/20-sesame-integration");
                // The permission note needs both flags; for example pro=true with requested=false
                // shows only the explanation.
                if (pro && requested) {
                    message.append('\n');
                    message.append(context.getText(R.string.sesame_integration_permission));
                    message.append(' ');
                    message.append(context.getString(R.string.sesame_integration_search_gesture_enabled, context.getString(R.string.pref_search_gesture)));
                }

                DialogActions.Defaults.setMessageDefault(dialog, message, true, false, 4);
                if (pro) {
                    // When already integrated, the positive action carries a null handler, so
                    // pressing it changes no integration state here.
                    if (integrated) {
                        CharSequence keepEnabled = dialog.getText(R.string.button_keep_enabled);
                        DialogActions.Defaults.addEditTextDefault(dialog, keepEnabled, null, false, false, false, null, 62);
                    } else {
                        str = dialog.getText(R.string.button_enable);
                        // Enabling is the only branch that hands the dialog reference to an action
                        // on this side of the dialog.
                        SesameEnableAction enableAction = new SesameEnableAction(integration, dialogRef, null);
                        DialogActions.Defaults.addEditTextDefault(dialog, str, null, false, false, false, enableAction, 30);
                    }
                } else {
                    // Without pro there is no positive button; the integration switch is attached
                    // as the dialog behavior instead.
                    dialog.setBehavior(integration.integrationSwitch, false);
                }
            } else {
                // With the edge package missing there is nothing to enable, so the dialog only
                // explains and points to learn-more.
                str = dialog.getText(R.string.sesame_integration_explanation);
                DialogActions.Defaults.setMessageDefault(dialog, str, false, false, 6);
                CharSequence learnMore = dialog.getText(R.string.button_learn_more);
                SesameLearnMoreAction learnMoreAction = new SesameLearnMoreAction(context, null);
                DialogActions.Defaults.addEditTextDefault(dialog, learnMore, null, false, false, false, learnMoreAction, 30);
            }

            // Chosen independently of edgeEnabled, so every dialog ends with exactly one of
            // disable or keep-disabled.
            if (integrated) {
                str = dialog.getText(R.string.button_disable);
                SesameDisableAction disableAction = new SesameDisableAction(integration, dialogRef, null);
                DialogActions.Defaults.addCheckboxDefault(dialog, str, disableAction, 2);
            } else {
                str = dialog.getText(R.string.button_keep_disabled);
                // Unlike disable, keep-disabled receives the pro flag instead of the dialog
                // reference.
                SesameKeepDisabledAction keepDisabled = new SesameKeepDisabledAction(pro, integration, null);
                DialogActions.Defaults.addCheckboxDefault(dialog, str, keepDisabled, 2);
            }

            return Unit.INSTANCE;
        }

    }
