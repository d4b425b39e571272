/*
 * Immutable value that pairs a native library's name and build ID with the CPU architecture it was
 * built for. Equality, hashing and text form are all defined over these three fields.
 */
package app.launcher;

public final class BuildIdMapping extends CrashReport.ExitInfo.BuildIdMappingBase {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        super();
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if(this == other) {
            result = true;
        }
        else if(!(other instanceof CrashReport.ExitInfo.BuildIdMappingBase)) {
            result = false;
        }
        else if(this.arch.equals(((CrashReport.ExitInfo.BuildIdMappingBase)other).getArch())) {
            if(this.libraryName.equals(((CrashReport.ExitInfo.BuildIdMappingBase)other).getLibraryName())) {
                if(this.buildId.equals(((CrashReport.ExitInfo.BuildIdMappingBase)other).getBuildId())) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hash codes in field order, with an XOR and a multiply by 1000003 at each
        // step, so equal mappings always hash alike.
        return (((this.arch.hashCode() ^ 1000003) * 1000003 ^ this.libraryName.hashCode()) * 1000003 ^ this.buildId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BuildIdMappingForArch{arch=");
        builder.append(this.arch);
        builder.append(", libraryName=");
        builder.append(this.libraryName);
        builder.append(", buildId=");
        return MessageBuilder.buildMessage(builder, this.buildId, "}");
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getBuildId() {
        return this.buildId;
    }

    @Override
    public final String getArch() {
        return this.arch;
    }
}
