package com.lanronia.change.schema.emf.jobs.model.archive.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * The DDL Extraction job result. It holds the directory used for the
 * job's output, along with the version number and date of the extraction.
 *
 */
public interface SchemaArchiveVersion extends ChangeJobResult<SchemaArchiveVersionDetail>, IErrorContainer {

	public abstract Date getCreateDate();

	public abstract void setCreateDate(Date value);

	public abstract Integer getVersionNumber();

	public abstract void setVersionNumber(Integer value);

	public abstract String getDDLExtractDirectory();

	public abstract void setDDLExtractDirectory(String value);

	/**
	 * Errors are grouped per object type. unsetErrors and isSetErrors track whether the map was
	 * set at all, which is separate from it being empty.
	 */
	@Override
	EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> getErrors();

	void unsetErrors();

	boolean isSetErrors();

}
