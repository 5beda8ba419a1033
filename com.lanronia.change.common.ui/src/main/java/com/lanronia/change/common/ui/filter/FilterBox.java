package com.lanronia.change.common.ui.filter;

import com.lanronia.change.common.ui.CommonImageRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Purpose: <p>A text field used for filtering informaton in a tree.</p>
 */
public class FilterBox extends Composite {

    /**
     * This stays null until initialize is called, and edits made before then are not reported to
     * anyone.
     */
    private IFilterItem filterItem;
	private Text filterField;

	/**
	 * Constructor
	 * 
	 * @param parent the parent composite
	 */
	public FilterBox(Composite parent) {
		super(parent, SWT.BORDER);
		
		init();
	}
	/**
	 * Sets the item that is notified when the filter text changes.
	 */
	public void initialize(IFilterItem filterItem) {
		this.filterItem = filterItem;
	}

	/**
	 * Sets up the initial state of the filter box.
	 */
	private void init() {

		setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		// Two columns: the text field on the left, the filter icon on the right.
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);

		//This will hold the filter word entered by the user
		filterField = new Text(this, SWT.SINGLE);
		// Filter input is capped at 72 characters.
		filterField.setTextLimit(72);
		filterField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// This label only shows the filter icon and its tooltip; it reacts to no input.
		Label uselessImage = new Label(this, SWT.NONE);
		uselessImage.setImage(CommonImageRegistry.getImage(CommonImageRegistry.FILTER));
		uselessImage.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,false));	
		uselessImage.setToolTipText(Messages.FilterBox_FilterTextToolTip);
		
		filterField.addModifyListener(new ModifyListener() {	
			@Override
			public void modifyText(ModifyEvent e) {
				// SWT fires Modify on every change, including setText, so the item receives each
				// intermediate value of the text.
				if (filterItem != null) {
					filterItem.updateFilterText(filterField.getText());
				}
			}
		});
	}
}
