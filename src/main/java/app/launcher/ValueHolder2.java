/*
 * Holds one usage stats source in a final field named screenState.
 */
package app.launcher;

public final class ValueHolder2 {
    public final UsageStatsSource screenState;

    public ValueHolder2(UsageStatsSource screenState) {
        this.screenState = screenState;
    }
}
