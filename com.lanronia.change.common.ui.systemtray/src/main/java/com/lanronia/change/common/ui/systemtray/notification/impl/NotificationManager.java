/*
 * Turns a title, text, links and a display time into a notification, can play a sound, and shows
 * the result in one shared tray popup. The alert, info and warn overloads only fix the type, then
 * call one of the two full notify methods. Both of those build the notification through
 * createNotification and pass it to sendNotification. The sound plays in a background Eclipse job,
 * so the caller does not wait for it. The popup is created once and reused: each new notification
 * either opens it or is added to it when it is already open.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.notification.ILinkEvent;
import com.lanronia.change.common.ui.systemtray.notification.INotification;
import com.lanronia.change.common.ui.systemtray.notification.INotificationListener;
import com.lanronia.change.common.ui.systemtray.notification.INotificationManager;
import com.lanronia.change.common.ui.systemtray.notification.INotificationPopup;
import com.lanronia.change.common.ui.systemtray.notification.INotificationType;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

/**
 * Manages notifications.
 * 
 */
public class NotificationManager implements INotificationManager {

	private static final Logger LOG;
	static {
		LOG = Logger.getLogger(NotificationManager.class);
	}

	/**
	 * Classpath resource that plays when no sound path is given or the given file does not exist.
	 */
	private static final String DEFAULT_AUDIO_FILE = "/resources/bip.wav"; //$NON-NLS-1$

	/**
	 * Created eagerly when the class loads, so instance() never returns null.
	 */
	private static INotificationManager instance = new NotificationManager();

	protected NotificationManager() {
	}

	public static INotificationManager instance() {
		return instance;
	}

	@Override
	public void alert(String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFileName) {
		notify(NotificationTypes.ALERT, title, content, events, millis,
				playSound, soundFileName);
	}

	@Override
	public void alert(String title, String content,
			Collection<ILinkEvent> events, long millis) {
		notify(NotificationTypes.ALERT, title, content, events, millis);
	}

	@Override
	public void info(String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFileName) {
		notify(NotificationTypes.INFO, title, content, events, millis,
				playSound, soundFileName);
	}

	@Override
	public void info(String title, String content,
			Collection<ILinkEvent> events, long millis) {
		notify(NotificationTypes.INFO, title, content, events, millis);
	}

	@Override
	public void warn(String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFileName) {
		notify(NotificationTypes.WARN, title, content, events, millis,
				playSound, soundFileName);
	}

	@Override
	public void warn(String title, String content,
			Collection<ILinkEvent> events, long millis) {
		notify(NotificationTypes.WARN, title, content, events, millis);
	}

	@Override
	public void notify(INotificationType type, String title, String content,
			Collection<ILinkEvent> events, long millis) {
		// Sound is on by default here and no path is passed, so playBip falls back to
		// DEFAULT_AUDIO_FILE.
		notify(type, title, content, events, millis, true, null);
	}

	@Override
	public void alert(String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFilePath, INotificationListener listener) {
		notify(NotificationTypes.ALERT, title, content, events, millis,
				playSound, soundFilePath, listener);

	}

	@Override
	public void info(String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFilePath, INotificationListener listener) {
		notify(NotificationTypes.INFO, title, content, events, millis,
				playSound, soundFilePath, listener);

	}

	@Override
	public void notify(INotificationType type, String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFilePath, INotificationListener listener) {

		Notification notification = createNotification(type, title, content,
				events, millis);
		// The listener is attached before sending so that it also gets the finished event that
		// sendNotification fires when sending fails.
		notification.addNotificationListener(listener);
		sendNotification(playSound, soundFilePath, notification);

	}

	@Override
	public void notify(INotificationType type, String title, String content,
			Collection<ILinkEvent> events, long millis, boolean playSound,
			String soundFilePath) {

		Notification notification = createNotification(type, title, content,
				events, millis);
		sendNotification(playSound, soundFilePath, notification);
	}

	/**
	 * The sound is started before the popup is shown, but playBip only schedules a job, so the
	 * popup does not wait for playback to end.
	 */
	private void sendNotification(boolean playSound, String soundFilePath,
			Notification notification) {
		try {
			if (playSound) {
				playBip(soundFilePath);
			}
			showNotification(notification);
		} catch (Throwable e) {
			// Errors caught here come from scheduling the job or from the popup, not from
			// playback, which the job handles itself. Firing the finished event lets listeners
			// treat a notification that could not be shown as done.
			LOG.error(e.getLocalizedMessage(), e);
			notification.fireNotificationFinished();
		}
	}

	/**
	 * Adds each link event to the notification in iteration order; a null or empty collection
	 * gives a notification without links.
	 */
	private Notification createNotification(INotificationType type,
			String title, String content, Collection<ILinkEvent> events,
			long millis) {
		Notification notification = new Notification(title, type, content,
				millis);

		if (events != null && events.size() > 0) {
			for (ILinkEvent event : events) {
				notification.addLink(event);
			}
			return notification;
		}
		return notification;
	}

	/**
	 * Each call creates and schedules its own job, so the caller returns before any audio is read.
	 */
	private void playBip(final String soundFilePath) {
		Job job = new Job(Messages.NotificationManager_1) {

			protected IStatus run(IProgressMonitor monitor) {

				try {
					AudioInputStream audioInputStream = null;
					// A custom path is used only if it names an existing file. Otherwise
					// audioInputStream stays null and the default resource below is loaded, so a
					// misspelled path still plays the default sound.
					if (soundFilePath != null) {
						File soundFile = new File(soundFilePath);
						if (soundFile.exists()) {
							audioInputStream = AudioSystem
									.getAudioInputStream(soundFile);
						}
					}
					if (audioInputStream == null) {
						URL url = this.getClass().getResource(
								DEFAULT_AUDIO_FILE);
						audioInputStream = AudioSystem
								.getAudioInputStream(url);
					}
					try {
						playAudioStream(audioInputStream);
					} finally {
						// Closes the stream even when playback throws.
						audioInputStream.close();
					}
				} catch (UnsupportedAudioFileException e) {
					LOG.error(e.getLocalizedMessage(), e);
				} catch (IOException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
				// Returns OK even after a logged audio error, so a missing or unreadable sound
				// never marks the job as failed.
				return Status.OK_STATUS;
			}

		};
		// A system job is kept out of the usual progress views.
		job.setSystem(true);
		job.schedule();
	}

	private void playAudioStream(AudioInputStream audioInputStream) {
		AudioFormat format = audioInputStream.getFormat();

		SourceDataLine auline = null;
		DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);

		try {
			auline = (SourceDataLine) AudioSystem.getLine(info);

			auline.open(format);
			auline.start();
			int nBytesRead = 0;
			// 128 * 4096 = 524288 bytes are read per pass.
			byte[] abData = new byte[128 * 4096];

			// read returns -1 at end of stream. Any other count, zero included, is written out and
			// the loop reads again.
			while (nBytesRead != -1) {

				nBytesRead = audioInputStream.read(abData, 0, abData.length);

				if (nBytesRead >= 0) {
					auline.write(abData, 0, nBytesRead);
				}

			}
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		} finally {
			if (auline != null) {
				// drain blocks until the queued audio has played, so close does not cut off the
				// end of the sound.
				auline.drain();
				auline.close();
			}
		}
	}

	/**
	 * Static, so every manager shares one popup; it is created lazily by the first
	 * showNotification call.
	 */
	protected static INotificationPopup notificationPopup;

	/**
	 * The first call builds the popup on the default Display through NotificationPopupFactory;
	 * later calls reuse it.
	 */
	protected static void showNotification(INotification notification) {
		if (notificationPopup == null) {
			NotificationPopupFactory factory = new NotificationPopupFactory();
			notificationPopup = factory.createNotificationPopup(Display
					.getDefault());
		}
		// An open popup has the notification added to it rather than a second popup being opened.
		if (!notificationPopup.isOpen()) {
			notificationPopup.open(notification);
		} else {
			notificationPopup.addNotification(notification);
		}
	}

}
