/*
 * Supplies the text, icons and font for the publish page's column table, one MaskedColumnInfo per
 * row. Each method maps the column index to a property name through PublishTablePage.COLCOLUMNS,
 * so reordering that array changes what each cell shows. Masked state and key type pick the
 * column-name icon. A column with no masking rule that is neither a foreign key nor computed gets
 * an alert icon, prompt text and italic font in the rule cell, while a foreign key without a rule
 * shows a rule name the parent page supplies. The italic font is created on first need and
 * released in dispose.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class SourceColumnLabelProvider implements ITableLabelProvider, ITableFontProvider {

	/**
	 * Consulted only for the rule name of foreign key columns that have no rule of their own.
	 */
	private PublishTablePage parentPage = null;

	/**
	 * Owned by this provider: built lazily in getFont and freed in dispose.
	 */
	private Font italicFont = null;

	public SourceColumnLabelProvider(PublishTablePage page) {
		parentPage = page;
	}

	/**
	 * Out-of-range indexes match no property, so such cells fall through to the defaults of a null
	 * image, empty text and null font.
	 */
	private static boolean isPropertyColumn(int index, String column) {
		if (index < 0 ||
			index >= PublishTablePage.COLCOLUMNS.length)
			return false;
		return PublishTablePage.COLCOLUMNS[index].equals(column);
	}

    /*
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // Assert.isTrue throws for any other element type, so rows must be MaskedColumnInfo.
        Assert.isTrue(element instanceof MaskedColumnInfo);
        
        if (isPropertyColumn(columnIndex, PublishTablePage.P_ISMASKED)) {
        	if (((MaskedColumnInfo)element).isMasked()) {
	        	Image icon = MaskingRuleImageRegistry
					.getImage(MaskingRuleImageRegistry.ICON_CHECKMARK);
	        	return icon;
        	}
        }else if (isPropertyColumn(columnIndex, PublishTablePage.P_COLUMNNAME)) {
        	boolean masked = ((MaskedColumnInfo)element).isMasked();
        	if (masked) {
        		// The foreign key icon wins when a column is both foreign and primary key.
        		if (((MaskedColumnInfo)element).getMColumn().isForeignKey()) { 
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_FKEY_MASKED);
        		} else if (((MaskedColumnInfo)element).getMColumn().isPrimaryKey()) { 
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_PKEY_MASKED);
        		} else {
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_MASKED);
        		}
			} else {
        		if (((MaskedColumnInfo)element).getMColumn().isForeignKey()) { 
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_FKEY_UNMASKED);
        		} else if (((MaskedColumnInfo)element).getMColumn().isPrimaryKey()) { 
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_PKEY_UNMASKED);
        		} else {
     				return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN_UNMASKED);
        		}
			}
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_MASKINGRULE)) {
        	
	    	MaskedColumnInfo source = (MaskedColumnInfo) element;
			
	    	ColumnMaskingRule rules = source.getMMaskingRules();
			// Alerts only on a rule-less column that is neither foreign key nor computed; getFont
			// applies the same test to choose italics.
			if (rules == null && 
				(!source.getMColumn().isForeignKey() && !source.getMColumn().isComputed())) {
				return MaskingRuleImageRegistry
				.getImage(MaskingRuleImageRegistry.ICON_ALERT);
			}
        }
        
        return null;
    }

    /*
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText
     */
    public String getColumnText(Object element, int columnIndex) {
        Assert.isTrue(element instanceof MaskedColumnInfo);
        
        MaskedColumnInfo source = (MaskedColumnInfo) element;
        
        if (isPropertyColumn(columnIndex, PublishTablePage.P_COLUMNNAME)) {
        	return source.getMColumn().getName();
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_DATATYPE)) {
        	return source.getMColumn().getJDBCType();
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_MASKINGRULE)) {
			ColumnMaskingRule rules = source.getMMaskingRules();
			if (rules != null) {
				MaskingRule rule = MaskerUtils.getMaskingRule(rules
						.getMaskingRuleName());
				// A rule name that MaskerUtils cannot resolve shows the prompt, except for
				// computed or foreign key columns, which show nothing.
				if (rule != null) {
					return rule.getDisplayName();
				}
				else {
					if (!source.getMColumn().isComputed() && !source.getMColumn().isForeignKey())
						return Messages.SelectMaskingRule;
					else
						return "";
				}
			}
			else {
				// With no rule, a foreign key shows the name the parent page derives for it, and a
				// computed column falls through to the empty default.
				if (source.getMColumn().isForeignKey())
				    return parentPage.getMaskingRuleNameFromForeignKeyTable(source);
				else
				if(!source.getMColumn().isComputed())
					return Messages.SelectMaskingRule;
			}
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_ISMASKED)) {
        	// The masked column shows only the checkmark image from getColumnImage and never text.
        	return "";
        }
        
        return "";
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty
     */
    public boolean isLabelProperty(Object element, String property) {
        // Returning false means property-based viewer updates never relabel a row; only a full
        // refresh does.
        return false;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener
     */
    public void addListener(ILabelProviderListener listener) {
        // Listeners are not kept, so this provider never reports label changes.
        return;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener
     */
    public void removeListener(ILabelProviderListener listener) {
        return;
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose
     */
    public void dispose() {
        // release the cached italic font
        if (italicFont != null && !italicFont.isDisposed())
            italicFont.dispose();
        // Cleared so a later getFont call builds a fresh font instead of reusing a disposed one.
        italicFont = null;
    }

	public Font getFont(Object element, int columnIndex) {
		Assert.isTrue(element instanceof MaskedColumnInfo);
        
		MaskedColumnInfo source = (MaskedColumnInfo) element;

        if (isPropertyColumn(columnIndex, PublishTablePage.P_MASKINGRULE)) {
        	
			ColumnMaskingRule rules = source.getMMaskingRules();
			if (rules == null && 
				(!source.getMColumn().isForeignKey() && !source.getMColumn().isComputed())) {
				// Rebuilt when missing or already disposed, then reused for every such cell.
				if (italicFont == null || italicFont.isDisposed())
					italicFont = new Font(Display.getCurrent(), "Tahoma", 8, SWT.ITALIC);
				return italicFont;
			}
        } else if (isPropertyColumn(columnIndex, PublishTablePage.P_ISMASKED)) {
        	
        }
		
		// Any other cell uses the viewer's default font.
		return null;
	}
}
