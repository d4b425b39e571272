package app.launcher

/** The report module's listener type, which MapFiller implements; no caller uses a member of it. */
interface ReportingModule {
    interface Listener
}
