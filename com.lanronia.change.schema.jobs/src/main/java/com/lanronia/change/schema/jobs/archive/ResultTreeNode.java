package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;

/**
 * Tree node for a result node
 */
public class ResultTreeNode extends AbstractResultTreeNode {

	/** dot to search and replace */
	private static final String DOT = "\\.+"; //$NON-NLS-1$
	
	/**
	 * Constructs the ResultTreeNode with the supplied ResultNode
	 * 
	 * @param value ResultNode
	 * @param organizeBy EnumOrganizeBy type
	 */
	public ResultTreeNode(ResultNode value, EnumOrganizeBy organizeBy) {
		super(value, organizeBy);
	}

	/**
	 * @return name (without catalog if necessary)
	 */
	public String getName() {
		// For an INSTANCE with a catalog, the first occurrence of the catalog followed by one or
		// more dots is removed from the displayed name. For example, catalog SALES and name
		// SALES..ORDERS give ORDERS. The catalog is used as a regular expression.
		if (getValue().getNodeType() == EnumResultNodeType.INSTANCE
				&& getValue().getObjectId().getCatalog() != null) {
			
		    String catalog = getValue().getObjectId().getCatalog();
		    return getValue().getName().replaceFirst(catalog + DOT, ""); //$NON-NLS-1$
		    
		} else {
			return getValue().getName();
		}
	}
	
	/**
	 * @return instances count
	 */
	public Integer getTreeCount() {
		// A count is shown only for TYPE folders, and reading it computes the children if needed.
		// Every other node returns null, meaning no count.
		if (getValue().getNodeType() == EnumResultNodeType.TYPE && getChildren() != null) {
			return getChildren().length;
		}
		return null;
	}
}
