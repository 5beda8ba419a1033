package com.lanronia.change.common.editor.page;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorFlowValidator;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.forms.editor.IFormPage;

/**
 * The default validator implementation. Provides the following editor flow rules:
 * <ul>
 *   <li>A job must have a source and at least one target before a user can
 *       proceed to any page other than the overview page.</li>
 *   <li>The mapping page is unavailable when the source and all targets are
 *       Interbase or Firebird.</li>
 * </ul>
 *
 */
public class DefaultEditorFlowValidator implements IChangeEditorFlowValidator {
	
	/** The overview page ID */
	public static final String OVERVIEW_PAGE_ID = "com.lanronia.change.common.editor.OverviewPage"; //$NON-NLS-1$
	
	/** The schema migration editor mapping page ID */
	public static final String SCHEMA_COMPARISON_MAPPING_PAGE_ID = "com.lanronia.change.schema.migration.editor.mapping.SchemaMappingPage"; //$NON-NLS-1$

	
	/**
	 * Every check that fails adds its message. An empty list means the move is allowed.
	 */
	@Override
	public List<String> validate(ChangeEditor editor, IFormPage oldPage, IFormPage newPage) {

		List<String> errors = new ArrayList<String>();
		
		/** First validation check, proceeding to any page other than the Overview page requires a source and at least one target */
		if (oldPage != null && newPage != null && !newPage.getId().equals(OVERVIEW_PAGE_ID)) {
			
			// This check is skipped when there is no previous page, and going to the overview page
			// is never blocked.
			ChangeJob changeJob = editor.getChangeJob();
			
			ChangeJobItem<?> source = changeJob.getSourceItem();
			List<ChangeJobItem<?>> target = changeJob.getTargetItems();
			
			if (source == null) {
				errors.add(getSourceMessage());
			}
			// A null target list and an empty one both count as missing targets.
			if (target == null || target.isEmpty()) {
				errors.add(getTargetMessage());
			}
		}		
	
		 /** Second validation check, proceeding to the Mapping Page is refused when the source and all targets are Interbase/Firebird */
        if(newPage != null && newPage.getId().equals(SCHEMA_COMPARISON_MAPPING_PAGE_ID)) {
			
        	// Unlike the first check, this runs even when there is no previous page.
        	ChangeJob changeJob = editor.getChangeJob();
			
			ChangeJobItem<?> source = changeJob.getSourceItem();
			List<ChangeJobItem<?>> targets = changeJob.getTargetItems();
        	
			
	        // A missing source makes this false, so the mapping page is not blocked.
	        if(isServerInterbaseOrFirebird(source) && areAllTargetsInterbaseOrFirebird(targets)) {
				errors.add(Messages.DefaultEditorFlowValidator_MappingPageUnavailable);
        	}
        }
        
		return errors;
	}
	
	/**
	 * Checks server types in the list. Returns true if all server types are Interbase or Firebird, else false.
	 * @param targets
	 * @return
	 */
	private boolean areAllTargetsInterbaseOrFirebird(List<ChangeJobItem<?>> targets) {
		
		// A null list gives false. An empty list gives true, so an Interbase or Firebird source
		// with no targets still blocks mapping.
		if (targets != null) {
			for (ChangeJobItem<?> target : targets) {
				if (!isServerInterbaseOrFirebird(target)) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true if the server type is Interbase or Firebird, otherwise false. [Interbase|Firebird]
	 * @param target ChangeJobItem
	 * @return true if the server type is Interbase or Firebird, otherwise false. [Interbase|Firebird]
	 */
	private boolean isServerInterbaseOrFirebird(ChangeJobItem target) {
		
		if (target != null) {
			// The item is assumed to adapt to a non-null ServerIdentifier.
			EnumServerType serverType = ((ServerIdentifier) target.adapt(ServerIdentifier.class)).getServerType();
	
			if ((serverType == EnumServerType.INTERBASE || serverType == EnumServerType.FIREBIRD)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Gets the message indicating that a source is missing.
	 *
	 * @return the missing source message
	 */
	protected String getSourceMessage() {
		// The item type's toString fills the placeholder in the shared message.
		return MessageFormat.format(Messages.DefaultEditorFlowValidator_DatasourceMissingMsg, EnumItemType.SOURCE);
	}


	/**
	 * Gets the message indicating that a target is missing.
	 *
	 * @return the missing target message
	 */
	protected String getTargetMessage() {
		return MessageFormat.format(Messages.DefaultEditorFlowValidator_DatasourceMissingMsg, EnumItemType.TARGET);
	}
}
