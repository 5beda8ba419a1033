package com.lanronia.change.common.ui.util;

import java.util.EventObject;

/**
 * Class to encapsulate events from the busy queue
 * 
 * 
 */
public class BusyQueueEvent extends EventObject
{
    /**
     * EventObject is Serializable; a fixed serialVersionUID keeps serialized instances readable
     * across rebuilds of this class.
     */
    private static final long serialVersionUID = 1L;

    public static final String BUSY_QUEUE_PROPERTY = "busy_queue_property";

    private long busyId;

    /**
     * Create new BusyQueueEvent from an ID
     * 
     * @param source
     *            of the event
     * @param id
     *            of the associated queue
     */
    public BusyQueueEvent(Object source, long id)
    {
        super(source);
        busyId = id;
    }

    /**
     * @return the busyId Long value indicating the id of the busy queue.
     */
    public long getBusyId()
    {
        return busyId;
    }

}
