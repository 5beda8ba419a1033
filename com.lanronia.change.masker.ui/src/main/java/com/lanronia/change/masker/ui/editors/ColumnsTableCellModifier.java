package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.TableItem;

/**
 * This is the cell modifier for changing the masking rule applied for a column
 * 
 */
public class ColumnsTableCellModifier extends AbstractCellModifier {

	private static final Logger LOG = Logger.getLogger(ColumnsTableCellModifier.class);
	public static final String ID = "ColumnsTableCellModifier";

	private PublishTablePage tablePage = null;
	private PublishedDataSource model;
	private PublishedTableInfo table = null;

	private boolean modifying = false;
	
	public ColumnsTableCellModifier(PublishedDataSource model, PublishTablePage page) {
		super(ID);
		this.model = model;
		this.tablePage = page;
	}

	/**
	 * Check if the row can be edited
	 */
	@Override
	public boolean canModify(Object element, String m_property) {
		boolean isChecked = false;

		if(((MaskedColumnInfo)element).getMColumn().isForeignKey())
			return false;
		
		if(((MaskedColumnInfo) element).getMColumn().isComputed())
			return false;
		
		int nIdFound = -1;
		// Without a selected table this falls back to the model's first table, so the model must
		// then hold at least one table.
		if(table != null)
			nIdFound = findColumn(table.getMColumns(), (MaskedColumnInfo)element, true);
		else
			nIdFound = findColumn(model.getMTables().get(0).getMColumns(), (MaskedColumnInfo)element, true); 

		//check if the column is already associated with a masking type
		//if so, it is no longer modifiable via this method
		if(nIdFound >= 0)
			isChecked = true;
		
		//check if this is the combo box and the column already have a masking rule then it is not modifiable
		if(UIUtil.CellEditorType.COMBO_BOX.toString().equals(m_property) && isChecked == true) {
			return false;
		}

		if(UIUtil.CellEditorType.COMBO_BOX.toString().equals(m_property) && !isChecked && !modifying)
			return true;

		return false;
	}

	/**
	 * Columns are matched by name, and the first match ends the search. With checkMaskingRule set,
	 * a match counts only when the given element has a masking rule. A null list or element
	 * returns -1.
	 */
	private int findColumn (EList<MaskedColumnInfo> tables, MaskedColumnInfo element, boolean checkMaskingRule)
	{
		int retVal = -1;
		
		if(tables == null || element == null)
			return retVal;
		
		for(int i=0; i<tables.size(); i++)
		{
			//match the column names
			if(tables.get(i).getMColumn().getName().equals(element.getMColumn().getName()))
			{
				if(checkMaskingRule)
				{
					if(element.getMMaskingRules() != null)
						retVal = i;
					break;
				}
				else
				{
					retVal = i;
					break;
				}
			}
		}
		
		return retVal;
	}
	
	/**
	 * Returns the position of the column's masking rule in the rule list, or 0 when the column or
	 * rule is not found or a runtime exception occurs.
	 */
	@Override
	public Object getValue(Object element, String property) {
		
		int nIdFound = -1;
		
		if(table != null)
			nIdFound = findColumn(table.getMColumns(), (MaskedColumnInfo)element, false);
		else
			nIdFound = findColumn(model.getMTables().get(0).getMColumns(), (MaskedColumnInfo)element, false); 

		//for a known column, return the index of its masking rule in the combo box
		if (nIdFound >= 0 && UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) {
			Integer retVal = 0;

			//Map Type here to Masking Rule id
			try {
				String val = ((MaskedColumnInfo)element).getMMaskingRules().getMaskingRuleName();
				Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules(false);
				
				if(rules != null)
				{
					MaskingRule rule = MaskerUtils.getMaskingRuleByName(val, rules);
					if(rule != null)
						retVal = rules.indexOf(rule);
				}
			} catch (RuntimeException e) {
			}

			return retVal != null ? retVal : 0;
		}
		
		return 0;
	}

	@Override
	public void modify(Object element, String m_property, Object value) {
		
		if(element == null)
			return;

		// While this flag is set, canModify refuses edits. The finally block resets it even if
		// applying the rule throws.
		modifying = true;
		try
		{
			
			// The viewer passes the TableItem here, not the model element, so the column is read
			// from its data.
			TableItem tableItem = (TableItem) element;
			if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(m_property)) {
				Integer selIndex = (Integer) value;
	
				Object obj = tableItem.getData();
	
				int nIdFound = -1;
				
				if(table != null)
					nIdFound = findColumn(table.getMColumns(), (MaskedColumnInfo)obj, false);
				else
					nIdFound = findColumn(model.getMTables().get(0).getMColumns(), (MaskedColumnInfo)obj, false); 
	
				if(nIdFound >= 0)
				{
					MaskedColumnInfo colInfo = (MaskedColumnInfo) obj;
	
					//First check if this is masked
					//if not then apply the masking rule here and stored against the column
					if(!colInfo.isMasked())
					{
						Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
	
						if(rules != null && selIndex.intValue() >= 0 && rules.size() > selIndex.intValue())
						{
							MaskingRule rule = rules.get(selIndex);
	
							ColumnMaskingRule maskRule = colInfo.getMMaskingRules();
	
							// The existing column rule is reused only when it names the selected
							// rule; otherwise a new one carrying the selected rule's name is
							// created.
							if(rule == null || maskRule == null ||
								!rule.equals(MaskerUtils.getMaskingRule(maskRule.getMaskingRuleName()))) {
								
								maskRule = MaskerFactory.eINSTANCE.createColumnMaskingRule();

								maskRule.setMaskingRuleName(rule.getName());
							}
							
							String colName = null;
							ColumnInfo col = colInfo.getMColumn();
							if(col != null)
								colName = col.getName();

							//Invoke the check and apply of masking rule here on the table page
							tablePage.checkAndApplyMaskingRule(colInfo, rule, colName, maskRule);
						}
					}
				}
	
				// The change is reported for every combo edit, even when no rule was applied.
				fireCellModified(true, UIUtil.CellEditorType.COMBO_BOX);
			}
		}
		finally
		{
			modifying = false;
		}
	}
	

	public void setTableInfo(PublishedTableInfo info)
	{
		this.table = info;
	}
}
