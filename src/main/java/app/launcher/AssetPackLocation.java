/*
 * Immutable value that records where an asset pack lives: a storage method code, a path and an
 * assets path, where either string may be null. It compares and hashes by all three values and
 * prints them in a fixed format.
 */
package app.launcher;

public final class AssetPackLocation extends PackLocation {
    public final String path;
    public final int packStorageMethod;
    public final String assetsPath;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any PackLocation and reads its values through the getters, so the other object
        // need not be an AssetPackLocation; a null string matches only null.
        if (obj instanceof PackLocation) {
            PackLocation other = (PackLocation) obj;
            if (this.packStorageMethod == other.getPackStorageMethod() && (this.path == null ? other.getPath() == null : this.path.equals(other.getPath())) && (this.assetsPath == null ? other.getAssetsPath() == null : this.assetsPath.equals(other.getAssetsPath()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, in the order storage method,
        // path, assetsPath; a null string contributes 0.
        return ((((1000003 ^ this.packStorageMethod) * 1000003) ^ (this.path == null ? 0 : this.path.hashCode())) * 1000003) ^ (this.assetsPath != null ? this.assetsPath.hashCode() : 0);
    }

    public AssetPackLocation(int packStorageMethod, String path, String assetsPath) {
        this.packStorageMethod = packStorageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final int getPackStorageMethod() {
        return this.packStorageMethod;
    }

    @Override
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override
    public final String toString() {
        int storageMethod = this.packStorageMethod;
        String pathText = String.valueOf(this.path);
        String assetsPathText = String.valueOf(this.assetsPath);
        // Presizes the builder: the fixed text is 57 characters and 11 more covers the widest int,
        // giving 68 plus both string lengths; String.valueOf turns a null string into "null".
        return new StringBuilder(pathText.length() + 68 + assetsPathText.length()).append("AssetPackLocation{packStorageMethod=").append(storageMethod).append(", path=").append(pathText).append(", assetsPath=").append(assetsPathText).append("}").toString();
    }
}
