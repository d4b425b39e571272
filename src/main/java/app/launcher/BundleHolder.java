package app.launcher;

/** A Bundle read from a parcel by BundleParcelCreator. */
public final class BundleHolder {
    public final android.os.Bundle bundle;

    public BundleHolder(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
