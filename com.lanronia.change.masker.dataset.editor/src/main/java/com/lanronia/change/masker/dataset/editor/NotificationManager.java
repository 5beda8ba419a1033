/*
 * Attaches an ECrossReferenceAdapter to a DataSetJob at construction and relays the job's change
 * notifications to the registered handlers. Notifications whose old and new values are equal, both
 * null or equal by equals, are dropped. Handlers run in registration order, and a handler added
 * twice runs twice.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;

public class NotificationManager
{
  private List<NotificationHandler> handlers = new ArrayList();

  public NotificationManager(DataSetJob dataComparisonJob) {
    // Calls super first so the cross-reference bookkeeping is updated before any handler runs.
    ECrossReferenceAdapter adapter = new ECrossReferenceAdapter()
    {
      public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        NotificationManager.this.handle(notification);
      }
    };
    dataComparisonJob.eAdapters().add(adapter);
  }

  protected void handle(Notification notification) {
    // For example, setting a value from "a" to an equal "a", or from null to null, reaches no
    // handler.
    if (equalValues(notification.getOldValue(), notification.getNewValue())) {
      return;
    }
    for (NotificationHandler handler : this.handlers)
      handler.handle(notification);
  }

  private boolean equalValues(Object oldValue, Object newValue)
  {
    if (((oldValue == null) && (newValue == null)) || (
      (oldValue != null) && (newValue != null) && (oldValue.equals(newValue)))) {
      return true;
    }
    return false;
  }

  public void addHandler(NotificationHandler notificationHandler) {
    this.handlers.add(notificationHandler);
  }

  public void removeHandler(NotificationHandler notificationHandler) {
    // Removes only the first occurrence of a handler that was added more than once.
    this.handlers.remove(notificationHandler);
  }
}
