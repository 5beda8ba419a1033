package com.lanronia.change.schema.comparison.algorithm;

/**
*
* This Listener interface support listen complete execution events of synchronize algorithm 
* 
* @see SynchronizationEvent
*/
public interface SynchronizationListener
{    
    /**
     * Receives one event per synchronized object; its outcome fields are already fixed.
     */
    void synchronizationEventOccurred(SynchronizationEvent synchronizationEvent);
}
