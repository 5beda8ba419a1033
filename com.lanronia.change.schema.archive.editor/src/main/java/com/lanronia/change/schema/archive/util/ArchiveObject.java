/*
 * Plain mutable node for the archive browse tree: a display name, an identifier, and, for grouping
 * nodes, a classifier flag plus the feature ID whose values the group lists.
 */
package com.lanronia.change.schema.archive.util;

public class ArchiveObject implements IArchiveObject
{
    private String objectName;

    /**
     * Typed as Object, but the constructor stores a string and ArchiveVersionDataHandler casts it
     * back to String to resolve it, so any value set here must stay a String.
     */
    private Object objectID;

    /**
     * Left at 0 unless set; it matters only when classifier is true, where the handler looks the
     * feature up by this ID in the object's class.
     */
    private int featureID;

    private boolean classifier = false;

    /**
     * 
     * @param name
     * @param objectURI
     */
    public ArchiveObject( String name, String objectURI )
    {
        objectName = name;
        objectID = objectURI;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#getName()
     */
    public String getName()
    {
        return objectName;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#setName(java.lang.String)
     */
    public void setName( String name )
    {
        objectName = name;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#getObjectID()
     */
    public Object getObjectID()
    {
        return objectID;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#setObjectID(java.lang.Object)
     */
    public void setObjectID( Object objectID )
    {
        this.objectID = objectID;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#isClassifier()
     */
    public boolean isClassifier()
    {
        return classifier;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#setClassifier(boolean)
     */
    public void setClassifier( boolean classifier )
    {
        this.classifier = classifier;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#getFeatureID()
     */
    public int getFeatureID()
    {
        return featureID;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.schema.archive.util.IArchiveObject#setFeatureID(int)
     */
    public void setFeatureID( int featureID )
    {
        this.featureID = featureID;
    }

}
