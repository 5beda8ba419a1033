/*
 * Feeds a JasperReports report one row per archived property of a version, in comparator order.
 * The constructor copies and sorts the properties once. next() advances to the next property, and
 * getFieldValue reads from the property that next() last selected.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchivePropertyComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

class ArchiveExportDatasource implements JRDataSource {

	private ConfigurationArchiveJobVersion version;

	/**
	 * A sorted copy, so sorting never reorders the model's own list.
	 */
	private ArrayList<ArchiveConfigurationProperty> propList = null;

	private Iterator<ArchiveConfigurationProperty> iterator;
	
	/**
	 * Null until the first successful next(), so getFieldValue is valid only after next() has
	 * returned true.
	 */
	private ArchiveConfigurationProperty auxProperty = null;
	

	public ArchiveExportDatasource(ConfigurationArchiveJobVersion version) {
		this.version = version;
		this.propList = new ArrayList<ArchiveConfigurationProperty>(
				this.version
						.getChangeJobResultDetail()
						.getConfigurationPropertyArchive().getArchiveProperties());
		Collections.sort(this.propList, new ArchivePropertyComparator());
		this.iterator = this.propList.iterator();
	}

	public Object getFieldValue(JRField jrField) throws JRException {
		// Field names must be numeric: "0" yields the property name, "1" yields the value, and any
		// other number yields null. A non-numeric name throws NumberFormatException.
		Integer field = Integer.parseInt(jrField.getName()); 
		if(field == 0)
			return auxProperty.getPropertyName();
		else if(field == 1)
			return auxProperty.getValue();
		else return null;
	}

	public boolean next() throws JRException {
		if (this.iterator.hasNext()) {
			auxProperty = this.iterator.next();
			return true;
		} else
			return false;
	}

	public ConfigurationArchiveJobVersion getVersion() {
		return this.version;
	}

}
