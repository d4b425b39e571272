/*
 * Holds the execution section of a crash report event: the thread list, exception, app exit info,
 * signal and loaded binary images. All five are set once in the constructor and read through
 * getters. equals and hashCode treat the object as a value, and equals accepts any ExecutionInfo
 * on the other side, reading it through its getters. threads, exception and appExitInfo may be
 * null and are compared null-safely, while equals is called directly on signal and binaries.
 */
package app.launcher;

public final class Execution extends CrashReport.Session.Event.Application.ExecutionInfo {
    public final ReportList<CrashReport.Session.Event.Application.ExecutionInfo.ThreadInfo> threads;
    public final CrashReport.Session.Event.Application.ExecutionInfo.ExceptionInfo exception;
    public final CrashReport.AppExitInfo appExitInfo;
    public final CrashReport.Session.Event.Application.ExecutionInfo.SignalInfo signal;
    public final ReportList<CrashReport.Session.Event.Application.ExecutionInfo.BinaryImage> binaries;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.Event.Application.ExecutionInfo) {
            CrashReport.Session.Event.Application.ExecutionInfo other = (CrashReport.Session.Event.Application.ExecutionInfo) obj;
            // The checks run in field order and stop at the first mismatch, which falls through to
            // the shared false below.
            if (this.threads == null ? other.getThreads() == null : this.threads.equals(other.getThreads())) {
                if (this.exception == null ? other.getException() == null : this.exception.equals(other.getException())) {
                    if (this.appExitInfo == null ? other.getAppExitInfo() == null : this.appExitInfo.equals(other.getAppExitInfo())) {
                        if (this.signal.equals(other.getSignal()) && this.binaries.equals(other.getBinaries())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the five fields in the same order as equals, multiplying by 1000003 between XORs;
        // a null among the first three contributes 0, so two Executions with equal fields hash
        // alike.
        return ((((((((1000003 ^ (this.threads == null ? 0 : this.threads.hashCode())) * 1000003) ^ (this.exception == null ? 0 : this.exception.hashCode())) * 1000003) ^ (this.appExitInfo != null ? this.appExitInfo.hashCode() : 0)) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    /**
     * The lists arrive as raw ReportList and are stored by reference in the typed fields.
     */
    public Execution(ReportList threads, CrashReport.Session.Event.Application.ExecutionInfo.ExceptionInfo exception, CrashReport.AppExitInfo appExitInfo, CrashReport.Session.Event.Application.ExecutionInfo.SignalInfo signal, ReportList binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    // Not usable: always throws.
    public Execution() {
        throw null;
    }

    @Override
    public final CrashReport.Session.Event.Application.ExecutionInfo.ExceptionInfo getException() {
        return this.exception;
    }

    @Override
    public final ReportList<CrashReport.Session.Event.Application.ExecutionInfo.BinaryImage> getBinaries() {
        return this.binaries;
    }

    @Override
    public final CrashReport.AppExitInfo getAppExitInfo() {
        return this.appExitInfo;
    }

    @Override
    public final CrashReport.Session.Event.Application.ExecutionInfo.SignalInfo getSignal() {
        return this.signal;
    }

    @Override
    public final String toString() {
        // String concatenation prints any null field as "null".
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }

    @Override
    public final ReportList<CrashReport.Session.Event.Application.ExecutionInfo.ThreadInfo> getThreads() {
        return this.threads;
    }
}
