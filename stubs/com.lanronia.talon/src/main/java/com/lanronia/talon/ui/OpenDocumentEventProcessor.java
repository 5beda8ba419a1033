/* Stand-in for the maker's framework library (com.lanronia.talon): opens the files that the
 * operating system hands to the running program (SWT.OpenDocument events) in editors. */
package com.lanronia.talon.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

public class OpenDocumentEventProcessor implements Listener {

	private static final Logger LOG = Logger.getLogger(OpenDocumentEventProcessor.class);

	private final List<String> filesToOpen = new ArrayList<String>();

	/** Listens to the display's open-document events; the files wait until openFiles. */
	public OpenDocumentEventProcessor(Display display) {
		display.addListener(SWT.OpenDocument, this);
	}

	@Override
	public void handleEvent(Event event) {
		if (event.text != null) {
			synchronized (filesToOpen) {
				filesToOpen.add(event.text);
			}
		}
	}

	/** Opens the waiting files in the active page, each with its default editor. */
	public void openFiles() {
		String[] files;
		synchronized (filesToOpen) {
			if (filesToOpen.isEmpty()) {
				return;
			}
			files = filesToOpen.toArray(new String[filesToOpen.size()]);
			filesToOpen.clear();
		}
		IWorkbenchWindow window = ETWorkbenchUtil.getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null) {
			return;
		}
		for (String file : files) {
			try {
				IDE.openEditorOnFileStore(page, EFS.getLocalFileSystem().getStore(new File(file).toURI()));
			} catch (PartInitException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}
}
