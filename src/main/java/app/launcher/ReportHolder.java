/*
 * Declares an empty final class with no fields or methods.
 */
package app.launcher;

public final class ReportHolder {}
