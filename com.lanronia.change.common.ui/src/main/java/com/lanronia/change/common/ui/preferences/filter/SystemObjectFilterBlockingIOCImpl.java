/*
 * Reports a filter template as blocked only when it is a system-object filter and the current
 * edition does not allow archiving and comparing system schema objects; every other case returns
 * false.
 */
package com.lanronia.change.common.ui.preferences.filter;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.model.ETFilterTemplateModel;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.validation.IFilterBlockingIOC;

public class SystemObjectFilterBlockingIOCImpl implements IFilterBlockingIOC
{
	@Override
	public boolean enableFilterBlocking(ETFilterTemplateModel filterTemplateModel) 
	{
		if (!filterTemplateModel.isSystemObjectFilter())
		{
			return false;
		}
		
		if (EditionManager.isAllowed(EFeature.ARCHIVE_AND_COMPARE_SYSTEM_SCHEMA_OBJECTS))
		{
			return false;
		}
		
		return true;
	}
}
