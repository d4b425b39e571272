/*
 * Writes four integer report fields into a caller-supplied map under keys that the caller chooses.
 */
package app.launcher;

import java.util.LinkedHashMap;

final public class MapFiller implements ReportingModule.Listener {
    public static void fill(int mainFeedIndex, LinkedHashMap reportData, String reportMainFeedPID, int source, String reportSourceKey, int itemIndex, String reportItemIndex, int itemID, String positionID) {
        // The map is a LinkedHashMap, so entries keep the order in which they were first put. If
        // two keys are equal, the later put overwrites the earlier one. For example, if
        // reportSourceKey equals positionID, that key ends up holding itemID.
        reportData.put(reportMainFeedPID, Integer.valueOf(mainFeedIndex));
        reportData.put(reportSourceKey, Integer.valueOf(source));
        reportData.put(reportItemIndex, Integer.valueOf(itemIndex));
        reportData.put(positionID, Integer.valueOf(itemID));
    }
}
