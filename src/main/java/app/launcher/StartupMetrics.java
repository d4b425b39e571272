package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The payloads recorded during start, in the order they were recorded. */
public final class StartupMetrics {
    public final List<TaskPayload> recorded = Collections.synchronizedList(new ArrayList<>());

    public static void record(StartupMetrics metrics, TaskPayload payload) {
        metrics.recorded.add(payload);
    }
}
