/*
 * Maps a model class to the editor's default model and source wrappers. createStandardModel always
 * builds a DefaultConfigStandardModel, and createStandardSource picks a source implementation from
 * the type it is given. A type matches a branch when it is the listed class itself or directly
 * declares that class as an interface.
 */
package com.lanronia.change.config.standard.editor.descriptors;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.DefaultArchiveJobStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.DefaultArchiveJobVersionStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.DefaultConfigStandardModel;
import com.lanronia.change.config.standard.editor.model.impl.DefaultDatasourceStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.DefaultNestedStandardSource;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * The default model descriptor for creating default models and sources
 * 
 * 
 */
class DefaultStandardModelDescriptor implements IStandardModelDescriptor {

	/**
	 * {@inheritDoc}
	 */
	public IStandardModel createStandardModel() {
		return new DefaultConfigStandardModel();
	}

	/**
	 * {@inheritDoc}
	 */
	public IStandardSource createStandardSource(Class<?> baseType) {
		// Branches are tried in order and the first match wins, so a type implementing both
		// ServerIdentifier and ConfigurationArchiveJob gets a datasource source.
		if (baseType == ServerIdentifier.class || contains(baseType, ServerIdentifier.class)){
			return new DefaultDatasourceStandardSource();
		}
		else if (baseType == ConfigurationArchiveJob.class || contains(baseType,ConfigurationArchiveJob.class)){
			return new DefaultArchiveJobStandardSource();
		}
		else if (baseType == ConfigurationArchiveJobVersion.class || contains(baseType,ConfigurationArchiveJobVersion.class)){
			return new DefaultArchiveJobVersionStandardSource();
		}
		else if (baseType == ConfigurationStandard.class || contains(baseType,ConfigurationStandard.class)){
			return new DefaultNestedStandardSource();
		}
		// A type matching none of the four classes yields null, so callers must handle a missing
		// source.
		return null;
	}

	/**
	 * Checks only the interfaces declared directly on the class; interfaces inherited from a
	 * superclass or from a superinterface are not found.
	 */
	private boolean contains(Class<?> from, Class<?> instanceOf){
		Class<?>[] intfs = from.getInterfaces();
		
		if (intfs != null){
			for (Class<?> intf : intfs) {
				if (intf == instanceOf){
					return true;
				}
			}
		}
		return false;
	}
}
