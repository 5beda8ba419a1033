/*
 * Supplies icons and labels for the masker explorer tree by testing each element against a fixed
 * chain of node types. getImage and getText are independent if/else chains, and the first type
 * that matches decides the result. Group nodes get a fixed folder icon and a fixed English
 * caption. Item nodes take their label from their own getName. An element that matches no case
 * yields null from either method.
 */
package com.lanronia.change.masker.ui.explorer.provider;

import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.explorer.model.FlatFileExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.FlatfilesExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.MaskingRuleExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.MaskingRulesExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.OtherDatasourceExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.OtherDatasourceExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.XMLFileExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.XMLFilesExplorerGroupNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider whose results depend only on the element's runtime type; it keeps no state.
 */
public class PublishedDatasourcesLabelProvider extends LabelProvider {
	public PublishedDatasourcesLabelProvider() {
	}

	/**
	 * Has no case for OtherDatasourceExplorerNode, FlatFileExplorerNode or XMLFileExplorerNode, so
	 * those items show text but no icon.
	 */
	public Image getImage(Object element) {
		if (element instanceof PublishedDatasourceExplorerGroupNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_DATASOURCES_FOLDER);
		} else if (element instanceof OtherDatasourceExplorerGroupNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_OTHER_DATASOURCE_FOLDER);
		} else if (element instanceof SelectionListExplorerGroupNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_SELECTIONLIST_FOLDER);
		} else if (element instanceof PublishedDatasourceExplorerNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_DATASOURCE_ITEM);
		} else if (element instanceof SelectionListExplorerNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_SELECTIONLIST_ITEM);
		} else if (element instanceof MaskingRulesExplorerGroupNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_OBFUSCATIONRULES_FOLDER);
		} else if (element instanceof MaskingRuleExplorerNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_RULE);
		} else if (element instanceof XMLFilesExplorerGroupNode) {
			// The XML and flat-file groups use source icons rather than the folder icons used by
			// the other groups.
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_XMLSource);
		}
		else if (element instanceof FlatfilesExplorerGroupNode) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_FFSource);
		}
		// A null image means the viewer draws no icon for the element.
		return null;
	}

	/**
	 * Returns null for unmatched types rather than falling back to the base LabelProvider's
	 * toString text.
	 */
	public String getText(Object element) {
		if (element instanceof PublishedDatasourceExplorerGroupNode) {
			// Group captions are hard-coded here and are not read from the node objects.
			return "Masked Data Sources";
		}else if (element instanceof OtherDatasourceExplorerGroupNode) {
			return "Other Data Sources";
		} else if (element instanceof SelectionListExplorerGroupNode) {
			return "Selection Lists";
		} else if (element instanceof MaskingRulesExplorerGroupNode) {
			return "Obfuscation Rules";
		} else if (element instanceof XMLFilesExplorerGroupNode) {
			return "XML Sources";
		} else if (element instanceof FlatfilesExplorerGroupNode) {
			return "Flat File Sources";
		} else if (element instanceof OtherDatasourceExplorerNode) {
			return ((OtherDatasourceExplorerNode)element).getName();
		} else if (element instanceof FlatFileExplorerNode) {
			return ((FlatFileExplorerNode)element).getName();
		} else if (element instanceof XMLFileExplorerNode) {
			return ((XMLFileExplorerNode)element).getName();
		} else if (element instanceof PublishedDatasourceExplorerNode) {
			return ((PublishedDatasourceExplorerNode)element).getName();
		} else if (element instanceof SelectionListExplorerNode) {
			return ((SelectionListExplorerNode)element).getName();
		}else if (element instanceof MaskingRuleExplorerNode) {
			return ((MaskingRuleExplorerNode)element).getName();
		}
		return null;
	}
	
}
