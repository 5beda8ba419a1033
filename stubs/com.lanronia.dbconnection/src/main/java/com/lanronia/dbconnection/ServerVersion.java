/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the version of a
 * database server, as major.minor.revision.minorRevision. */
package com.lanronia.dbconnection;

/**
 * Version of a database server.
 */
public class ServerVersion {

    /** Version 2.0. */
    public static final ServerVersion V2_0 = new ServerVersion(2, 0);
    /** Version 9.0. */
    public static final ServerVersion V9_0 = new ServerVersion(9, 0);
    /** Version 9.5. */
    public static final ServerVersion V9_5 = new ServerVersion(9, 5);
    /** Version 10.0. */
    public static final ServerVersion V10_0 = new ServerVersion(10, 0);
    /** Version 11.0. */
    public static final ServerVersion V11_0 = new ServerVersion(11, 0);
    /** Version 15.0.2. */
    public static final ServerVersion V15_02 = new ServerVersion(15, 0, 2, 0);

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

    /** @return the version as "major.minor.revision.minorRevision", as reports show it */
    @Override
    public String toString() {
        return getPeriodSeparatedString();
    }
}
