/*
 * Contract for navigating an archive model: fetch the root node, expand a node into child nodes,
 * and map a node back to its model object, or null.
 */
package com.lanronia.change.schema.archive.util;

import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;

/**
 * 
 * Interface for the ArchiveVersionDataHandler class.
 * 
 *
 */
public interface IArchiveVersionDataHandler
{
    
    /**
     * 
     * 
     * @return Archive object.
     */
    public IArchiveObject getArchiveRoot ();

    public Collection<ArchiveObject> getChildren( IArchiveObject parent );
    
    public ObjectRoot getObjectRoot (IArchiveObject archiveObject);
    
}
