/*
 * Receives the enable and disable calls relayed by the refinement manager.
 */
package com.lanronia.change.schema.newrefinements.model;

public interface IEnableListener
{
    void disable();

    void enable();
}
