package app.launcher

/**
 * The icon loader of the current icon theme (IconCache.proState()), kept by IconPackSettings for
 * the dots icon pack preview.
 */
interface ProState
