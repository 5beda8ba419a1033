/*
 * Collects SWT controls so a caller can enable or disable them together; controls are added one by
 * one and then switched in bulk by setEnableState.
 */
package com.lanronia.change.common.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class ControlContainer {

	private List<Control> controls = new ArrayList<Control>();
	
	public ControlContainer() {
	    super();
	}
	
	public void addComponent(final Control control){
		controls.add(control);
	}
	
	/**
	 * Null and disposed entries are skipped but stay in the list. Hyperlinks also lose or regain
	 * their underline, so a disabled link no longer looks clickable.
	 */
	public void setEnableState(final boolean enable){
		for(Control control : controls){
			if((control != null) && (!control.isDisposed())){
				if(control instanceof Hyperlink){
				    final Hyperlink link = (Hyperlink)control;
					link.setEnabled(enable);
					link.setUnderlined(enable);
				}
				else{
					control.setEnabled(enable);
				}
			}
		}
	}
}
