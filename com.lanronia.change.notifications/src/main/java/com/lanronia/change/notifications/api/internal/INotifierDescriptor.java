package com.lanronia.change.notifications.api.internal;

import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierDefaults;
import com.lanronia.change.notifications.api.INotifierViewerContribution;

import java.util.List;

/**
 * Interface representing the notifier extension point
 * 
 */
public interface INotifierDescriptor {

	/**
	 * Returns the viewer contribution declared for the notifier with the given id.
	 */
	INotifierViewerContribution getViewContribution(String paramNotifierId);

	/**
	 * Returns the defaults declared for the notifier with the given id.
	 */
	INotifierDefaults getNotifierDefaults(String paramNotifierId);

	/**
	 * Gets the notifier with the given id
	 * 
	 * @return the notifier, or null if there is none with that id
	 */
	INotifier getNotifier(String paramNotifierId);

	/**
	 * Returns one notifier per registered declaration.
	 */
	List<INotifier> getNotifiers();

}
