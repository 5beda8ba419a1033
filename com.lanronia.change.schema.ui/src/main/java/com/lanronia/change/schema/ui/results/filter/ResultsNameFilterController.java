/*
 * Debounces the name filter text field. Each key release restarts a one-second timer thread, and a
 * thread passes its pattern to the results manager on the UI thread only if its sleep is not
 * interrupted. Activating the hyperlink applies the pattern at once, reading it from a Text stored
 * as the link's href.
 */
package com.lanronia.change.schema.ui.results.filter;

import com.lanronia.change.schema.ui.results.IResultsManager;

import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

public class ResultsNameFilterController implements KeyListener,
		IHyperlinkListener {

	private IResultsManager manager;

	private NameFilterChanged nameFilterChanged;

	public ResultsNameFilterController(IResultsManager manager) {
		this.manager = manager;
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
		String namePattern = ((Text) e.getSource()).getText();
		if (nameFilterChanged == null) {
			nameFilterChanged = new NameFilterChanged(namePattern);
			nameFilterChanged.start();
		} else if (nameFilterChanged.getState() != Thread.State.NEW) {
			nameFilterChanged.interrupt();
			nameFilterChanged = new NameFilterChanged(namePattern);
			nameFilterChanged.start();
		}
	}

	@Override
	public void linkActivated(HyperlinkEvent e) {
		manager.notifyResultNameFilterChanged(((Text) e.getHref()).getText());
	}

	@Override
	public void linkEntered(HyperlinkEvent e) {
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
	}

	private class NameFilterChanged extends Thread {

		private String namePattern;

		public NameFilterChanged(String namePattern) {
			this.namePattern = namePattern;
		}

		@Override
		public void run() {
			try {
				// This runs off the UI thread, so the manager call is passed to the display with
				// syncExec.
				sleep(1000);
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						manager.notifyResultNameFilterChanged(namePattern);
					}
				});
			} catch (InterruptedException ex) {
			}
		}

	}

}
