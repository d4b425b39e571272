package app.launcher

/** The source of the glance tiles shown in the home list (ViewHolderFactory keeps it). */
class GlanceTileProvider : SessionProvider
