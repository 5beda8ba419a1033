/*
 * Supplies cell contents for the compliance table. The shared column descriptor turns a column
 * index into a ComplianceColumn, whose value is then read from the row item. Only the compliance
 * level column gets an image, and it gets no text. Every other column shows its value as text and
 * has no image.
 */
package com.lanronia.change.compliance.ui.view;

import com.lanronia.change.compliance.CommonImageRegistry;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceColumn;
import com.lanronia.change.compliance.ui.view.model.impl.ComplianceColumnsDescriptor;
import com.lanronia.change.compliance.ui.view.model.impl.ScoreClassification;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ComplianceViewLabelProvider implements ITableLabelProvider {

	private ComplianceColumnsDescriptor descriptor;
	
	public ComplianceViewLabelProvider(ComplianceColumnsDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Stays null for every column except the compliance level column.
		Image image = null;
		
		ComplianceColumn columnDescr = descriptor
				.getColumn(columnIndex);
		IComplianceViewModelItem item = (IComplianceViewModelItem) element;

		// This column's value is a ScoreClassification. PASS, WARN and FAIL map to their icons,
		// while any other result, or a null score, falls back to the unknown icon.
		if (ComplianceColumn.COMPLIANCE_LEVEL.equals(columnDescr)) {
			ScoreClassification score = (ScoreClassification) columnDescr.getValue(item);
			if (score != null) {
				if (score.getScoreClassificationResult() == ScoreClassification.ScoreClassificationResult.PASS) {
					return CommonImageRegistry.getImage(CommonImageRegistry.IMG_PASS);
				} else if (score.getScoreClassificationResult() == ScoreClassification.ScoreClassificationResult.WARN) {
					return CommonImageRegistry.getImage(CommonImageRegistry.IMG_WARN);
				} else if (score.getScoreClassificationResult() == ScoreClassification.ScoreClassificationResult.FAIL) {
					return CommonImageRegistry.getImage(CommonImageRegistry.IMG_FAIL);
				}
				image = CommonImageRegistry.getImage(CommonImageRegistry.IMG_UNKNOWN);
			} else {
				image = CommonImageRegistry.getImage(CommonImageRegistry.IMG_UNKNOWN);
			}
		}

		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = null;
		
		ComplianceColumn columnDescr = descriptor
				.getColumn(columnIndex);
		IComplianceViewModelItem item = (IComplianceViewModelItem) element;

		if (!ComplianceColumn.COMPLIANCE_LEVEL.equals(columnDescr)) {
			// Values of the other columns must be Strings, or this cast throws.
			text = (String) columnDescr.getValue(item);
		}

		return text;
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means a property update alone never relabels an element; modelChanged
		// refreshes the whole table instead.
		return false;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

}
