package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.data.comparison.editor.mapping.Messages;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.SWTX;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public abstract class ChangeCellEditorCombo<E> extends KTableCellEditor {

	private CCombo mCombo;
	private E[] mItems;
	private boolean closing = false;
	protected final String modifiedPrefix = "*"; //$NON-NLS-1$

	public int getActivationSignals() {
		return 20;
	}

	@Override
	public void open(KTable table, int col, int row, Rectangle rect) {
		closing = false;
		super.open(table, col, row, rect);
		if (mCombo != null) {
			mCombo.setBackground(SWTX.getColor("bgfocus")); //$NON-NLS-1$
			String content = m_Model.getContentAt(m_Col, m_Row).toString();
			mCombo.setText(content);
			// select current item in cellcombo
			int index = mCombo.indexOf(content);
			if (index < 0) //try to find it with prefix
				index = mCombo.indexOf(new StringBuilder(
						modifiedPrefix).append(content).toString());
			mCombo.select(index);
		} else {
			// no combo could be created? -> do not edit
			close(false);
		}
	}

	@Override
	public void close(boolean save) {
		if (closing)
			return;
		closing = true;
		if (mCombo != null) {
			if (!mCombo.isDisposed()) {
				if (save) {

					int index = mCombo.getSelectionIndex();
					if (((index > 0 && shouldAddNoneItem()) || (index >= 0 && !shouldAddNoneItem())) && index <= mItems.length)
					{
						Integer position = (shouldAddNoneItem() ? index - 1 : index);
						m_Model.setContentAt(m_Col, m_Row, mItems[position]);
					} else
						m_Model.setContentAt(m_Col, m_Row, null);
				}
				if (mCombo != null) {
					mCombo.removeKeyListener(keyListener);
					mCombo.removeTraverseListener(travListener);
				}
			}
		}
		mCombo = null;
		super.close(save);
		if (m_Table != null && !m_Table.isDisposed())
			m_Table.redraw();
		closing = false;
	}

	/**
	 * Creates the combo and adds listeners.
	 */
	@Override
	protected Control createControl() {
		if (mCombo == null || mCombo.isDisposed()) {
			mCombo = new CCombo(m_Table, SWT.DROP_DOWN | SWT.READ_ONLY);
			mCombo.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
			if (mItems != null)
				// add items from the content provider
				mCombo.setItems(getFormattedContainerList());

			mCombo.addKeyListener(keyListener);
			mCombo.addTraverseListener(travListener);
			mCombo.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
		}
		return mCombo;
	}
	
	protected abstract String getName(E item);
	
	protected String getNoneString(){
		return Messages.MappingPage_none;
	}
	
	protected String[] getFormattedContainerList(){
		List<String> formattedContainerList = new ArrayList<String>();
		// add first item: none
		if(shouldAddNoneItem())
			formattedContainerList.add(getNoneString());
		// add others
		for (E item : mItems) {
			formattedContainerList.add(getName(item));
		}
		String[] ret = new String[formattedContainerList.size()];
		for (Integer i = 0; i < formattedContainerList.size(); i++) {
			ret[i] = formattedContainerList.get(i);
		}
		return ret;
	}	
	
	protected boolean shouldAddNoneItem()
	{
		return true;
	}
	
	/**
	 * Handles traverse events of the combo.
	 */
	@Override
	protected void onTraverse(TraverseEvent e) {
		switch (e.keyCode) {
		// arrow keys are consumed here
		case SWT.ARROW_DOWN:
		case SWT.ARROW_UP:
			break;
		default:
			super.onTraverse(e);
		}
	}

	/**
	 * Catches some keyboard shortcuts.
	 */
	private KeyAdapter keyListener = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			try {
				onKeyPressed(e);
			} catch (Exception ex) {
			}
			e.doit = false;
		}
	};

	
	private TraverseListener travListener = new TraverseListener() {
		@Override
		public void keyTraversed(TraverseEvent e) {
			onTraverse(e);
		}
	};

	public void setBounds(Rectangle rect) {
		super.setBounds(new Rectangle(rect.x, rect.y + 1, rect.width,
				rect.height - 2)); // correct Bounds
	}

	/**
	 * Sets which items can be chosen in the combo box.
	 */
	public void setItems(E[] items) {
		this.mItems = items;
	}

	/**
	 * Sets the initial selection in the combo.
	 */
	@Override
	public void setContent(Object content) {
		if (content instanceof Integer)
			mCombo.select(((Integer) content).intValue());
		else if (content instanceof String)
			setSelectionToClosestMatch((String) content);
		else
			setSelectionToClosestMatch(content.toString());
	}

	/**
	 * Searches for the entry in the list that is most similar to the given
	 * value.
	 */
	private void setSelectionToClosestMatch(String content) {
		content = content.toLowerCase();
		String[] citems = mCombo.getItems();
		String[] items = new String[citems.length];
		for (int i = 0; i < citems.length; i++)
			items[i] = citems[i].toLowerCase();
		// search for the longest matching prefix
		for (int length = content.length(); length >= 0; length--) {
			String part = content.substring(0, length);
			for (int i = 0; i < items.length; i++) {
				if (items[i].startsWith(part)) {
					mCombo.select(i);
					return;
				}
			}
		}
	}

}
