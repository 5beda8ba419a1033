/*
 * Combo cell editor preset with every MaskingRuleType value and labelled by getName; it drops the
 * none entry, so the combo index equals the item index.
 */
package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

public class MaskingRuleCellEditorCombo extends ChangeCellEditorCombo<MaskingRuleType> {
	
	public MaskingRuleCellEditorCombo(){
		this.setItems(MaskingRuleType.values());
	}

	@Override
	protected String getName(MaskingRuleType item) {
		return item.getName();
	}
	
	@Override
	protected boolean shouldAddNoneItem(){
		return false;
	}

}
