package app.launcher

/** Reads a backup archive; [Archive] holds it. Nothing reads through it yet, so it holds nothing. */
class ArchiveReader
