/*
 * Collects one user refinement from SAX start tags: type and scope from the userHints element, the
 * object identifier from objectIdentifier and the owner from owner, and build passes them to the
 * importer as two fixed-order arrays. The userHints start tag has to come before objectIdentifier,
 * because the identifier's schema is read only when the refinement type is already known.
 */
package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;

import org.xml.sax.Attributes;

public class UserHintsSectionBuilder implements ISchemaSectionBuilder {
	
	private String refinementType = null;
	private String refinementScope = null;
	
	private String identifierName = null;
	private String identifierCatalog = null;
	private String identifierSchema = null;
	private String identifierType = null;
	
	private String ownerName = null;
	private String ownerType = null;

	/**
	 * {@inheritDoc}
	 */
	public void process(final String name, final Attributes attr) {
		if (name.equals("userHints")) { //$NON-NLS-1$
			processRefinementValues(attr);
		} else if (name.equals("objectIdentifier")) { //$NON-NLS-1$
			processIdentifierValues(attr);
		} else if (name.equals("owner")) { //$NON-NLS-1$
			ownerName = attr.getValue("name"); //$NON-NLS-1$
			ownerType = attr.getValue("type"); //$NON-NLS-1$
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void processText(String text) {
		// not used
	}
	
	/**
	 * Processes a refinement block.
	 * 
	 * @param attr
	 * 			the attributes
	 */
	private void processRefinementValues(final Attributes attr) {
		refinementType = attr.getValue("type"); //$NON-NLS-1$
		
		if (refinementType != null && refinementType.length() > 0) {
			final EnumRefinementType type = EnumRefinementType.get(refinementType);
			
			// Object-instance refinements always get scope ALL, whatever their scope attribute;
			// when the type is missing or empty neither branch runs and the scope is not set.
			if (type == EnumRefinementType.OBJECTINSTANCE) {
				refinementScope = EnumRefinementScope.ALL.getName();
			} else {
				refinementScope = attr.getValue("scope"); //$NON-NLS-1$				
			}
		}
	}
	
	/**
	 * Processes an identifier block
	 * 
	 * @param attr
	 * 			the attributes
	 */
	private void processIdentifierValues(final Attributes attr) {
		identifierName = attr.getValue("name"); //$NON-NLS-1$
		
		identifierCatalog = attr.getValue("catalog"); //$NON-NLS-1$

		identifierType = attr.getValue("type"); //$NON-NLS-1$				

		if (identifierType != null && identifierType.length() > 0) {
			// Types are upper-cased with spaces removed, so "Stored Procedure" becomes
			// "STOREDPROCEDURE".
			identifierType = identifierType.toUpperCase();
			if (identifierType.contains(" ")) { //$NON-NLS-1$
				identifierType = identifierType.replace(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The schema is read only when the raw type text equals the OBJECTINSTANCE name exactly;
		// otherwise it keeps its earlier value, null at first.
		if (EnumRefinementType.OBJECTINSTANCE.getName().equals(refinementType)) {
			identifierSchema = attr.getValue("schema"); //$NON-NLS-1$
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isComplete(String name) {
		return name.equals("userHints"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void build(final ISchemaJobImporter importer, final CMImportListener listener) {
		// Array order is name, catalog, type, schema for the identifier and name, type for the
		// owner; fields whose elements never appeared are null.
		importer.createUserRefinement(
				refinementType, 
				refinementScope, 
				new String[] {identifierName, identifierCatalog, identifierType , identifierSchema},
				new String[] {ownerName, ownerType});
	}
}
