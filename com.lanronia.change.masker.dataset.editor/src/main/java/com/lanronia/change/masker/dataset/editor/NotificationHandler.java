/*
 * Callback that NotificationManager invokes for each EMF notification whose old and new values
 * differ.
 */
package com.lanronia.change.masker.dataset.editor;

import org.eclipse.emf.common.notify.Notification;

public abstract interface NotificationHandler
{
  public abstract void handle(Notification notification);
}
