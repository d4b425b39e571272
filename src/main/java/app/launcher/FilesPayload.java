/*
 * Value object pairing a file list with a nullable organisation id. Equality compares against any
 * FileSources.Payload through its getters, not only other FilesPayload instances, and hashCode
 * uses the same two fields.
 */
package app.launcher;

public final class FilesPayload extends FileSources.Payload {
    public final FileList<FileSources.Payload.File> files;
    public final String orgId;

    public FilesPayload(FileList files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FileSources.Payload) {
            FileSources.Payload payload = (FileSources.Payload) obj;
            // files is dereferenced here and in hashCode without a check, so it must be non-null;
            // orgId may be null.
            if (this.files.equals(payload.getFiles())) {
                String str = this.orgId;
                // Two null orgIds count as equal.
                if (str == null ? payload.getOrgId() == null : str.equals(payload.getOrgId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final FileList<FileSources.Payload.File> getFiles() {
        return this.files;
    }

    @Override
    public final String getOrgId() {
        return this.orgId;
    }

    @Override
    public final int hashCode() {
        // The files hash is XORed with 1000003 and multiplied by it, then XORed with the orgId
        // hash (0 when null).
        int iHashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return iHashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "FilesPayload{files=" + this.files + ", orgId=" + this.orgId + "}";
    }

    // Not usable; always throws.
    public FilesPayload() {
        throw null;
    }
}
