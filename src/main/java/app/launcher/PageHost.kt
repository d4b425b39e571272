package app.launcher

/**
 * What a page opened over the home page is built from; the home page holds the settings page's
 * one in PageDependencies.
 */
interface PageHost
