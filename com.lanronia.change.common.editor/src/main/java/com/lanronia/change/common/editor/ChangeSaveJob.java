/*
 * Base for save jobs that puts every subclass in one shared family, which is how the monitor finds
 * pending saves through the job manager.
 */
package com.lanronia.change.common.editor;

import org.eclipse.core.runtime.jobs.Job;

public abstract class ChangeSaveJob extends Job
{
    public static final Object FAMILY = new Object();

    public ChangeSaveJob(String name){
        super(name);
    }

    @Override
    public final boolean belongsTo(Object family){
        if (family == null){
            return false;
        }

        return (FAMILY.equals(family));
    }
}
