/*
 * Exports a CSV summary of a root job result, one row per nested result holding its job name,
 * description and a success or failure label. setInput must be called first with a non-null
 * result, since the row iterator, the file name and the summary check all read it. Both output
 * methods return null unless the root has more than one nested result.
 */
package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;

public class CommandLineJobResultExporter extends CSVExporter {
	
	/**
	 * Acts as both the Iterable and its own Iterator, so each call to getRowIterator gives one
	 * single-pass traversal.
	 */
	private class ResultIterator implements Iterable<CSVRow>, Iterator<CSVRow>
	{
		private final Iterator<ICommandLineJobResult> resultIt;
		
		
		public ResultIterator() {
			super();
			// The nested results are captured when the iterator is built, which needs rootResult
			// to be set already.
			resultIt = rootResult.getNestedJobResults().iterator();
		}


		@Override
		public Iterator<CSVRow> iterator() {
			return this;
		}


		@Override
		public boolean hasNext() {
			return resultIt.hasNext();
		}


		@Override
		public CSVRow next() {
			CSVRow row = null;
			
			if ( resultIt.hasNext() ) {
				ICommandLineJobResult nestedResult = resultIt.next();
				
				row = new CSVRow();
				
				row.addValue(nestedResult.getJobName());
				row.addValue(nestedResult.getResultDescription());
				// Only SUCCESS maps to the success label; any other status, including null, reads
				// as failure.
				row.addValue(CommandLineJobStatus.SUCCESS.equals(nestedResult.getStatus()) ? Messages.CommandLineJobResultExporter_Success : Messages.CommandLineJobResultExporter_Failure );
			}
			// Once the nested results run out this returns null rather than throwing.
			return row;
		}


		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	private ICommandLineJobResult rootResult = null;

	
	/**
	 * Provides one row per nested job result of the root result.
	 */
	protected Iterable<CSVRow> getRowIterator() {
		return new ResultIterator();
	}

	protected String generateFileName() {
		// The pattern orders year, day, month, then 24-hour hours, minutes and seconds.
		SimpleDateFormat format = new SimpleDateFormat("yyyyddMMHHmmss");//$NON-NLS-1$
		
		return Messages.bind(Messages.CommandLineJobResultExporter_Filename, rootResult.getJobName(), format.format(new Date(System.currentTimeMillis())));
	}

	public void setInput(Object input) {
		Assert.isTrue(input != null && input instanceof ICommandLineJobResult);
		
		rootResult = (ICommandLineJobResult) input;
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		// With two nested results a file is written; with one or none this returns null and writes
		// nothing.
		if(shouldGenerateSummary()){
			return super.outputToFile(path, generateName);
		}else{
			return null;
		}
	}

	@Override
	public String outputToString() {
		if(shouldGenerateSummary()){
			return super.outputToString();
		}else{
			return null;
		}
	}

	private boolean shouldGenerateSummary() {
		//Only write a summary if there is more than one nested result.
		//This is used to signify that multiple jobs were run.
		if(rootResult.getNestedJobResults().size() > 1){
			return true;
		}
		
		return false;
	}

}
