/*
 * Creates an instance tree controller for the given viewByType mode.
 */
package com.lanronia.change.schema.newrefinements;

public interface IInstanceTreeControllerFactory
{
    public IInstanceTreeController create(boolean viewByType);

}
