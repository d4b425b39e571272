package app.launcher;

/**
 * Groups the service key, widget repository and widget host manager that are passed to the widget
 * settings screen.
 */
public final class ScreenDependencies {
    public final ServiceFactory.ServiceFactoryKey first;
    public final WidgetRepository second;
    public final WidgetHostManager third;

    public ScreenDependencies(ServiceFactory.ServiceFactoryKey serviceKey, WidgetRepository widgetRepository, WidgetHostManager widgetHostManager) {
        this.first = serviceKey;
        this.second = widgetRepository;
        this.third = widgetHostManager;
    }
}
