package com.lanronia.change.common.jobs.importer.preference.ds;

/**
 * One data source of the data source XML: its uri and the credential it connects with. Two items
 * are equal when uri, user and password are equal, so merging files does not repeat an item.
 */
public class DSItem implements IDSItem {
    private String uri;
    private String user;
    private String password;

    public DSItem(String uri, String user, String password) {
        this.uri = uri;
        this.user = user;
        this.password = password;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IDSItem) {
            IDSItem other = (IDSItem) obj;
            return equal(uri, other.getUri()) && equal(user, other.getUser())
                && equal(password, other.getPassword());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (uri == null ? 0 : uri.hashCode()) * 31 + (user == null ? 0 : user.hashCode());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
