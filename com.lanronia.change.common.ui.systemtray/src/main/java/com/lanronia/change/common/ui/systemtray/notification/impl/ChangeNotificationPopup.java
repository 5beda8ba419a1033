/*
 * Shows notifications in a borderless, always-on-top SWT shell pinned to the bottom-right corner
 * of the primary monitor's client area. open builds the shell, adds the first notification, then
 * runs a nested event loop that returns only once the shell is closed and set to null; later
 * notifications join the same shell through addNotification. Each notification gets a one-shot
 * daemon timer that, after its duration, switches to the UI thread via syncExec and removes the
 * entry, or only marks it if the mouse is over the shell, so removal waits until the mouse leaves.
 * Removing the last entry closes the popup, which fires the finished callbacks and disposes the
 * cached type icons.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.systemtray.notification.ILinkEvent;
import com.lanronia.change.common.ui.systemtray.notification.INotification;
import com.lanronia.change.common.ui.systemtray.notification.INotificationPopup;
import com.lanronia.change.common.ui.util.GradientUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Popup used to display a queue of notifications.
 */
public class ChangeNotificationPopup implements INotificationPopup {

	/**
	 * Width and height in pixels that every type icon is scaled to in getImage.
	 */
	private static final int DEFAULT_IMAGE_SIZE = 15;
	/**
	 * Timer callbacks check this, so a timer that fires after close does nothing.
	 */
	private boolean isOpen = false;
	private Display display;

	/**
	 * Parent of every per-notification composite; it is created in createContent, so open must run
	 * before addNotification.
	 */
	private Composite popupComposite;
	/**
	 * Entries currently shown, in the order they were added; recreated on each open, and emptying
	 * it through removeNotification closes the popup.
	 */
	private List<PopupNotificationInfo> notifications;
	/**
	 * Null while closed; runEventLoop stops once this is null or disposed.
	 */
	private Shell shell;
	/**
	 * Caches scaled icons by URL so notifications of the same type share one Image; all of them
	 * are disposed in close.
	 */
	private Map<String, Image> images;

	/**
	 * One listener instance is attached to the shell, both title bars' parents and every
	 * notification composite, so leaving any of them triggers the mouse-over check.
	 */
	private PopupTrackListener popupTrackListener = new PopupTrackListener();
	private static Color skyBlueColor = new Color(Display.getDefault(), 135,
			206, 250);

	/** logger */
	private static Logger log = Logger
			.getLogger(ChangeNotificationPopup.class);

	public ChangeNotificationPopup(Display display) {
		this.display = display;
	}

	@Override
	public void open(INotification notification) {
		if (!isOpen) {
			createContent();

			addNotification(notification);

			shell.open();
			isOpen = true;
			// Blocks the caller here, dispatching events until the shell closes; a call to open
			// while already open does nothing, so callers add to an open popup with
			// addNotification.
			runEventLoop();
		}
	}

	@Override
	public boolean isOpen() {
		return isOpen;
	}

	@Override
	public void addNotification(INotification notification) {

		// Builds the widgets, repacks and repositions the shell, and starts this notification's
		// expiry timer.
		createNotificationComposite(notification);
	}

	@Override
	public void close() {
		if (isOpen) {

			// Notify registered listeners.
			for (PopupNotificationInfo popupNotificationInfo : notifications) {
				// Every entry still listed gets its finished callback before the shell goes away.
				popupNotificationInfo.getNotification()
						.fireNotificationFinished();
			}

			shell.close();
			// Setting the shell to null ends the loop in runEventLoop; the icons are disposed only
			// after the widgets showing them are closed.
			shell = null;
			disposeResources();
			isOpen = false;
		}
	}

	private void createContent() {
		notifications = new ArrayList<PopupNotificationInfo>();
		images = new HashMap<String, Image>();

		// NO_TRIM drops the native frame, so the one-pixel margin below, painted in the gray shell
		// background, acts as the border.
		shell = new Shell(display, SWT.NO_TRIM | SWT.ON_TOP);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 1;
		layout.marginHeight = 1;
		layout.verticalSpacing = 0;
		shell.setLayout(layout);
		shell.setBackground(display.getSystemColor(SWT.COLOR_GRAY));

		createMainTitleBar();

		popupComposite = new Composite(shell, SWT.NONE);
		popupComposite.setLayout(new GridLayout());
		popupComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true));
		popupComposite.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		// INHERIT_FORCE makes every child label and link paint on the white background.
		popupComposite.setBackgroundMode(SWT.INHERIT_FORCE);

		shell.addMouseTrackListener(popupTrackListener);
		popupComposite.addMouseTrackListener(popupTrackListener);
		setShellLocation();
	}

	private void createMainTitleBar() {
		final Composite titleAreaComposite = new Composite(shell, SWT.NONE);
		// Three columns: application icon, bold title, and the close icon pushed to the right edge
		// because its cell grabs the spare width.
		GridLayout layout = new GridLayout(3, false);
		titleAreaComposite.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 0;
		titleAreaComposite.setLayoutData(gridData);
		// The gradient image is sized to the composite, so each resize builds a new one and
		// disposes the previous one.
		titleAreaComposite.addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				Image oldImage = titleAreaComposite.getBackgroundImage();
				titleAreaComposite.setBackgroundImage(GradientUtil
						.getImageGradient(titleAreaComposite, skyBlueColor,
								display.getSystemColor(SWT.COLOR_WHITE), true));
				if (oldImage != null) {
					oldImage.dispose();
					oldImage = null;
				}
			}
		});

		// Frees the last gradient, which no later resize replaced.
		titleAreaComposite.addListener(SWT.Dispose, new Listener() {

			@Override
			public void handleEvent(Event event) {
				Image lastImage = titleAreaComposite.getBackgroundImage();
				if (lastImage != null && !lastImage.isDisposed()) {
					lastImage.dispose();
				}
			}
		});

		titleAreaComposite.addMouseTrackListener(popupTrackListener);
		titleAreaComposite.setBackgroundMode(SWT.INHERIT_FORCE);

		Label cmImage = new Label(titleAreaComposite, SWT.NONE);
		cmImage.setImage(CommonImageRegistry
				.getImage(CommonImageRegistry.IMG_CM));

		Label title = new Label(titleAreaComposite, SWT.NONE);
		title.setFont(CommonFontRegistry.getBoldFont(title.getFont()));
		title.setText(Messages.ChangeManager);

		Label closeLabel = new Label(titleAreaComposite, SWT.NONE);
		closeLabel.setImage(CommonImageRegistry
				.getImage(CommonImageRegistry.CLOSE_15P));
		closeLabel.setCursor(display.getSystemCursor(SWT.CURSOR_HAND));

		gridData = new GridData(SWT.END, SWT.CENTER, true, false);
		closeLabel.setLayoutData(gridData);
		closeLabel.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				// This close icon closes the whole popup and all its entries at once, unlike the
				// per-notification icon.
				close();
			}
		});
	}

	private void createNotificationComposite(final INotification notification) {
		final Composite notificationComposite = new Composite(popupComposite,
				SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		notificationComposite.setLayout(layout);
		notificationComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		notificationComposite.addMouseTrackListener(popupTrackListener);

		Composite notificationTitle = new Composite(notificationComposite,
				SWT.NONE);
		layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		notificationTitle.setLayout(layout);
		notificationTitle.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label titleImage = new Label(notificationTitle, SWT.NONE);
		// If the type's icon cannot be loaded, getImage returns null and the label stays empty.
		Image image = getImage(notification.getType().getImageURL());
		if (image != null) {
			titleImage.setImage(image);
		}

		Label title = new Label(notificationTitle, SWT.NONE);
		title.setFont(CommonFontRegistry.getBoldFont(title.getFont()));
		title.setText(notification.getTitle());
		title.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label closeLabel = new Label(notificationTitle, SWT.NONE);
		closeLabel.setImage(CommonImageRegistry
				.getImage(CommonImageRegistry.CLOSE_13P));
		closeLabel.setCursor(display.getSystemCursor(SWT.CURSOR_HAND));
		closeLabel.setCursor(display.getSystemCursor(SWT.CURSOR_HAND));
		GridData data = new GridData(SWT.END, SWT.CENTER, false, false);
		closeLabel.setLayoutData(data);

		CLabel text = new CLabel(notificationComposite, SWT.WRAP);
		text.setText(notification.getText());
		data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The fixed 350-pixel width makes long texts wrap downward instead of widening the popup.
		data.widthHint = 350;
		text.setLayoutData(data);

		// Links are shown only outside commandline applications; each fires its event on mouse
		// down.
		if (!ApplicationUtils.isCommandlineApplication()) {
			data = new GridData(SWT.FILL, SWT.CENTER, true, false);
			data.horizontalIndent = 15;
			for (final ILinkEvent event : notification.getLinkEvents()) {
				Hyperlink link = new Hyperlink(notificationComposite, SWT.NONE);
				link.setText(event.getText());
				link.setUnderlined(true);
				link.setLayoutData(data);
				link.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseDown(MouseEvent e) {
						event.fire();
					}
				});
			}
		}

		// Relayout and repack so the shell grows upward while staying anchored at the bottom-right
		// corner.
		popupComposite.layout();
		setShellLocation();

		final PopupNotificationInfo popupNotification = new PopupNotificationInfo(
				notification, notificationComposite);

		notifications.add(popupNotification);

		closeLabel.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				// The per-notification close icon removes the entry immediately, whatever the
				// mouse position.
				removeNotification(popupNotification);
			}
		});

		// Each notification gets its own timer, which fires once after getDuration() milliseconds
		// on a background daemon thread that ends after firing.
		final Timer timer = new Timer(true);
		// The delay is getDuration milliseconds: zero fires almost at once and a negative value
		// makes Timer.schedule throw IllegalArgumentException; cancel in finally ends the timer
		// thread even if run throws.
		timer.schedule(new PopupTimerTask(popupNotification) {

			@Override
			public void run() {
				try {
					super.run();
				} finally {
					timer.cancel();
				}
			}
		}, notification.getDuration());
	}

	/**
	 * Returns the cached icon or loads the URL, scales it to 15 by 15 and caches the copy,
	 * disposing the unscaled original; any failure, such as a malformed URL, is logged and yields
	 * null.
	 */
	private Image getImage(String imageURL) {

		try {
			Image image = null;
			if (images.containsKey(imageURL)) {
				image = images.get(imageURL);
			} else {
				Image firstImage = ImageDescriptor.createFromURL(
						new URL(imageURL)).createImage();
				image = new Image(firstImage.getDevice(), firstImage
						.getImageData().scaledTo(DEFAULT_IMAGE_SIZE,
								DEFAULT_IMAGE_SIZE));
				images.put(imageURL, image);
				firstImage.dispose();
			}
			return image;
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Collects first and removes afterwards, because removeNotification changes the list and
	 * removing during iteration would throw ConcurrentModificationException.
	 */
	private void removeExpiredNotifications() {
		List<PopupNotificationInfo> removed = new ArrayList<PopupNotificationInfo>();
		for (PopupNotificationInfo popupNotification : notifications) {
			if (popupNotification.shouldRemove()) {
				removed.add(popupNotification);
			}
		}
		for (PopupNotificationInfo popupNotification : removed) {
			removeNotification(popupNotification);
		}
	}

	private void setShellLocation() {
		// Packing must come first, since computeLocation uses the new shell size.
		shell.pack(true);
		shell.setLocation(computeLocation());
	}

	/**
	 * Compares the absolute cursor position with the shell bounds, so moving between child
	 * controls still counts as being over the popup.
	 */
	private boolean isMouseOver() {
		Point mouse = display.getCursorLocation();
		Rectangle bounds = shell.getBounds();
		return bounds.contains(mouse);
	}

	private void removeNotification(PopupNotificationInfo popupNotification) {
		// Entries not in the list are ignored, so a second removal of the same entry, by timer and
		// close icon, does nothing; when the last entry goes, close sees an empty list, so this
		// entry's finished callback fires once, below.
		if (notifications.contains(popupNotification)) {
			Composite notificationComposite = popupNotification.getComposite();
			if (notificationComposite != null
					&& !notificationComposite.isDisposed()) {
				notificationComposite.dispose();
				popupComposite.layout();

				setShellLocation();
			}

			notifications.remove(popupNotification);
			if (notifications.isEmpty()) {
				// empty list so close shell
				close();
			}
			popupNotification.getNotification().fireNotificationFinished();
		}
	}

	/**
	 * Example: A lasts 3000 ms and B 5000 ms; A expires with the mouse elsewhere and is removed, B
	 * expires under the mouse and is only marked, and when the mouse leaves, mouseExit removes B,
	 * the list empties and the popup closes.
	 */
	class PopupTimerTask extends TimerTask {

		private PopupNotificationInfo popupNotification;

		public PopupTimerTask(PopupNotificationInfo popupNotification) {
			this.popupNotification = popupNotification;
		}

		@Override
		public void run() {
			try {
				// syncExec blocks the timer thread until the UI runnable finishes; an exception,
				// such as from a disposed display, is logged.
				display.syncExec(new Runnable() {

					@Override
					public void run() {
						if (isOpen) {
							if (isMouseOver()) {
								popupNotification.setShouldRemove(true);
							} else {
								removeNotification(popupNotification);
							}
						}
					}
				});
			} catch (Exception e) {
				log.error(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Class used to add {@link MouseTrackListener} to the shell and to its
	 * controls.
	 */
	class PopupTrackListener implements MouseTrackListener {

		@Override
		public void mouseHover(MouseEvent e) {
		}

		@Override
		public void mouseExit(MouseEvent e) {
			// mouseExit also fires when moving from one child control to another inside the shell,
			// so the cursor check filters those cases out.
			if (!isMouseOver()) {
				removeExpiredNotifications();
			}
		}

		@Override
		public void mouseEnter(MouseEvent e) {
		}
	}

	/**
	 * Called only from close; the map keeps the disposed images until the next createContent
	 * replaces it.
	 */
	private void disposeResources() {
		for (Image image : images.values()) {
			image.dispose();
		}
	}

	/**
	 * Computes the location of this popup.
	 */
	private Point computeLocation() {
		// The client area excludes taskbars; for example, an area at 0,0 of 1920 by 1040 and a
		// shell of 380 by 200 give the location 1540,840.
		Rectangle rectangle = display.getPrimaryMonitor().getClientArea();
		Integer x = rectangle.x + rectangle.width - shell.getBounds().width;
		Integer y = rectangle.y + rectangle.height - shell.getBounds().height;
		return new Point(x, y);
	}

	private void runEventLoop() {
		while (shell != null && !shell.isDisposed()) {
			try {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			} catch (Throwable e) {
				// Throwable is logged and the loop continues, so a failing listener does not end
				// the popup's event loop.
				log.error(e.getLocalizedMessage(), e);
			}
		}
		display.update();
	}
}
