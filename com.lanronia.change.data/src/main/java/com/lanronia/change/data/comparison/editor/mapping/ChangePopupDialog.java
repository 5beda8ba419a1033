/*
 * Shows a popup that builds its own content (an optional title bar with a close icon, a body area
 * and a bottom row with info text and a resize grip) and can block the caller in a private event
 * loop until its shell is disposed. createContents creates the shared toolkit and fills
 * mainComposite and dialogArea, and close disposes all three before handing over to PopupDialog.
 * Mouse presses on the title move the shell and presses on the grip resize it, both through
 * performTrackerAction, which applies the tracked rectangle only when the user accepts it.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tracker;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ChangePopupDialog extends PopupDialog {

	/**
	 * Used only by runEventLoop to log exceptions thrown while events are dispatched, so one
	 * failing listener does not end the loop.
	 */
	private static final Logger LOG = Logger.getLogger(ChangePopupDialog.class);
	
	/** mouse left click is always one */
	private static final int LEFT_BUTTON_CLICK = 1;
	/**
	 * Created in createContents before createDialogArea and createInfoTextArea run, because both
	 * build widgets with it; disposed and nulled in close.
	 */
	private FormToolkit toolkit;
	private Composite mainComposite;
	/**
	 * Body control returned by createDialogArea; it is also the focus control and is null before
	 * createContents and after close.
	 */
	private Control dialogArea;

	public ChangePopupDialog(final Shell parent, final int shellStyle, final boolean takeFocusOnOpen, final boolean persistBounds, final boolean showDialogMenu,
	      final boolean showPersistAction, final String titleText, final String infoText) {
		super(parent, shellStyle, takeFocusOnOpen, persistBounds, persistBounds, showDialogMenu, showPersistAction, titleText, infoText);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#open()
	 */
	@Override
   public int open() {
		// Blocks by default, so a plain open() call returns only after the popup's shell has been
		// disposed.
		return open(true);
	}

	public int open(boolean block) {
		// The result is taken before the event loop runs, so a blocking call returns the code
		// produced by super.open(), not anything set while the popup was showing.
		int result = super.open();
		if (block) {
			runEventLoop(getShell());
		}
		return result;
	}

	/**
	 * Reads and dispatches events, sleeping when the queue is empty, until the shell is disposed
	 * (for example by close); a null shell skips the loop.
	 */
	private void runEventLoop(Shell loopShell) {
		Display display;
		if (getShell() == null) {
			display = Display.getCurrent();
		} else {
			display = loopShell.getDisplay();
		}

		while (loopShell != null && !loopShell.isDisposed()) {
			try {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			} catch (Throwable e) { //catch everything so the loop keeps running
				// Any Throwable is logged and swallowed so the loop keeps pumping events until the
				// shell goes away.
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		// Forces outstanding paint requests to be processed before control returns to the caller
		// of open.
		display.update();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.PopupDialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// One-column grid with no margins stacks the title area (if any), the body and the bottom
		// row; the toolkit must exist before createDialogArea is called below.
		mainComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1,false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 1;
		layout.horizontalSpacing = 1;
		mainComposite.setLayout(layout);
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		mainComposite.setLayoutData(gd);

		if (hasTitleArea()) {
			createTitleMenuArea(mainComposite);
		}
		
		toolkit = new FormToolkit(parent.getDisplay());
		dialogArea = createDialogArea(mainComposite);
		
		// Subclass bodies may supply their own layout data; only when none is set does the body
		// default to filling both directions.
		if (dialogArea.getLayoutData() == null) {
			dialogArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		}

		// horizontally filled bottom row holding the message and the resize widget
		Composite bottom = toolkit.createComposite(mainComposite);
		gd = new GridData(SWT.FILL, SWT.END, true, false);
		bottom.setLayoutData(gd);
		
		// Two columns: the info control takes the spare width and the resize grip sits in the last
		// cell.
		GridLayout bottomLayout = new GridLayout(2,false);
		bottomLayout.marginHeight = 0;
		bottomLayout.marginWidth = 0;
		bottom.setLayout(bottomLayout);
		
		Control infoControl;
		if (hasInfoArea()) {
			infoControl = createInfoTextArea(bottom);
		} else {
			// An empty label stands in when there is no info area so the grid still has two cells
			// and the grip stays at the right edge.
			infoControl = toolkit.createLabel(bottom, "");
		}
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		
		infoControl.setLayoutData(gd);
		
		// Resize image
		Label resizeLabel = toolkit.createLabel(bottom, "");
		resizeLabel.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESIZE) );
		
		resizeLabel.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_SIZESE));
		gd = new GridData(SWT.END, SWT.END, false, false);
		resizeLabel.setLayoutData(gd);		
		
		resizeLabel.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDown(final MouseEvent e) {
         	if (e.button == LEFT_BUTTON_CLICK) {
         		// Resizing anchored on the right and bottom edges, so dragging the grip moves the
         		// lower right corner while the top left stays put.
         		performTrackerAction(SWT.RESIZE | SWT.RIGHT | SWT.DOWN);
         	}
         }
		});		
		
		// Draws the toolkit's borders around child controls that are marked for them.
		toolkit.paintBordersFor(mainComposite);
		return mainComposite;		
	}
	
	/**
	 * Default body: an empty toolkit composite with 3-pixel margins that fills the space; it
	 * depends on toolkit, so it is only valid during createContents.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite dialogAreaComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 3;
		layout.marginWidth = 3;
		dialogAreaComposite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		dialogAreaComposite.setLayoutData(gd);
		return dialogAreaComposite;
	}
	
	@Override
	protected Control createTitleControl(Composite parent) {
		Control titleControl = super.createTitleControl(parent);
		titleControl.addMouseListener(new MouseAdapter(){
         @Override
         public void mouseDown(MouseEvent e) {
         	if (e.button == LEFT_BUTTON_CLICK) {
         		// Style 0 gives a move tracker, so a left press on the title text drags the whole
         		// popup, same as on the title composite.
         		performTrackerAction(0);
         	}
         }});
		return titleControl;
	}
	
	/**
	 * Outer three-column composite holding an inner two-column one with the title and the close
	 * icon; a left press on the inner composite's background also starts a move.
	 */
	protected Control createTitleMenuArea(Composite parent) {
		Composite outerTitleAreaComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = 0;
		outerTitleAreaComposite.setLayout(layout);
		outerTitleAreaComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Composite titleAreaComposite = new Composite(outerTitleAreaComposite, SWT.NONE);
		layout = new GridLayout(2, false);
		layout.marginLeft = 5;
		layout.marginRight = 5;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		titleAreaComposite.setLayout(layout);
		titleAreaComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		titleAreaComposite.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				if (e.button == LEFT_BUTTON_CLICK) {
					performTrackerAction(0);
				}
			}
		});
		
		createTitleControl(titleAreaComposite);
		
		final Label closeLabel = new Label(titleAreaComposite, SWT.NONE);
		closeLabel.setImage(DataEditorImageRegistry
				.getImage(DataEditorImageRegistry.ICON_CLOSE));
		closeLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(final MouseEvent e) {
				// Closes on release of any mouse button; no button check is made here.
				close();
			}
		});
		// Swaps the close icon for its hover image while the pointer is over it and restores it on
		// exit.
		closeLabel.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent e) {
				closeLabel.setImage(DataEditorImageRegistry
						.getImage(DataEditorImageRegistry.ICON_CLOSE_HOVER));
			}

			@Override
			public void mouseExit(MouseEvent e) {
				closeLabel.setImage(DataEditorImageRegistry
						.getImage(DataEditorImageRegistry.ICON_CLOSE));
			}
		});

		return titleAreaComposite;
	}

	@Override
	protected Control createInfoTextArea(Composite parent) {
		Control infoArea = super.createInfoTextArea(parent);
		// Gives the inherited info text the toolkit's colours, without focus or keyboard tracking.
		toolkit.adapt(infoArea, false, false);
		return infoArea;
	}
	
	/**
	 * Using a tracker (the rectangle for move/resize), it will
	 * give the ability for the user to resize/move this dialog.
	 * 
	 * @param style the tracker style, 0 to move or SWT.RESIZE with edge styles to resize
	 */
	private void performTrackerAction(int style) {
		Shell shell = getShell();
		if (shell == null || shell.isDisposed()) {
			return;
		}
		
		// The tracker starts from the shell's current bounds; open blocks until the user releases
		// or cancels and returns true only when the drag is accepted.
		Tracker tracker = new Tracker(shell.getDisplay(), style);
		tracker.setStippled(true);
		Rectangle[] bounds = { shell.getBounds() };
		tracker.setRectangles(bounds);
		boolean accepted = tracker.open();
		// The tracked rectangles are read before dispose, as the tracker cannot be queried
		// afterwards.
		Rectangle[] tracked = tracker.getRectangles();
		tracker.dispose();
		if (accepted) {
			if (shell != null && !shell.isDisposed()) {
				shell.setBounds(tracked[0]);
			}					
		}
		
	}

   protected FormToolkit getToolkit() {
      return toolkit;
   }
   
   @Override
   protected void configureShell( Shell shell ) {
   	super.configureShell(shell);
   	
   	shell.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
   }
   
   /**
	 * @return the control that should have focus when the popup dialog opens
	 */
   @Override
   protected Control getFocusControl() {
	   return dialogArea;
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.PopupDialog#close()
    */
   @Override
   public boolean close() {
   	// Children are disposed and fields nulled first so a second close skips them; super.close then
   	// disposes the shell, which ends a running blocking event loop.
   	if (dialogArea != null ) {
   		dialogArea.dispose();
   		dialogArea = null;
   	}
   	
   	if (mainComposite !=null) {
   		mainComposite.dispose();
   		mainComposite = null;
   	}
   	
   	if (toolkit != null) {
   		toolkit.dispose();
   		toolkit = null;
   	}
   	
   	return super.close();
   }
}
