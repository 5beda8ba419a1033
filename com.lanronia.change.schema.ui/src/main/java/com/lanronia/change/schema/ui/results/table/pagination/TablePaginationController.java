package com.lanronia.change.schema.ui.results.table.pagination;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.schema.ui.results.IResultsManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * A controller for table pagination.
 * 
 *
 */
public class TablePaginationController extends HyperlinkAdapter implements ITablePaginationController, KeyListener {

	/** The manager for this controller */
	private IResultsManager manager;

	/** The link to the first page */
	private ImageHyperlink firstLink;

	/** The link to the back page */
	private ImageHyperlink backLink;

	/** The link to the next page */
	private ImageHyperlink nextLink;

	/** The link to the last page */
	private ImageHyperlink lastLink;

	/** The text box showing the page number of the table to page */
	private Text pageNumber;

	/**
	 * Creates a <code>TablePaginationController</code>.
	 * 
	 * @param manager
	 *            the manager for this controller
	 */
	public TablePaginationController(IResultsManager manager) {
		this.manager = manager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void linkActivated(HyperlinkEvent e) {
		// The links must be set before events arrive, otherwise no branch matches and the event is
		// ignored.
		if (e.widget.equals(firstLink)) {
			manager.notifyPageNumberChanged(1);
		} else if (e.widget.equals(backLink)) {
			manager.notifyBackPagePressed();
		} else if (e.widget.equals(nextLink)) {
			manager.notifyNextPagePressed();
		} else if (e.widget.equals(lastLink)) {
			// Integer.MAX_VALUE acts as "last page". The table controller stops reading once the
			// iterator runs out, so this lands on the final page.
			manager.notifyPageNumberChanged(Integer.MAX_VALUE);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFirstLink(ImageHyperlink firstLink) {
		this.firstLink = firstLink;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackLink(ImageHyperlink backLink) {
		this.backLink = backLink;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNextLink(ImageHyperlink nextLink) {
		this.nextLink = nextLink;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLastLink(ImageHyperlink lastLink) {
		this.lastLink = lastLink;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyTablePaginationChanged(boolean hasBack, boolean hasNext) {
		setImage(firstLink, hasBack, ChangeEditorImageRegistry.IMG_FIRST_NAV,
				ChangeEditorImageRegistry.IMG_FIRST_NAV_DISABLED);
		setImage(backLink, hasBack, ChangeEditorImageRegistry.IMG_LEFT_NAV,
				ChangeEditorImageRegistry.IMG_LEFT_NAV_DISABLED);
		setImage(nextLink, hasNext, ChangeEditorImageRegistry.IMG_RIGHT_NAV,
				ChangeEditorImageRegistry.IMG_RIGHT_NAV_DISABLED);
		setImage(lastLink, hasNext, ChangeEditorImageRegistry.IMG_LAST_NAV,
				ChangeEditorImageRegistry.IMG_LAST_NAV_DISABLED);

		// The page text is enabled and refreshed on every pagination change, even if no link
		// changed state.
		pageNumber.setEnabled(true);
		pageNumber.setText(String.valueOf(manager.getResultsTableController().getCurrentPageNumber()));

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPageNumberText(Text pageNumber) {
		this.pageNumber = pageNumber;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// Only Enter triggers navigation. Other keys just edit the text.
		if (e.character == SWT.CR) {
			// The text is read from the event source, so this listener works for whichever Text it
			// is attached to.
			String pageNumberText = ((Text) e.getSource()).getText();
			try {
				// Text that is not numeric or is out of int range throws NumberFormatException and
				// reverts the field. Zero and negative numbers are passed on as they are.
				manager.notifyPageNumberChanged(Integer.valueOf(pageNumberText));
			} catch (NumberFormatException nfe) {
				// do not accept this value
				pageNumber.setText(String.valueOf(manager.getResultsTableController().getCurrentPageNumber()));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Sets the image for the given hyperlink.
	 * 
	 * @param link
	 *            the hyperlink to use
	 * @param isEnabled
	 *            <code>true</code> if the link needs to be enabled,
	 *            <code>false</code> otherwise
	 * @param enableImgId
	 *            the enabled image identifier
	 * @param disableImgId
	 *            the disabled image identifier
	 */
	private void setImage(ImageHyperlink link, boolean isEnabled, ChangeEditorImageRegistry enableImgId,
			ChangeEditorImageRegistry disableImgId) {
		// The image and enabled state are touched only when the state flips. The link's initial
		// enabled state therefore decides whether the first update changes the image.
		if (isEnabled != link.isEnabled()) {
			ChangeEditorImageRegistry imageID = isEnabled ? enableImgId : disableImgId;
			link.setImage(ChangeEditorImageRegistry.getImage(imageID));
			link.setEnabled(isEnabled);
		}
	}
}
