/*
 * Supplies the editor's default UI pieces: three source links for adding datasources, archive
 * versions and nested standards, one viewer contribution, no extra form pages, and icons chosen by
 * a source's class name. Everything is built once in the constructor and then handed out by the
 * getters, so each instance holds its own links and contribution.
 */
package com.lanronia.change.config.standard.editor.descriptors;

import com.lanronia.change.config.standard.editor.ConfigurationStandardImageRegistry;
import com.lanronia.change.config.standard.editor.EditorSourceLink;
import com.lanronia.change.config.standard.editor.IStandardViewerContribution;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.view.DefaultConfigurationViewerContribution;
import com.lanronia.change.config.ui.sourceselector.ConfigStandardSourceSelector;
import com.lanronia.change.config.ui.sourceselector.StandardArchiveVersionSelector;
import com.lanronia.change.systemwizard.sourceselector.CommonMultipleDatasourceSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Default class for providing UI descriptor data such as page contributions and viewer contributions
 * for configuration standard editors
 * 
 *
 */
public class DefaultStandardViewDescriptor implements IStandardViewDescriptor{


	/**
	 * Keyed by fully qualified selector class name; getIcon looks up the runtime class name of a
	 * source here.
	 */
	private Map<String,ImageDescriptor> classToDescriptorMap = null;
	private IStandardViewerContribution contribution = null;
	private List<EditorSourceLink> sourceLinks = null;
	
	public DefaultStandardViewDescriptor() {
		createViewerContributions();
	}

	/**
	 * Each selector class is registered twice with the same icon constant: once in the
	 * name-to-icon map for getIcon, and once as a link with its own selector instance and label.
	 * The two stay in step only if both calls are edited together.
	 */
	private void createViewerContributions(){
		this.classToDescriptorMap = new HashMap<String,ImageDescriptor>();
		this.sourceLinks = new ArrayList<EditorSourceLink>();
		this.classToDescriptorMap.put(
				CommonMultipleDatasourceSelector.class.getName(),
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_DATASOURCE));
		this.sourceLinks.add(new EditorSourceLink(
				new CommonMultipleDatasourceSelector(),
				Messages.DefaultStandardViewDescriptor_DatasourceName,
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_DATASOURCE)));
		this.classToDescriptorMap.put(
				StandardArchiveVersionSelector.class.getName(),
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_ARCHIVE_VERSION));
		this.sourceLinks.add(new EditorSourceLink(
				new StandardArchiveVersionSelector(),
				Messages.DefaultStandardViewDescriptor_ArchiveVersionName,
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_ARCHIVE_VERSION)));
		this.classToDescriptorMap.put(
				ConfigStandardSourceSelector.class.getName(),
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_STANDARD));
		this.sourceLinks.add(new EditorSourceLink(
				new ConfigStandardSourceSelector(),
				Messages.StandardName,
				ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_STANDARD)));
	
		this.contribution = new DefaultConfigurationViewerContribution();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<IFormPage> getPageContributions() {
		// A new empty list on each call, so this descriptor adds no pages.
		return new ArrayList<IFormPage>();
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getIcon(IStandardSource source){
		Assert.isNotNull(source);
		// The class name must match exactly, so a subclass of a registered selector has a
		// different name, gets no icon, and null is returned.
		ImageDescriptor descriptor = classToDescriptorMap.get(source.getClass().getName());
		if (descriptor != null){
			// createImage builds a new SWT Image on every call; the caller owns it and must
			// dispose it.
			return descriptor.createImage();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IStandardViewerContribution getViewerContribution() {
		return contribution;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<EditorSourceLink> getSourceLinks() {
		// Returns the internal list itself, so changes a caller makes are seen by later callers.
		return sourceLinks;
	}
}
