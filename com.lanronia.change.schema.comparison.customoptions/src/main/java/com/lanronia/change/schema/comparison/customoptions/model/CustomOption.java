/*
 * Declares the option model type: an inherited legacy option extended with a server type code, a
 * description, a project name and a list of properties.
 */
package com.lanronia.change.schema.comparison.customoptions.model;

import com.lanronia.change.common.jobs.model.options.LegacyOption;

import org.eclipse.emf.common.util.EList;

public interface CustomOption extends LegacyOption {
	int getServerType();

	void setServerType(int value);

	String getDescription();

	void setDescription(String value);

	EList<CustomOptionProperty> getProperties();

	String getProject();

	void setProject(String value);

}
