/*
 * Maps each enum constant to an icon file under icons/ in a plugin bundle, then reads the images
 * back by the constant's name. Lookups go to the registry returned by the activator's
 * getImageRegistry, so they find only what initializeRegistry put into that registry. Only
 * descriptors are stored at registration, and the registry builds each image the first time it is
 * requested. Keys are the constants' names, because toString is not overridden, so registration
 * and lookup match by name.
 */
package com.lanronia.change.masker.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Each constant names one icon, and every constant has a registration line in initializeRegistry.
 * A new constant also needs a file name added there, or its lookups return null.
 */
public enum MaskerUIImageRegistry
{
	ICON_MASKED_KEY,
	ICON_MASKED_COLUMN,
	ICON_MASKED_TABLE,
	ICON_KEY,
	ICON_COLUMN,
	ICON_TABLE,
	ICON_RULE,
	ICON_PKEY,
	ICON_FKEY,
	ICON_UKEY,
	ICON_CHECK,
	ICON_FOLDER,
	ICON_KEYCOL,
	ICON_MASKED_DATASOURCES_FOLDER,
	ICON_MASKED_DATASOURCE_ITEM,
	ICON_OBFUSCATIONRULES_FOLDER,
	ICON_OTHER_DATASOURCE_FOLDER,
	ICON_PREVIEW,
	ICON_APPLY_DEFAULT,
	ICON_CLEAR_MASK,
	ICON_CLEAR_WHERE,
	ICON_SELECT_DEPENDENT,
	ICON_MASKER_NODE,
	ICON_TABLE_MASKED,
	ICON_TABLE_UNMASKED,
	ICON_COLUMN_PKEY_UNMASKED,
	ICON_COLUMN_FKEY_UNMASKED,
	ICON_COLUMN_UNMASKED,
	ICON_COLUMN_PKEY_MASKED,
	ICON_COLUMN_FKEY_MASKED,
	ICON_COLUMN_MASKED,
	ICON_RESULTS,
	ICON_EDIT,
	ICON_DELETE,
	ICON_FFSource,
	ICON_XMLSource,
	ICON_SELECTIONLIST_FOLDER,
	ICON_SELECTIONLIST_ITEM;
	
	/**
	 * Bundle-relative folder put in front of every file name; for example "icons/" + "table.gif"
	 * is the path looked up for ICON_TABLE.
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * Registers one descriptor per constant, pairing the constant's name with a file. Files that
	 * cannot be found are skipped silently. ImageRegistry.put throws on a key that is already
	 * present, and registerImage swallows that, so a second call leaves the first descriptors in
	 * place.
	 */
	public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle)
	{
		registerImage(registry, ICON_MASKED_KEY.toString(), "maskedkey.gif", bundle);
		registerImage(registry, ICON_MASKED_COLUMN.toString(), "maskedcolumn.gif", bundle);
		registerImage(registry, ICON_MASKED_TABLE.toString(), "maskedtable.gif", bundle);
		registerImage(registry, ICON_KEY.toString(), "primarykey.gif", bundle);
		registerImage(registry, ICON_COLUMN.toString(), "tablecolumn.gif", bundle);
		registerImage(registry, ICON_TABLE.toString(), "table.gif", bundle);
		registerImage(registry, ICON_RULE.toString(), "ObfuscationRule3.png", bundle);
		registerImage(registry, ICON_PKEY.toString(), "PrimaryKey.png", bundle);
		registerImage(registry, ICON_FKEY.toString(), "ForeignKey.png", bundle);
		registerImage(registry, ICON_UKEY.toString(), "UniqueKey.png", bundle);
		registerImage(registry, ICON_CHECK.toString(), "CheckConstraint.png", bundle);
		registerImage(registry, ICON_FOLDER.toString(), "folder_open_16.gif", bundle);
		registerImage(registry, ICON_KEYCOL.toString(), "column.gif", bundle);
		registerImage(registry, ICON_MASKED_DATASOURCES_FOLDER.toString(), "MaskedDataSourcesFolder.png", bundle);
		registerImage(registry, ICON_MASKED_DATASOURCE_ITEM.toString(), "MaskedDataSourceItem.png", bundle);
		registerImage(registry, ICON_OTHER_DATASOURCE_FOLDER.toString(), "OtherDataSourcesFolder.png", bundle);
		registerImage(registry, ICON_OBFUSCATIONRULES_FOLDER.toString(), "ObfuscationRuleFolder3.png", bundle);
		registerImage(registry, ICON_PREVIEW.toString(), "PreviewAction.png", bundle);
		
		registerImage(registry, ICON_APPLY_DEFAULT.toString(), "ApplyDefaultMaskingRules.png", bundle);
		registerImage(registry, ICON_CLEAR_MASK.toString(), "ClearMaskingRule.png", bundle);
		registerImage(registry, ICON_CLEAR_WHERE.toString(), "ClearWhereClause.png", bundle);
		registerImage(registry, ICON_SELECT_DEPENDENT.toString(), "SelectDependentTables.png", bundle);
		registerImage(registry, ICON_MASKER_NODE.toString(), "DataMaskingNode.png", bundle);
		
		registerImage(registry, ICON_TABLE_MASKED.toString(), "MaskedDataSourceRule.png", bundle);
		registerImage(registry, ICON_TABLE_UNMASKED.toString(), "Table.png", bundle);
		registerImage(registry, ICON_COLUMN_UNMASKED.toString(), "Column.png", bundle);
		registerImage(registry, ICON_COLUMN_MASKED.toString(), "MaskedColumn.png", bundle);
		registerImage(registry, ICON_COLUMN_FKEY_MASKED.toString(), "MaskedForeignKeyColumn.png", bundle);
		registerImage(registry, ICON_COLUMN_FKEY_UNMASKED.toString(), "ForeignKeyColumn.png", bundle);
		registerImage(registry, ICON_COLUMN_PKEY_UNMASKED.toString(), "PrimaryKeyColumn.png", bundle);
		registerImage(registry, ICON_COLUMN_PKEY_MASKED.toString(), "MaskedPrimaryKeyColumn.png", bundle);
		registerImage(registry, ICON_RESULTS.toString(), "PreviewReport.png", bundle);
		registerImage(registry, ICON_EDIT.toString(), "edit.gif", bundle);
		registerImage(registry, ICON_DELETE.toString(), "delete.gif", bundle);
		
		registerImage(registry, ICON_FFSource.toString(), "FlatFileSources.png", bundle);
		registerImage(registry, ICON_XMLSource.toString(), "XMLSources.png", bundle);
		registerImage(registry, ICON_SELECTIONLIST_FOLDER.toString(), "SelectionListFolder.png", bundle);
		registerImage(registry, ICON_SELECTIONLIST_ITEM.toString(), "SelectionList.png", bundle);
		
	}

	private static void registerImage(final ImageRegistry registry, final String key, final String fileName, final Bundle bundle)
	{	
		// Any failure, including a duplicate key, is swallowed so that the remaining icons still
		// get registered.
		try
		{
			IPath path = new Path(GLOBAL_DIR + fileName);
			// With a null override map, FileLocator.find looks for the path in the bundle and
			// returns null when it is absent. A missing icon then just leaves its key
			// unregistered.
			URL url = FileLocator.find(bundle, path, null);
			
			if (url != null)
			{
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		}
		catch (Exception e)
		{
		}
	}
	/**
	 * Returns the image for the constant's name, which the registry creates from the descriptor on
	 * the first request. It returns null when nothing was registered under that name. The registry
	 * owns the image, so callers must not dispose it.
	 */
	public static Image getImage(MaskerUIImageRegistry key)
	{
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
	/**
	 * Returns the stored descriptor without creating an image, or null when the name was never
	 * registered.
	 */
	public static ImageDescriptor getImageDescriptor(MaskerUIImageRegistry key)
	{
		return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());
	}
}
