package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.Collection;
import java.util.EventListener;

/**
 * 
 * <code>IStandardModelListener</code> is a State listener used to handle changes to
 * the standard merge sources. The interface provides three notifications:
 * <dl>
 * <dt><code>standardSourcesChanged</code></dt>
 * <dd>Called when the standard sources of the model change.</dd>
 * <dt><code>standardNameChanged</code></dt>
 * <dd>Called when the name of a standards file is modified</dd>
 * <dt><code>standardObjectChanged</code></dt>
 * <dd>Called when the association to a new ConfigurationStandard is made.</dd>
 * </dl>
 */
public interface IStandardModelListener extends EventListener{

	/**
	 * Receives the model whose sources changed, together with the sources involved.
	 */
	public void standardSourcesChanged(IStandardModel model, Collection<IStandardSource> standardSources);
	
	/**
	 * Gives both the previous name and the new one.
	 */
	public void standardNameChanged(IStandardModel model, String oldName, String newName);
	
	/**
	 * Gives the standard that was replaced and the one now backing the model.
	 */
	public void standardObjectChanged(IStandardModel model, final ConfigurationStandard oldRawStandard, final ConfigurationStandard newRawStandard);
	
}
