package com.lanronia.change.masker.datasources.composites;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;

import java.util.ArrayList;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Abstract Composite for use with a DataSource. 
 * This makes sure that the UI gets updated if any text changes
 * Sub classes should override methods to check and set any user entered info
 * 
 */
public abstract class AbstractDataSourceComposite implements IDataSourceComposite, ModifyListener, SelectionListener {
	
	/**
	 * May be null, in which case doValidation does nothing.
	 */
	protected IDataSourceModifier mModifier = null;

	public AbstractDataSourceComposite(IDataSourceModifier modifier) {
		super();
		this.mModifier = modifier;
	}
		
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Every text edit asks the owning modifier to validate the whole UI again.
		doValidation();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#validateEntries()
	 */
	public boolean validateEntries()
	{
		// By default every entry is accepted. Subclasses add their own checks.
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		//do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// A selection triggers the same full validation as a text edit.
		doValidation();
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#updateDataSource(com.lanronia.change.dt.emf.model.shared.dt.IDataSource)
	 */
	public void updateDataSource(IDataSource attribute) {
	}
	
	public void doValidation() {
		if (mModifier != null)
			mModifier.validateUI();
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#addListeners()
	 */
	public void addListeners() {
	}

	/**
	 * Create a list to hold the composites that are dependent 
	 * on the data source generated from this composite.
	 */
	private ArrayList<AbstractDataSourceComposite> dependentComposites = new ArrayList<AbstractDataSourceComposite>();
	
	/**
	 * Add the passed in composite as a dependent composite.
	 * @param comp
	 */
	public void addDependentComposite(AbstractDataSourceComposite comp) {
		// Composites are kept in the order added. Nulls and duplicates are not filtered out.
		dependentComposites.add(comp);
	}

	/**
	 * Returns the Array of dependent composites.
	 * @return
	 */
	public AbstractDataSourceComposite[] getDependentComposites() {
		// Builds a new array on each call, so callers cannot change the internal list through it.
		return dependentComposites.toArray(new AbstractDataSourceComposite[0]);
	}

	/**
	 * Visit the DataSourceComposite.
	 * This implementation is empty, but subclasses should override the method if necessary.
	 */
	public void visitComposite() {
	}

}
