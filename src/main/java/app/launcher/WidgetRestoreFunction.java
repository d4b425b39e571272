/*
 * Applies a widget id remap after a restore. restoredIds[i] is paired with newIds[i] and each pair
 * is logged. The WidgetRequest whose appWidgetId equals the old id gets its config flagged,
 * pointed at the new id and added to the sink. Old ids with no matching request are skipped.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.widget.AppWidgetsRestoredReceiver;

import java.util.List;

public final class WidgetRestoreFunction extends Lambda implements Transformer {
    public final List<WidgetRequest> items;
    public final int[] newIds;
    public final int[] restoredIds;
    public final AppWidgetsRestoredReceiver receiver;

    public WidgetRestoreFunction(int[] iArr, int[] iArr2, AppWidgetsRestoredReceiver appWidgetsRestoredReceiver, List<WidgetRequest> list) {
        super(1);
        this.restoredIds = iArr;
        this.newIds = iArr2;
        this.receiver = appWidgetsRestoredReceiver;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        AssistantSettings.Sink sink = (AssistantSettings.Sink) obj;
        int[] iArr = this.restoredIds;
        int[] iArr2 = this.newIds;
        List list = this.items;
        // The loop length comes from restoredIds, so newIds must be at least as long or the read
        // below throws.
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            int i2 = iArr[i];
            int i3 = iArr2[i];
            CrashReporter.logger.info(Strings.format("Widget state restore id ", i2, " => ", i3));
            AppWidgetProviderInfo widgetInfo = ((Toolbar) this.receiver.widgetHost.getValue()).getWidgetInfo(i3);
            // 4 when the new id has a provider, otherwise 2
            int i4 = (widgetInfo != null ? widgetInfo.provider : null) != null ? 4 : 2;
            Object found = null;
            // The first request with a matching old id wins; any later request with the same id is
            // left untouched.
            for (Object candidate : list) {
                if (((WidgetRequest) candidate).appWidgetId == i2) {
                    found = candidate;
                    break;
                }
            }
            WidgetRequest widgetRequest = (WidgetRequest) found;
            if (widgetRequest != null) {
                WidgetConfig config = widgetRequest.getConfig();
                // The OR keeps existing flags: with old id 5, new id 12 and a provider found for
                // 12, config.flags of 1 becomes 5 and newId becomes 12.
                config.flags = i4 | config.flags;
                config.newId = i3;
                sink.add(config);
            }
        }
        return Unit.INSTANCE;
    }
}
