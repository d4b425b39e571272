package app.launcher

/** Information about the launcher's widget host, handed out by the widget manager. */
class HostProviderRegistry
