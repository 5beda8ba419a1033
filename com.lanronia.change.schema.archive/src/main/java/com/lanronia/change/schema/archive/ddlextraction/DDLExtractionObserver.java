/*
 * Turns status messages from DDL extraction into schema archive events for registered listeners.
 * observe only handles StatusMessageItem objects. INFO items whose text is the generating-create
 * message fire a PROGRESS event. ERROR items fire an ERROR event carrying an
 * ObjectRuntimeException with the same text. Event texts name the affected object through the
 * server identifier given at construction; every other object or item type is ignored.
 */
package com.lanronia.change.schema.archive.ddlextraction;

import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbconnection.utils.status.EnumMessageStatusType;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveEventGenerator;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.dbobject.generic.ObjectRuntimeException;
import com.lanronia.utils.status.StatusMessageItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * DDLExtraction observer class.
 */
public class DDLExtractionObserver implements Observer, ISchemaArchiveEventGenerator {

  private ServerIdentifier serverId;

  /**
   * Listeners are notified in the order they were added; adding one twice notifies it twice, and
   * removeListener drops only the first occurrence.
   */
  private List<ISchemaArchiveListener> listeners = new ArrayList<ISchemaArchiveListener>();

  /**
   * @param serverId
   */
  public DDLExtractionObserver(final ServerIdentifier serverId) {
    this.serverId = serverId;
  }

  /*
   * (non-Javadoc)
   * @see com.lanronia.dbconnection.utils.Observer#observe(java.lang.Object,
   * java.lang.Object)
   */
  public boolean observe(final Object object, final Object param) {
    if (object instanceof StatusMessageItem) {
      StatusMessageItem item = (StatusMessageItem) object;
      String message = getEventMessage(item);
      if (EnumMessageStatusType.INFO == item.getType() && fireProgress(item)) {
        // Progress events always carry 0.0f, so they convey only the message, not a completion
        // fraction.
        fireArchiveEvent(new SchemaArchiveEvent(SchemaArchiveEvent.SchemaArchiveEventType.PROGRESS, 0.0f, message));
      } else if (EnumMessageStatusType.ERROR == item.getType()) {
        SchemaArchiveEvent event = new SchemaArchiveEvent(SchemaArchiveEvent.SchemaArchiveEventType.ERROR, 0.0f, message);
        // The exception wraps the same formatted message, giving listeners a throwable for the
        // error.
        event.setException(new ObjectRuntimeException(message));
        fireArchiveEvent(event);
      }
    }

    // Returns true for every input, handled or not.
    return true;
  }

  public void addListener(final ISchemaArchiveListener listener) {
    listeners.add(listener);

  }

  /**
   * Notify all listeners of an archive event.
   * 
   * @param archiveEvent
   *          the event
   */
  public void fireArchiveEvent(final SchemaArchiveEvent archiveEvent) {
    for (ISchemaArchiveListener listener : listeners) {
      listener.archiveEventOccured(archiveEvent);
    }

  }

  public void removeListener(final ISchemaArchiveListener listener) {
    listeners.remove(listener);

  }

  private boolean fireProgress(final StatusMessageItem item) {
    // Compares the raw item text with the localized generating-create message; INFO items with any
    // other text produce no event.
    return Messages.DDLExtractionObserver_GeneratingCreate.equals(item.getMessage());
  }

  private String getEventMessage(final StatusMessageItem item) {
    // INFO with an object gives the extracting-object text, and ERROR with an object gives its
    // type, name and the original message. Every other case falls back to the generic text, so an
    // ERROR item without an object identifier loses its original message.
    if (EnumMessageStatusType.INFO == item.getType() && item.getObjectIdentifier() != null) {
      String objectName = Utils.getObjectName(serverId, item.getObjectIdentifier());
      return MessageFormat.format(Messages.DDLExtractionObserver_ExtractingDDLObject, objectName);
    } else if (EnumMessageStatusType.ERROR == item.getType() && item.getObjectIdentifier() != null) {
      String objectName = Utils.getObjectName(serverId, item.getObjectIdentifier());
      return MessageFormat.format(Messages.DDLExtractionObserver_ExtractingDDLError, item.getObjectIdentifier().getType_(),
              objectName, item.getMessage());
    }

    return Messages.DDLExtractionObserver_ExtractingDDL;
  }

}
