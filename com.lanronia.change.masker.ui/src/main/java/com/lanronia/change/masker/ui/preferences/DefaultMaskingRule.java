/*
 * Pairs a data type string with the ColumnMaskingRule to apply to it; the preferences page keeps a
 * list of these and the dialog builds one per OK.
 */
package com.lanronia.change.masker.ui.preferences;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;

public class DefaultMaskingRule {

	private String dataType = null;
	private ColumnMaskingRule maskingRule = null;

	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public ColumnMaskingRule getMaskingRule() {
		return maskingRule;
	}
	public void setMaskingRule(ColumnMaskingRule maskingRule) {
		this.maskingRule = maskingRule;
	}

}
