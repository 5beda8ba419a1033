/*
 * Base for JFace cell modifiers that keeps its own listener list. When a subclass calls
 * fireCellModified, each listener is told, in the order it was added, whether the cell changed,
 * which editor type was used and this modifier's id.
 */
package com.lanronia.change.common.ui.table;

import com.lanronia.change.common.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.ICellModifier;

public abstract class AbstractCellModifier implements ICellModifier {
	private ArrayList<ICellModifierListener> listeners = new ArrayList<ICellModifierListener>();
	private String id;
	
	public AbstractCellModifier(String id){
		this.id = id;
	}
	
	
	/**
	 * No duplicate check is made, so a listener added twice is notified twice, and each
	 * removeListener call drops only one copy.
	 */
	public void addListener(ICellModifierListener listener) {
		this.listeners.add(listener);
	}
	
	
	public void removeListener(ICellModifierListener listener) {
		this.listeners.remove(listener);
	}
	
	/**
	 * The id given to the constructor is passed with every notification, so one listener can tell
	 * apart several modifiers that it is registered with.
	 */
	protected void fireCellModified(boolean modified, UIUtil.CellEditorType type) {
		Iterator<ICellModifierListener> itr = this.listeners.iterator();
		ICellModifierListener listener = null;
		while(itr.hasNext()) {
			listener = itr.next();
			listener.cellModified(modified, type, this.id);
		}
	}
	
	public interface ICellModifierListener {
		public void cellModified(boolean modified, UIUtil.CellEditorType type, String id);
	}
	
}
