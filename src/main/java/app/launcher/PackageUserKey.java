package app.launcher;

import android.os.UserHandle;

import java.util.Objects;

/**
 * Identifies an app package within one user profile. Used as a map key (notification queues are
 * kept per key), so equality and hash cover both the package name and the user.
 */
public final class PackageUserKey {
    public final String packageName;
    public final UserHandle user;

    public PackageUserKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey other = (PackageUserKey) obj;
        return Objects.equals(packageName, other.packageName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        return "PackageUserKey(packageName=" + packageName + ", user=" + user + ')';
    }
}
