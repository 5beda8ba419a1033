/*
 * Wraps a single SWT Text that holds a file path and makes it a drop target for file transfers, so
 * dropping files from the desktop fills in the first path. All other methods forward listeners,
 * enablement, layout, focus and text to that one widget, and equality follows the wrapped Text so
 * the wrapper can be matched against the widget carried by an SWT event.
 */
package com.lanronia.change.masker.datasources.composites.common;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A reusable component for entering file name/ path.
 * This element supports drag-drop functionality.
 * 
 * 
 */
public class FilePathText {
	private final Text	text;
	
	/**
	 * The style is passed straight to the Text; the drop target accepts only copy operations of
	 * file lists.
	 */
	public FilePathText(Composite parent, int style) {
		text = new Text(parent, style);
		
		DropTarget dt = new DropTarget(text, DND.DROP_COPY);
	    dt.setTransfer(new Transfer[]{FileTransfer.getInstance()});	    
	    dt.addDropListener(new FileDropListener());
	}
	
	public FilePathText(Composite parent) {
		// Default style gives a bordered, left-aligned, single-line field.
		this(parent, SWT.LEFT | SWT.BORDER | SWT.SINGLE);
	}
	
	/**
	 * Puts the path of the first dropped file into the text.
	 */
	class FileDropListener extends DropTargetAdapter {
		/**
		 * For a file transfer, event.data is an array of paths; only the first is used, and a null
		 * or empty array leaves the text as it was, while setting it fires any registered modify
		 * listeners.
		 */
		public void drop(DropTargetEvent event) {
			if (FileTransfer.getInstance().isSupportedType(event.currentDataType)) {
				String[] s = (String[]) event.data;
				if (s != null && s.length > 0) {
					text.setText(s[0]);
				}
			}
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two wrappers are equal when they wrap the same Text; any other object is compared with
		// the Text itself, so equals(e.widget) is true for an event from the inner widget.
		if (obj instanceof FilePathText) {
			return text.equals(((FilePathText) obj).text);
		}
		return text.equals(obj);
	}
	
	@Override
	public int hashCode() {
	    // Uses the Text's hash so two wrappers around one widget hash alike, matching equals.
	    return text.hashCode();
    }
	
	public Text getTextWidget() {
		return text;
	}
	
	/**
	 * Built from the raw, untrimmed text; an empty field gives a File with an empty path.
	 */
	public File getFilePath() {
		return new File(text.getText());
	}
	
	public String getText() {
		return text.getText();
	}
	
	public void setText(String text) {
		// Null is turned into an empty string because SWT's Text.setText rejects null.
		this.text.setText(text == null ? "" : text);
	}
	
	public void addModifyListener(ModifyListener listener) {
	    text.addModifyListener(listener);
    }
	
	public void removeModifyListener(ModifyListener listener) {
	    text.removeModifyListener(listener);
    }

	public void addFocusListener(FocusListener listener) {
		text.addFocusListener(listener);
	}

	public void removeFocusListener(FocusListener listener) {
		text.removeFocusListener(listener);
	}

	public void setEnabled(boolean enabled) {
		text.setEnabled(enabled);
	}

	public void setLayoutData(Object layoutData) {
		text.setLayoutData(layoutData);
	}

	public void setFocus() {
		text.setFocus();
	}
}
