/*
 * Turns an archive job version into CSV rows with a small state machine. Each next() call emits
 * one row and moves the state on. The rows come in this order: an overview row, a source row, then
 * either a header followed by one row per sorted property, or a single no-result row. For example,
 * two properties give five rows (overview, source, header, prop1, prop2), and zero properties give
 * three rows (overview, source, no-result). The object is its own Iterator, so it can be walked
 * only once.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchivePropertyComparator;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

class ArchiveIterator implements Iterable<CSVRow>, Iterator<CSVRow>
{

	private ConfigurationArchiveJobVersion archiveVersion;
	/**
	 * Iterates a sorted copy of the properties. doSource and doProperty both consult it to choose
	 * the next state.
	 */
	private final Iterator<ArchiveConfigurationProperty> propIt;

	/**
	 * Order of states: Overview, Source, then Header and Property, or Detail, and finally End.
	 * Only End makes hasNext false.
	 */
	private State state = State.Overview;

	ArchiveIterator(ConfigurationArchiveJobVersion archiveVersion)
	{
		this.archiveVersion = archiveVersion;

		// The properties are copied before sorting, so the model's EList keeps its own order.
		EList<ArchiveConfigurationProperty> properties = archiveVersion.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties();
		Comparator<ArchiveConfigurationProperty> comparator = new ArchivePropertyComparator();
		List<ArchiveConfigurationProperty> sortedProperties = new ArrayList<ArchiveConfigurationProperty>();
		sortedProperties.addAll(properties);
		Collections.sort(sortedProperties, comparator);
		this.propIt = sortedProperties.iterator();
	}
	
	@Override
	public Iterator<CSVRow> iterator()
	{
		// Returns this rather than a fresh iterator, so a second for-each over the same object
		// resumes from the current state instead of restarting.
		return this;
	}

	@Override
	public boolean hasNext()
	{
		switch (state)
		{
			case End:
				return false;
			default:
				return true;
		}
	}

	@Override
	public CSVRow next()
	{
		switch (state)
		{
			case Overview:
				return doOverview();

			case Source:
				return doSource();

			case Header:
				return doHeader();

			case Detail:
				return doDetail();

			case Property:
				return doProperty();
				
		}
		// Reached only in the End state, so calling next() after hasNext() is false returns null
		// rather than throwing.
		return null;
	}

	private CSVRow doOverview()
	{
		CSVRow row = new CSVRow();
		// Long date with short time, in the default locale.
		String time = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(archiveVersion.getRunDate());
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_JobName, new Object[] { archiveVersion.getConfigArchiveJob().getName() }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_Project, new Object[] { archiveVersion.getConfigArchiveJob().getProject() }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_Host, new Object[] { JasperExporter.getHostName() }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_StartTime, new Object[] { time }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_ElapsedTime, new Object[] { TimeFormat.formatElapsed(archiveVersion.getRunElapsedTime())} ));
		this.state = State.Source;
		return row;
	}

	private CSVRow doSource()
	{
		CSVRow row = new CSVRow();
		
		// The source item is adapted to a ServerIdentifier, which supplies the alias, platform,
		// port and user cells.
		ServerIdentifier source = (ServerIdentifier)archiveVersion.getConfigArchiveJob().getSourceItem().adapt(ServerIdentifier.class);
		
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_SourceName, new Object[] { source.getAlias() }));
		// The platform message takes two arguments: the server type and the server version.
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_Platform, new Object[] { source.getServerType(), source.getServerVersion() }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_Port, new Object[] { source.getPort() }));
		row.addValue(MessageFormat.format(Messages.ArchiveIterator_User, new Object[] { source.getUserName() }));

		// An empty property list skips the header and goes to the single no-result row.
		if(propIt.hasNext())
		{
			this.state = State.Header;
		}
		else
		{
			this.state = State.Detail;
		}
		
		return row;
	}


	private CSVRow doDetail()
	{
		CSVRow row = new CSVRow();
		row.addValue(Messages.ArchiveIterator_NoResult);
		this.state = State.End;
		return row;
	}

	private CSVRow doHeader()
	{
		CSVRow row = new CSVRow();
		row.addValue(Messages.ArchiveIterator_Property);
		row.addValue(Messages.ArchiveIterator_Value);
		this.state = State.Property;
		return row;
	}

	private CSVRow doProperty()
	{
		CSVRow row = new CSVRow();
		// The call that takes the last property ends iteration. Each
		// property row holds name, value and description, with null written as "".
		if(propIt.hasNext())
		{
			ArchiveConfigurationProperty prop = propIt.next();
			row = new CSVRow();
			row.addValue(prop.getPropertyName());
			row.addValue(prop.getValue() == null ? "" : prop.getValue());
			row.addValue(prop.getDescription() == null ? "" : prop.getDescription());
			this.state = propIt.hasNext() ? State.Property : State.End;
		}
		else
		{
			this.state = State.End;
		}
		
		return row;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * End is terminal; no method moves the state out of it.
	 */
	private enum State
	{
		Overview, Source, Header, Detail, Property, End
	}

}
