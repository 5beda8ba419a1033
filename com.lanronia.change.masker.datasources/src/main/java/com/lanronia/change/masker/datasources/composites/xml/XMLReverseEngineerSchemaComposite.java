package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.model.xmleditor.XMLViewer;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * this class provides the text area where XML schema text can be edited for
 * Reverse Engineering the XML Editor with the help of the schema.
 * 
 */
public class XMLReverseEngineerSchemaComposite extends
		AbstractDataSourceComposite {

	/**
	 * Created in createComposite; setSchemaText and getSchemaText fail with NullPointerException
	 * before that.
	 */
	private XMLViewer schemaViewer = null;

	public XMLReverseEngineerSchemaComposite(IDataSourceModifier modifier) {
		super(modifier);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #createComposite(org.eclipse.swt.widgets.Composite)
	 */
	public Composite createComposite(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;

		composite.setLayoutData(gd);

		Label lblName = new Label(composite, SWT.LEFT);
		lblName.setText("XML Schema:");

		// This layout data goes to the viewer so it fills the space left below the label.
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;

		CompositeRuler ruler = new CompositeRuler();
		schemaViewer = new XMLViewer(composite, ruler, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);

		schemaViewer.getControl().setLayoutData(gd);
		schemaViewer.setEditable(true);

		return composite;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		super.modifyText(e);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		super.widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite
	 * #validateEntries()
	 */
	public boolean validateEntries() {
		// Schema text is optional, so the page is always valid.
		return true;
	}

	/**
	 * Sets the Schema text shown in the text area; null is ignored.
	 * 
	 * @param schemaText the schema text.
	 */
	public void setSchemaText(String schemaText) {
		if (schemaText != null) {
			schemaViewer.setDocumentContent(schemaText);
		}
	}

	/**
	 * Get the Schema text present in the text area.
	 * 
	 * @return text
	 */
	public String getSchemaText() {
		return schemaViewer.getDocumentContent();
	}

	/**
	 * Initializes the widgets with the parameter values.
	 * 
	 * @param datasource the datasource.
	 */
	public void initComposite(IDataSource datasource) {
		EMap<String, String> props = datasource.getProperties();
		if (props != null) {
			// A missing key yields null, which setSchemaText ignores, keeping the current viewer
			// content.
			setSchemaText(props.get("XML_DATA_SCHEMAS"));
		}
	}

	/**
	 * Update the datasource with the changed values.
	 * 
	 * @param datasource IDataSource.
	 */
	public void updateDataSource(IDataSource datasource) {
		EMap<String, String> props = datasource.getProperties();
		// Always overwrites the stored value, even with empty text. Unlike initComposite, this
		// assumes the property map is not null.
		props.put("XML_DATA_SCHEMAS", getSchemaText());
	}
}
