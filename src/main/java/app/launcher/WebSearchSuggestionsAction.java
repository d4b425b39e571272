/*
 * Fills a dialog sheet with the web search suggestion options and wires their selection. invoke
 * sets the title and description, asks the suggestions manager for templates -1, 0 and 1, and adds
 * one row per template. A row is marked selected when its engine id matches the stored preference.
 * A listener given the same dependencies handles later changes. It always returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class WebSearchSuggestionsAction extends Lambda
        implements kotlin.jvm.functions.Function1 {
    public final AppDependencies settings;

    @Override
    public final Object invoke(Object input) {
        dralalio.launcher.dialog.DialogSheet sheet = (dralalio.launcher.dialog.DialogSheet) input;
        sheet.setTitle(sheet.getString(dralalio.launcher.R.string.web_search_suggestions));
        sheet.setHeader(sheet.getString(dralalio.launcher.R.string.web_search_suggestions_description_sentence), false);
        WebSuggestionTemplate[] templates = new WebSuggestionTemplate[3];
        AppDependencies deps = settings;
        // The templates are fetched in this order: -1, then 0, then 1. The rows appear in the same
        // order.
        templates[0] = deps.errorHandler.getTemplate(-1);
        WebSearchSuggestionsManager manager = deps.errorHandler;
        templates[1] = manager.getTemplate(0);
        templates[2] = manager.getTemplate(1);
        for (WebSuggestionTemplate template : (ArrayList<WebSuggestionTemplate>) ArrayUtils.asList(templates)) {
            Integer engineId = template.engineId;
            CharSequence label = sheet.getString(template.labelResId);
            dralalio.launcher.dialog.DrawableLoadContinuation icon = sheet.getOffset(template.iconResId,
                    template.tintResId);
            // The stored engine is read again for each row. The default of -1 applies when nothing
            // has been saved, so the template asked for with -1 can match the default if its
            // engine id is also -1.
            int selected = deps.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
            // The row id is the template's engine id, which is also the value compared with the
            // stored preference to decide whether the row is selected.
            dralalio.launcher.dialog.DialogSheet.DialogSheetDefaults.addRow$default(sheet, engineId, label, null, icon,
                    null, template.engineId == selected, 20);
        }
        // The listener is attached after all rows exist, so adding the rows does not trigger it.
        sheet.setOnSelectionChanged(true, new WebSearchEngineSelectionListener(deps));
        return Unit.INSTANCE;
    }

    public WebSearchSuggestionsAction(AppDependencies settings) {
        super(1);
        this.settings = settings;
    }
}
