package com.lanronia.change.common.jobs.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a config standard.
 */
public interface IStandardConfig extends EObject
{
    /**
     * Name of the standard.
     */
    public String getName();

    /**
     * @see #getName
     */
    public void setName(String value);

    /**
     * Description of the standard.
     */
    public String getDescription();

    /**
     * @see #getDescription
     */
    public void setDescription(String value);

    /**
     * Project the standard belongs to.
     */
    public String getProject();

    /**
     * @see #getProject
     */
    public void setProject(String value);
}
