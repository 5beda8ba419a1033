/*
 * Holds one importable custom option. The name and parent are fixed by the constructor, while the
 * wrapped option object, image and project stay null until a manager sets them.
 */
package com.lanronia.change.common.options.ui.importer.model;

import org.eclipse.swt.graphics.Image;

/**
 * Base class corresponding to the custom option
 * 
 */
public class BaseImportableCustomOptionInfo implements IImportableCustomOptionInfo
{
	private String name;
	private Image image;
	private String project;
	/**
	 * Opaque payload that this class never inspects, so its real type is agreed only between the
	 * manager that sets it and the code that reads it.
	 */
	private Object customOption;
	private IImportableCustomOptionInfoContainer parent;

	/**
	 * Constructor
	 */
	public BaseImportableCustomOptionInfo(String name, IImportableCustomOptionInfoContainer parent)
	{
		this.name = name;
		this.parent = parent;

	}

	@Override
	public IImportableCustomOptionInfoContainer getParent()
	{
		return parent;
	}

	@Override
	public Object getCustomOption()
	{
		return customOption;
	}

	@Override
	public Image getImage()
	{
		return image;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getProject()
	{
		return project;
	}

	@Override
	public void setCustomOption(Object customOption)
	{
		this.customOption = customOption;
	}

	@Override
	public void setImage(Image image)
	{
		this.image = image;
	}

	@Override
	public void setProject(String project)
	{
		this.project = project;
	}
}
