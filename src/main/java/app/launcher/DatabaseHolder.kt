package app.launcher

import dralalio.launcher.savesystem.Database

/** The opened launcher database, as DatabaseOpener hands it on. */
class DatabaseHolder(val database: Database)
