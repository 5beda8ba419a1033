/*
 * Supplies the rows of one rule editor table from a MaskingRule. The table kind is fixed at
 * construction by a key: "ValidDataType" gives the data type strings, "ValidOptions" the option
 * strings, and "ValidParameters" the RuleParameter objects. The viewer's input argument is
 * ignored, so rows always come from the model held here.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provide table content for the masking rule editor.
 */
public class DataTypeTableContentProvider implements
		IStructuredContentProvider {
	private MaskingRule model = null;
	private String type = null;

	/**
	 * 
	 * @param model
	 * @param providerType
	 */
	public DataTypeTableContentProvider(MaskingRule model, String providerType) {
		super();
		// This is checked only when assertions are enabled; otherwise a null model is accepted and
		// getElements yields no rows.
		assert model != null;
		this.model = model;
		this.type = providerType;
	}

	public Object[] getElements(Object inputElement) {
		if (model != null) {
			// A null or unknown key matches none of the branches and falls through to the empty
			// array.
			if ("ValidDataType".equals(type)) {
				Collection<String> sources = model.getValidDataTypes();
				if (sources != null) {
					return sources.toArray();
				}
			}
			else if ("ValidOptions".equals(type)) {
				Collection<String> sources = model.getValidOptions();
				if (sources != null) {
					return sources.toArray();
				}
			}
			else if ("ValidParameters".equals(type)) {
				Collection<RuleParameter> sources = model.getParameters();
				if (sources != null) {
					return sources.toArray();
				}
			}
		}
		
		// An empty array rather than null lets the viewer draw an empty table when the model is
		// gone, the key is unknown or a collection is null.
		return new Object[0];
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
		// Once the reference is dropped, any further getElements call returns no rows.
		this.model = null;
	}
}
