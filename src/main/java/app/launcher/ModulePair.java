/*
 * Holder that pairs a module's info with the load flags for it.
 */
package app.launcher;

public final class ModulePair {
    public final ModuleInfo first;
    public final LoadFlags second;

    public ModulePair(ModuleInfo first, LoadFlags second) {
        this.first = first;
        this.second = second;
    }
}
