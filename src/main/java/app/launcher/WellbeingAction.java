/*
 * Fills a DialogSheet about a digital wellbeing initiative. It sets a title and an optional
 * header, then adds a goal item, a section on the data collected and three privacy-principle
 * items. Next come actions that depend on the controller's consent state, and finally a learn-more
 * button. The function returns Unit, so it only affects the sheet.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

public final class WellbeingAction extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 means no header is set.
     */
    public final int introResId;
    public final AnalyticsController controller;

    public WellbeingAction(int introResId, AnalyticsController controller) {
        // Arity 1: the single argument is the sheet being filled.
        super(1);
        this.introResId = introResId;
        this.controller = controller;
    }

    @Override
    public final Object invoke(final Object o) {
        ((DialogSheet) o).setTitle(((DialogSheet) o).getString(R.string.digital_wellbeing_initiative));
        // The goal item and the data item both pass key 0, while the three principle items pass 2,
        // 3 and 4.
        Integer itemKey = 0;
        if (this.introResId != 0) {
            ((DialogSheet) o).setHeader(((DialogSheet) o).getString(this.introResId), false);
        }
        // The same sheet cast once, used by the addItemWithHandler$default calls.
        DialogSheet sheet = (DialogSheet) o;
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, itemKey, ((DialogSheet) o).getString(R.string.our_goal), ((DialogSheet) o).getString(R.string.our_goal_summary), ((DialogSheet) o).getSectionAt(R.drawable.ic_lotus), null, 16);
        ((DialogSheet) o).setSubtitle(((DialogSheet) o).getString(R.string.types_of_collected_data));
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, itemKey, ((DialogSheet) o).getString(R.string.device_usage_analytics_title), ((DialogSheet) o).getString(R.string.device_usage_analytics_summary), ((DialogSheet) o).getSectionAt(R.drawable.ic_smartphone), null, 16);
        ((DialogSheet) o).setSubtitle(((DialogSheet) o).getString(R.string.privacy_principles));
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, 2, ((DialogSheet) o).getString(R.string.privacy_principle_no_misuse), ((DialogSheet) o).getString(R.string.privacy_principle_no_misuse_summary), ((DialogSheet) o).getSectionAt(R.drawable.ic_money_off), null, 16);
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, 3, ((DialogSheet) o).getString(R.string.privacy_principle_identity_protection), ((DialogSheet) o).getString(R.string.privacy_principle_identity_protection_summary), ((DialogSheet) o).getSectionAt(R.drawable.ic_shield), null, 16);
        DialogSheet.DialogSheetDefaults.addItemWithHandler$default(sheet, 4, ((DialogSheet) o).getString(R.string.privacy_principle_transparency_and_control), ((DialogSheet) o).getString(R.string.privacy_principle_transparency_and_control_summary), ((DialogSheet) o).getSectionAt(R.drawable.ic_sliders), null, 16);
        final AnalyticsController ctrl = this.controller;
        // Without consent the sheet offers "count me in" and "no thanks" actions. With consent it
        // offers a request-data action and an input field backed by AnalyticsToggleLambda. Each
        // handler holds the same controller.
        if (!ctrl.consent.isEnabled()) {
            ((DialogSheet) o).addAction(((DialogSheet) o).getString(R.string.button_count_me_in), null, new CountMeInAction(ctrl));
            ((DialogSheet) o).addAction(((DialogSheet) o).getString(R.string.button_no_thanks), null, new NoThanksAction(ctrl));
        } else {
            ((DialogSheet) o).addAction(((DialogSheet) o).getString(R.string.analytics_request_data), null, new RequestDataAction(ctrl));
            ((DialogSheet) o).addInputField(null, new AnalyticsToggleLambda(ctrl), true);
        }
        final DialogSheet sheet1 = (DialogSheet) o;
        // The learn-more button is added in both consent cases, and its action gets the sheet
        // itself.
        CharSequence learnMoreLabel = sheet1.getString(R.string.button_learn_more);
        ((DialogSheet) o).addButton(learnMoreLabel, new DigitalWellbeingLinkAction(sheet1));
        return Unit.INSTANCE;
    }
}
