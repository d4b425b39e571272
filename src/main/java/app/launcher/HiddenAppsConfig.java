package app.launcher;

/**
 * What the hidden apps page is built from: the screen payload and the provider of its list.
 */
public final class HiddenAppsConfig {
    public final ScreenNode.Payload payload;
    public final ListProvider listProvider;

    public HiddenAppsConfig(ScreenNode.Payload payload, ListProvider listProvider) {
        this.payload = payload;
        this.listProvider = listProvider;
    }
}
