/*
 * Contract for a node in the archive browse tree; a classifier node groups the values of one
 * feature, selected by its feature ID.
 */
package com.lanronia.change.schema.archive.util;

public interface IArchiveObject
{
    public String getName ();
    
    public void setName ( String name);
    
    public Object getObjectID ();
    
    public void setObjectID (Object objectID);
    
    public boolean isClassifier ();
    
    public void setClassifier (boolean classifier);
    
    public int getFeatureID ();
    
    public void setFeatureID (int id);
    
}
