package com.lanronia.change.systemwizard.dialogs;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Wraps a ServerIdentifier for the selection list, with a flag marking it as the initially
 * selected entry; host, name and type are computed on first use and cached.
 */
public class DatasourceNode {
    
    private ServerIdentifier child;
    private boolean selected;
    private String host;
    private String name;
    private String type;
    
    /**
     * Constructor.
     * @param child
     * @param selected
     */
    public DatasourceNode(ServerIdentifier child, boolean selected) {
        this.child = child;
        this.selected = selected;
    }

    /**
     * @return the child
     */
    public ServerIdentifier getChild() {
        return child;
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the host name.
     * @return the host
     */
    public String getHost() {
        // A null child gives an empty host. A null host name from the child is not cached, so it
        // is fetched again on the next call.
        if (host == null) {
            if (child != null) {
                host = child.getHostName();
            } else {
                host = ""; //$NON-NLS-1$
            }
        }
        return host;
    }

    /**
     * Returns the name.
     * @return the name
     */
    public String getName() {
        if (name == null) {
            // Cached like the host; a null child gives an empty name.
            name = (child != null) ? child.getAlias() : ""; //$NON-NLS-1$
        }
        return name;
    }

    /**
     * @return the type
     */
    public String getType() {
        if (type == null) {
            type = child.getServerType().getName();
        }
        return type;
    }
    
    
}
