/*
 * Base for workers that guess the layout of a sampled text file. The constructor checks the
 * required properties, lets the subclass set up its state, then reads sample rows and passes each
 * one to preProcessLine so the subclass can gather statistics. After that, parseData splits the
 * stored rows into a GuessInfo. The properties map is the caller's own and may be written back, as
 * with the row terminator.
 */
package com.lanronia.change.masker.datasources.model.guess;

import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.dt.shared.io.FileCache;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EMap;

public abstract class AbstractGuessWorker {

	protected EMap<String, String> properties = null;
	protected List<String> rows = new LinkedList<String>();

	protected FileCache sampler;

	public AbstractGuessWorker(FileCache sampler, EMap<String, String> props) throws GuessWorkerException {
		this(sampler, props, 1000);
	}

	/**
	 * Order matters here: initialize must create whatever preProcessLine uses, because both run
	 * inside this super constructor, before any subclass field initializers.
	 */
	public AbstractGuessWorker(FileCache sampler, EMap<String, String> props, int sampleRows) throws GuessWorkerException {
		this.sampler = sampler;
		this.properties = props;
		validateProperties();
		initialize();
		parseRows(sampleRows);
	}

	public GuessInfo parseData() throws GuessWorkerException {
		return parseData(true);
	}

	abstract public GuessInfo parseData(boolean overrideExplicit) throws GuessWorkerException;

	private void parseRows(int maxRows) throws GuessWorkerException {

		try {
			String delim = getProperty("ROWTERMINATOR");

			// With no explicit terminator, the sampler's own is written into the properties in
			// display form; otherwise the sampler is told to split on the configured one.
			if (delim == null) {
				setProperty("ROWTERMINATOR", StringUtil.getDisplayDelimiter(sampler.getRowTerminator()));

			} else {
				sampler.setRowTerminator(delim);
			}

			rows = sampler.readRows(maxRows);

			Iterator<String> ite = rows.iterator();
			while (ite.hasNext()) {
				preProcessLine(ite.next());
			}

		} catch (IOException ioe) {
			throw new GuessWorkerException(ioe);
		}
	}

	public String getRowDelimiter() {
		return sampler.getRowTerminator();
	}

	protected boolean containsMetadata() {
		String metadataInFile = getProperty("METADATA_IN_FILE");
		return (metadataInFile == null) ? false : Boolean.valueOf(metadataInFile).booleanValue();
	}

	protected boolean existsAndNonNull(String key) {
		if (!properties.containsKey(key) || (properties.get(key) == null))
			return false;

		return true;
	}

	protected String getProperty(String key) {
		return properties.get(key);
	}

	/**
	 * Every write passes isModifyableProperty, which allows all keys here; a subclass that refuses
	 * ROWTERMINATOR would make construction fail.
	 */
	protected void setProperty(String key, String value) {
		if (!isModifyableProperty(key, value))
			throw new IllegalArgumentException("Cannot modify property: " +  key);
		
		properties.put(key, value);
	}

	protected boolean isModifyableProperty(String key, String value) {
		return true;
	}

	abstract protected void initialize() throws GuessWorkerException;

	abstract protected String[] mandatoryProperties();

	abstract protected void preProcessLine(String line) throws GuessWorkerException;

	protected void validateProperties() {

		String[] mandatoryProperties = mandatoryProperties();

		for (int i = 0; i < mandatoryProperties.length; ++i)
			if (!existsAndNonNull(mandatoryProperties[i]))
				throw new IllegalArgumentException("Missing mandatory property: " + mandatoryProperties[i]);
	}

	public int getRowCount() {
		return rows.size();
	}
}
