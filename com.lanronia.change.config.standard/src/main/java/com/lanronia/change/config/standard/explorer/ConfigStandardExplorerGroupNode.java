package com.lanronia.change.config.standard.explorer;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

import org.eclipse.core.resources.IContainer;

/**
 * Class to get the standard group node for the Configuration Explorer
 */
public class ConfigStandardExplorerGroupNode extends AbstractStandardExplorerNode
{

    /**
     * Returned by both getNodeType and getNodeTypeString, so testAttribute matches the value
     * "StandardGroupNode".
     */
    private static final String NODE_TYPE = "StandardGroupNode";

    private final IContainer container;

    /**
     * @param container the project's standards folder
     */
    public ConfigStandardExplorerGroupNode(IContainer container)
    {
        // Any IContainer is accepted; the new-standard action takes the project name from its
        // project.
        this.container = container;
    }

    @Override
    protected String getNodeType()
    {
        return NODE_TYPE;
    }

    /**
     * ROOT_NODE, so a group node passed as target to testAttribute always yields false.
     */
    @Override
    public ChangeJobsNodeType getType()
    {
        return ChangeJobsNodeType.ROOT_NODE;
    }

    public String getNodeTypeString()
    {
        return NODE_TYPE;
    }

    @Override
    public boolean isLoaded()
    {
        return false;
    }

    /**
     * Get the container
     * @return container
     */
    public IContainer getContainer()
    {
        return container;
    }
}
