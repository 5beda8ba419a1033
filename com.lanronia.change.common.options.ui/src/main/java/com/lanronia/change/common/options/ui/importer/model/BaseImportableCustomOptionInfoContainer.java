/*
 * Tree node that groups importable options and child containers under a name and a parent. Both
 * child sets are created on first access as TreeSets ordered by
 * ImportableCustomOptionInfoComparator, so callers can add to the returned set directly. Sets
 * passed to the constructor or the setters replace them as given and keep their own ordering.
 */
package com.lanronia.change.common.options.ui.importer.model;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.graphics.Image;

/**
 * Implementation of the custom option container
 * 
 */
public class BaseImportableCustomOptionInfoContainer implements IImportableCustomOptionInfoContainer
{
	private String name;
	private Image image;
	private IImportableCustomOptionInfoContainer parent;
	/**
	 * May be null when it comes from the constructor; the getter then puts an empty sorted set in
	 * its place.
	 */
	private Set<IImportableCustomOptionInfoContainer> containers;
	private Set<IImportableCustomOptionInfo> customOptions;

	/**
	 * Constructor
	 * 
	 * @param name
	 *            display name of this container
	 * @param parent
	 *            parent container
	 * @param containers
	 *            set of containers to add
	 */
	public BaseImportableCustomOptionInfoContainer(String name, IImportableCustomOptionInfoContainer parent, Set<IImportableCustomOptionInfoContainer> containers)
	{
		this.name = name;
		this.parent = parent;
		this.containers = containers;
	}

	@Override
	public Image getImage()
	{
		return image;
	}

	@Override
	public Set<IImportableCustomOptionInfo> getImportableCustomOptions()
	{
		if (customOptions == null)
		{
			// The comparator sorts by name and breaks name ties by identity. So two distinct
			// options both named "a" are both kept, while adding the same instance twice keeps it
			// once.
			customOptions = new TreeSet<IImportableCustomOptionInfo>(ImportableCustomOptionInfoComparator.instance());
		}
		return customOptions;
	}

	@Override
	public Set<IImportableCustomOptionInfoContainer> getImportableCustomOptionsContainers()
	{
		if (containers == null)
		{
			containers = new TreeSet<IImportableCustomOptionInfoContainer>(ImportableCustomOptionInfoComparator.instance());
		}
		return containers;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public IImportableCustomOptionInfoContainer getParent()
	{
		return parent;
	}

	@Override
	public void setImage(Image image)
	{
		this.image = image;
	}

	@Override
	public void setImportableCustomOptions(Set<IImportableCustomOptionInfo> customOptions)
	{
		this.customOptions = customOptions;
	}

	@Override
	public void setImportableCustomOptionsContainers(Set<IImportableCustomOptionInfoContainer> containers)
	{
		this.containers = containers;
	}

}
