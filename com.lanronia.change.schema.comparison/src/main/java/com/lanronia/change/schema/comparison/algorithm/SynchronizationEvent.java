/*
 * Holds the outcome of one synchronization step: the object name and type, a result id, the
 * fragment type and whether the step succeeded. All values are set once in the constructor and
 * only read through getters, and SynchronizationListener receives these events.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FragmentType;
import com.lanronia.dbobject.generic.EnumObjectType;

public class SynchronizationEvent 
{
    private String objectName;
    private EnumObjectType objectType;
    /**
     * The result id is a boxed Long, so it can be null.
     */
    private Long resultId;
    private FragmentType fragmentType;
    /**
     * Stores the constructor's success flag unchanged, and isRanWithSucces returns it.
     */
    private boolean ranWithSucces;
    
    public SynchronizationEvent(String objectName, EnumObjectType objectType, Long resultId, FragmentType fragmentType, boolean ranWithSucces)
    {
        this.objectName = objectName;
        this.objectType = objectType;
        this.resultId = resultId;
        this.fragmentType = fragmentType;
        this.ranWithSucces = ranWithSucces;        
    }

    public Long getResultId() 
    {
        return resultId;
    }

    public FragmentType getFragmentType() 
    {
        return fragmentType;
    }
    
    public boolean isRanWithSucces() 
    {
        return ranWithSucces;
    }
    
    public String getObjectName() 
    {
        return objectName;
    }
    
    public EnumObjectType getObjectType() 
    {
        return objectType;
    }
}
