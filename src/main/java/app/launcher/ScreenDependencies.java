/*
 * Bundles a ScreenNode payload, a widget repository and a widget host manager into one immutable
 * holder, exposed as first, second and third.
 */
package app.launcher;

public final class ScreenDependencies {
    public final ScreenNode.Payload first;
    public final WidgetRepository second;
    public final WidgetHostManager third;

    public ScreenDependencies(ScreenNode.Payload serviceKey, WidgetRepository widgetRepository, WidgetHostManager widgetHostManager) {
        this.first = serviceKey;
        this.second = widgetRepository;
        this.third = widgetHostManager;
    }
}
