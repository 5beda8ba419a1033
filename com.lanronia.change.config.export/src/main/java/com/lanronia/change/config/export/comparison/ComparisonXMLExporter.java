/*
 * Writes a comparison result as XML, either to a string or to a file. Both paths build one dom4j
 * document in getXMLDocument from the job info that the base class derives. The document has a
 * root element with job attributes and a source element. Each target then gets its own element
 * holding a result element with the pass, fail and not-found counts, and nested property-group and
 * property elements beneath it. The includeMatchingOption set by setInput filters which groups and
 * properties appear, so setInput must run before any output.
 */
package com.lanronia.change.config.export.comparison;

import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.XMLExportUtil;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Exporter to produce a XML implementation from a comparison result.
 */
public class ComparisonXMLExporter extends ComparisonResultJasperExporter {

	/** output type */
	@Override
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	/**
	 * @see com.lanronia.change.export.ITextExporter#outputToString()
	 */
	@Override
	public String outputToString() {
		// The document is rebuilt on each call, so output always reflects the result that is
		// current at that moment.
		Document doc = getXMLDocument();
        try {
            OutputFormat format = XMLExportUtil.getOutputFormat();
            StringWriter writer  = new StringWriter();
            XMLWriter xWriter = new XMLWriter(writer,format);
            xWriter.write(doc);
            
            return writer.toString();
        } catch (IOException e) {
           // If formatted writing fails, this falls back to dom4j's own serialization, which
           // ignores the shared output format.
           return doc.asXML();
        }//end catch
	}

	
	/**
	 * Creates the XML document
	 * @return results document
	 */
	private Document getXMLDocument(){
		// Checked only when assertions are enabled; otherwise a missing result surfaces while the
		// job info is being built.
		assert this.result != null;
		
		//create our comparison job info
		IReportJobInfo jobInfo = super.getJobInfo();

        Document doc = DocumentHelper.createDocument();
        Element rootEl = doc.addElement(Messages.ComparisonXMLExporter_0);

        XMLExportUtil.addJobAttributes(rootEl,jobInfo);
        XMLExportUtil.createSourceElement(rootEl,jobInfo.getJobSource());
        
        for (IReportJobSource currTarget: jobInfo.getJobTargets()){
        	Element targetEl = rootEl.addElement(Messages.ComparisonXMLExporter_TagTarget);
        	XMLExportUtil.addJobSourceAttributes(targetEl,currTarget);
        	
        	// The cast requires each target's result to be a comparison result; any other type
        	// throws a ClassCastException here.
        	IConfigurationComparisonResults compResults = (IConfigurationComparisonResults)jobInfo.getJobResults(currTarget);
        	Element resultEl = XMLExportUtil.createResultElement(targetEl);
        	
        	// The counts are written as the target result reports them, independent of which
        	// properties the filter below lists.
        	resultEl.addAttribute(Messages.ComparisonXMLExporter_TagPassed,String.valueOf(compResults.getPassedCount()));
        	resultEl.addAttribute(Messages.ComparisonXMLExporter_TagFailed,String.valueOf(compResults.getFailedCount()));
        	resultEl.addAttribute(Messages.ComparisonXMLExporter_TagNotFound,String.valueOf(compResults.getNotFoundCount()));
        	
        	// The same flag goes to every lookup, so the groups, names, values, operator and
        	// result all follow one filter.
        	for (String currPropertyGroupName: compResults.getPropertyGroupNames(includeMatchingOption)) {
        		Element propertyGroupEl = resultEl.addElement(Messages.ComparisonXMLExporter_TagPropertyGroup);
        		propertyGroupEl.addAttribute(Messages.ComparisonXMLExporter_TagName, currPropertyGroupName);
        		
        		for (String currProperty: compResults.getPropertyNames(currPropertyGroupName, includeMatchingOption)) {
        			Element propertyEl = propertyGroupEl.addElement(Messages.ComparisonXMLExporter_TagProperty);
        			propertyEl.addAttribute(Messages.ComparisonXMLExporter_TagName, currProperty);
        			
        			propertyEl.addAttribute(Messages.ComparisonXMLExporter_TagSourceValue, compResults.getSourceValue(currPropertyGroupName, currProperty, includeMatchingOption));
        			propertyEl.addAttribute(Messages.ComparisonXMLExporter_TagTargetValue, compResults.getTargetValue(currPropertyGroupName, currProperty, includeMatchingOption));
        			propertyEl.addAttribute(Messages.ComparisonXMLExporter_TagOperator, compResults.getOperator(currPropertyGroupName, currProperty, includeMatchingOption));
        			// The result enum is written by its constant name, for example MATCHED.
        			propertyEl.addAttribute(Messages.ComparisonXMLExporter_TagResult, compResults.getResult(currPropertyGroupName, currProperty, includeMatchingOption).name());
        			
        		}
        		
        	}
        	
        }
        
        return doc;
	}


	/**
	 * @see com.lanronia.change.export.impl.XMLExporter#generateFileName()
	 */
	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		// The name is the file-name pattern bound to the run date as fourteen digits.
		return Messages.bind(Messages.ComparisonXMLExporter_FileName,new Object[] {formatter.format(result.getRunDate())});
	}
	
	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#outputToFile(java.lang.String, boolean)
	 */
	public File outputToFile(String folderName, boolean createUniqueFileName) throws IOException  {
        OutputFormat format = XMLExportUtil.getOutputFormat();
        Document document = getXMLDocument();
        // createUniqueFileName is passed through unchanged; the base class's getFileFromPath
        // decides the final path from the folder name and that flag.
        File outputFile = getFileFromPath(folderName, createUniqueFileName);
        // close() must run for the file to be complete, because buffered output is written out
        // only on close. The bytes are encoded with the encoding declared by the output format.
        XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile),format);
        // When write throws, the finally block still closes the writer and the exception reaches
        // the caller, leaving a partly written file.
        try {
            writer.write(document);
        } finally {
            writer.close();
        }
        return outputFile;
	}
}
