package com.lanronia.change.common.ui.systemtray.notification;

import java.util.Collection;

/**
 * Used to notify the user of a set of messages. Implementations should be able
 * to create notifications of all types initially planned.
 */
public interface INotificationManager {

	/**
	 * Shows an info bubble with a blue background.
	 * 
	 * Note: per default not persistent and no sound
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 */
	void info(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration);

	/**
	 * Shows an info bubble with a blue background.
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void info(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration, boolean persistent, String sound);

	/**
	 * Shows an warning bubble with a yellow background.
	 * 
	 * Note: per default not persistent and no sound
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 */
	void warn(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration);

	/**
	 * Shows an warning bubble with a yellow background.
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void warn(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration, boolean persistent, String sound);

	/**
	 * Shows an alert bubble with a red background.
	 * 
	 * Note: per default not persistent and no sound
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 */
	void alert(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration);

	/**
	 * Shows an alert bubble with a red background.
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void alert(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration, boolean persistent, String sound);

	/**
	 * Shows a bubble with a given background color.
	 * 
	 * Note: per default not persistent and no sound
	 * 
	 * @param notificationType
	 *            type to use
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 */
	void notify(INotificationType notificationType, String title, String text,
			Collection<ILinkEvent> linkEvents, long duration);

	/**
	 * Shows a bubble with a given background color.
	 * 
	 * @param notificationType
	 *            type to use (only needed for custom types)
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void notify(INotificationType notificationType, String title, String text,
			Collection<ILinkEvent> linkEvents, long duration,
			boolean persistent, String sound);

	/**
	 * Shows a bubble with a given background color.
	 * 
	 * @param notificationType
	 *            type to use (only needed for custom types)
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void notify(INotificationType notificationType, String title, String text,
			Collection<ILinkEvent> linkEvents, long duration,
			boolean persistent, String sound, INotificationListener listener);

	/**
	 * Shows an alert bubble with a red background.
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void alert(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration, boolean persistent, String sound,
			INotificationListener listener);

	/**
	 * Shows an info bubble with a blue background.
	 * 
	 * @param title
	 *            text of the popup title
	 * @param text
	 *            text of the popup
	 * @param linkEvents
	 *            optional - List<ILinkEvent> associated events of the popup
	 * @param duration
	 *            time the notification will show on the screen
	 * @param persistent
	 *            determines if the notification is persisted in the history
	 * @param sound
	 *            identifier to the used sound when the notification is shown.
	 *            Can be null to prevent any sound.
	 */
	void info(String title, String text, Collection<ILinkEvent> linkEvents,
			long duration, boolean persistent, String sound,
			INotificationListener notificationListener);
}
