package com.lanronia.change.common.ui.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Queue of busy events
 * 
 */
public class BusyQueue
{

    private ArrayList<BusyQueueListener> listeners = new ArrayList<BusyQueueListener>();

    /**
     * Interface for a Busy Event Listener
     * 
     * 
     */
    public interface BusyQueueListener
    {
        /**
         * Event to respond to busy message changes.
         * 
         * @param msg
         *            busy message. null means no activity
         */
        public void busyMessageChanged(String msg);
    }

    private class QueueEntry
    {
        private long id;
        private String msg;

        public QueueEntry(long id, String msg)
        {
            this.id = id;
            this.msg = msg;
        }
    }

    /**
     * Ordered by start id, so the head is the oldest active entry and its message is the one
     * reported.
     */
    private PriorityQueue<QueueEntry> queue;

    /**
     * Create new busy queue
     */
    public BusyQueue()
    {
        // Ascending by id; equal ids compare as equal, giving no defined order among them.
        Comparator<QueueEntry> c = new Comparator<QueueEntry>()
        {
            @Override
            public int compare(QueueEntry o1, QueueEntry o2)
            {
                long id1 = o1.id;
                long id2 = o2.id;
                if (id1 < id2)
                {
                    return -1;
                }
                else if (id1 == id2)
                {
                    return 0;
                }
                else
                {
                    return 1;
                }
            }
        };

        queue = new PriorityQueue<QueueEntry>(10, c);
    }

    /**
     * setBusyStart stores an ID based on the current milliseconds and
     * adds it to a list Once set busy is no longer required it can be removed
     * by calling setBusyEnd(). what is done is up to the caler. however this
     * will generally result in a message box being opened
     * 
     * @param busyMsg
     *            message to display when busy
     * @return the busy id
     */
    public synchronized long setBusyStart(String busyMsg)
    {
        // add to current queue
        long id = System.currentTimeMillis();
        // The id is the start time in milliseconds, so two starts in the same millisecond share an
        // id and one setBusyEnd removes only one of them.
        QueueEntry e = new QueueEntry(id, busyMsg);
        queue.add(e);

        // Listeners hear only the first entry; later starts queue behind it without changing the
        // reported message.
        if (queue.size() == 1)
            fireBusyMessageChanged(busyMsg);

        return id;
    }

    /**
     * setBusyStart stores an ID based on the current milliseconds and
     * adds it to a list Once set busy is no longer required it can be removed
     * by calling setBusyEnd(). what is done is up to the caler. however this
     * will generally result in a message box being opened
     * 
     * @return the busy id
     */
    public synchronized long setBusyStart()
    {
        long id = System.currentTimeMillis();
        // Adds an entry with an empty message and notifies no listener, even when the queue was
        // empty.
        QueueEntry e = new QueueEntry(id, ""); // empty entry
        queue.add(e);
        return id;

    }

    /**
     * Remove id from list
     * 
     * @param id
     *            to remove
     */
    public synchronized void setBusyEnd(long id)
    {
        if (queue.isEmpty())
            return;

        // Ending the head entry reports the next oldest message, or null once the queue is empty;
        // ending any other entry notifies nobody.
        if (queue.peek().id == id)
        {
            queue.remove();

            // busy message changed
            QueueEntry e = queue.peek();
            String msg = (e == null) ? null : e.msg;

            fireBusyMessageChanged(msg);
        }
        else
        {
            removeBusyId(id);
        }
    }

    /**
     * Removes the first entry with this id; an unknown id is ignored.
     */
    public synchronized void removeBusyId(long id)
    {

        Iterator<QueueEntry> it = queue.iterator();
        while (it.hasNext())
        {
            QueueEntry e = it.next();
            if (e.id == id)
            {
                queue.remove(e);
                break;
            }
        }
    }

    /**
     * @return true if busy
     */
    public boolean isBusy()
    {
        return !queue.isEmpty();
    }

    /**
     * @return busy message
     */
    public String getCurrentMessage()
    {
        // Call only while isBusy() is true: on an empty queue peek returns null and this throws
        // NullPointerException.
        return queue.peek().msg;
    }

    /**
     * @param listener
     *            listens to the busy events
     */
    public void addListener(BusyQueueListener listener)
    {
        listeners.add(listener);
    }

    /**
     * @param listener
     *            to remove
     */
    public void removeListener(BusyQueueListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Notify the listeners that the busy message has changed
     * 
     * @param msg
     *            change
     */
    private void fireBusyMessageChanged(String msg)
    {
        for (BusyQueueListener l : listeners)
        {
            l.busyMessageChanged(msg);
        }
    }
}
