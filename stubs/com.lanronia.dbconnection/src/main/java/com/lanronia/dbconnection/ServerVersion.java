/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the version of a
 * database server, as major.minor.revision.minorRevision. */
package com.lanronia.dbconnection;

/**
 * Version of a database server.
 */
public class ServerVersion {

    private final int major;
    private final int minor;
    private final int revision;
    private final int minorRevision;

    /**
     * @param major the major version
     * @param minor the minor version
     */
    public ServerVersion(int major, int minor) {
        this(major, minor, 0, 0);
    }

    /**
     * @param major the major version
     * @param minor the minor version
     * @param revision the revision
     * @param minorRevision the minor revision
     */
    public ServerVersion(int major, int minor, int revision, int minorRevision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.minorRevision = minorRevision;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    public int getMinorRevision() {
        return minorRevision;
    }

    /** @return the version as "major.minor.revision.minorRevision", e.g. "9.2.0.1" */
    public String getPeriodSeparatedString() {
        return major + "." + minor + "." + revision + "." + minorRevision; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
