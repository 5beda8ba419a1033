/*
 * Builds a dom4j XML document from a schema comparison job and writes it to a file or a string.
 * getXMLDocument reads the inherited jobInfo for the job attributes, the source and one element
 * per job target. addResultElements adds each target's status, compare index and per-type object
 * lists, and addObjectElemet describes each object. Inherited flags decide which objects appear
 * and whether sync SQL and DDL are included.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.XMLExportUtil;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.DefaultSchemaComparisonResults;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class SchemaComparisonXMLExporter extends ComparisonResultJasperExporter
{

	@Override
	public OutputType getOutputType()
	{
		return OutputType.XML;
	}

	public File outputToFile(String path, boolean addTimeStamp) throws IOException
	{
		OutputFormat format = XMLExportUtil.getOutputFormat();
		// The document is built before the file is resolved and opened, so a failure while
		// building it happens before any FileOutputStream exists.
		Document document = getXMLDocument();
		File outputFile = getFileFromPath(path, addTimeStamp);
		XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile), format);
		try
		{
			writer.write(document);
		}
		finally
		{
			writer.close();
		}
		return outputFile;
	}

	public String outputToString()
	{
		Document doc = getXMLDocument();
		try
		{
			OutputFormat format = XMLExportUtil.getOutputFormat();
			StringWriter stringWriter = new StringWriter();
			XMLWriter writer = new XMLWriter(stringWriter, format);
			writer.write(doc);
			return stringWriter.toString();
		}
		catch (IOException e)
		{
			// Fallback when formatted writing fails: asXML serializes the same document without
			// the configured OutputFormat, so the caller still gets XML.
			return doc.asXML();
		}
	}

	private Document getXMLDocument()
	{
		// Checked only when assertions are enabled; otherwise a null jobInfo fails at the first
		// dereference below.
		assert (jobInfo != null);
		Document document = DocumentHelper.createDocument();
		
		Element root = document.addElement(Messages.SchemaComparisonXMLExporter_RootElement);

		XMLExportUtil.addJobAttributes(root, jobInfo);

		XMLExportUtil.createSourceElement(root, jobInfo.getJobSource());

		for(IReportJobSource jobTarget : jobInfo.getJobTargets())
		{
			Element targetElement = root.addElement(Messages.SchemaComparisonXMLExporter_TARGET);
			XMLExportUtil.addJobSourceAttributes(targetElement, jobTarget);
			addResultElements(targetElement, jobTarget);
		}
		
		return document;
	}

	private void addResultElements(Element root, IReportJobSource jobTarget)
	{
		Element targetElement = root.addElement(Messages.SchemaComparisonXMLExporter_RESULT);
		@SuppressWarnings("deprecation")
		DefaultSchemaComparisonResults jobResults = (DefaultSchemaComparisonResults)jobInfo.getJobResults(jobTarget);

		List<String> comparedTypes = jobResults.getComparedTypes();
		
		// A finished comparison with no compared types reports the NoResult message instead of the
		// status literal. DONE with an empty type list gives NoResult, while DONE with one
		// compared type gives DONE's literal.
		String jobStatus = (jobResults.getComparisonStatus()==EnumSchemaComparisonStatus.DONE && comparedTypes.size()==0)?
				Messages.SchemaComparisonXMLExporter_NoResult:	jobResults.getComparisonStatus().getLiteral();
		double compareIndex = jobResults.getCompareIndex();
		targetElement.addAttribute(Messages.SchemaComparisonXMLExporter_JobStatus, jobStatus);
		// String.valueOf prints the double in Java's form, so 0.75 becomes "0.75" and 1 becomes
		// "1.0".
		targetElement.addAttribute(Messages.SchemaComparisonXMLExporter_CompareIndex, String.valueOf(compareIndex));

	 for (String comparedType : comparedTypes){
		 
		 // The compared type string itself becomes the element name, and the element is added even
		 // if every object under it is filtered out.
		 Element typeElement = targetElement.addElement(comparedType);
		 List<ISchemaObjectComparisonResult> comparedObjects =  jobResults.getComparedObjects(comparedType);
		 for (ISchemaObjectComparisonResult comparedObject : comparedObjects) {
			 // When matching objects are excluded, objects whose sync action is NONE are skipped;
			 // otherwise every compared object is written.
			 if (!includeMatchingOption) {
				 if (!comparedObject.getSyncAction().equals(ESyncAction.NONE)){
					 addObjectElemet(typeElement, comparedObject, jobResults.isAutosynchronize());
				 }
			 }
			 else
			 {
				 addObjectElemet(typeElement, comparedObject,  jobResults.isAutosynchronize());	 
			 }
			 
		 }	 
	 }
		
	}

	private void addObjectElemet(Element typeElement, ISchemaObjectComparisonResult comparedObject, boolean autosync) {
		Element objectElement = typeElement.addElement(Messages.SchemaComparisonXMLExporter_ObjectElement);
		// A missing object name is written as an empty attribute rather than left out.
		objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_TARGETNAME, comparedObject.getObjectName() ==null?"":comparedObject.getObjectName()); //$NON-NLS-1$
		objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_CATALOG, comparedObject.getCatalog());
		objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_ObjectExistance, comparedObject.getExistence().getDisplayName());
		ESyncAction syncAction = comparedObject.getSyncAction();
		objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_ObjectAction,syncAction.getDisplayName());
		if (autosync) 
		{
			if (comparedObject.getSynchronizationOutcome())
			{
				objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_SYNC_OUTCOME_XML_KEY, Messages.SchemaCompareIterator_SYNC_OK);
			}
			else{
				objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_SYNC_OUTCOME_XML_KEY, Messages.SchemaCompareIterator_SYNC_FAIL);
			}
			if (comparedObject.getSynchronizationErrorText() ==null)
			{
				objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_SYNC_ERRORS_XML_KEY,  Messages.SchemaCompareIterator_SYNC_NO_ERRORS);			
			}
			else 
			{
				// Newlines become spaces so the error stays on one attribute line: "a\nb" is
				// written as "a b", while carriage returns are kept.
				objectElement.addAttribute(Messages.SchemaComparisonXMLExporter_SYNC_ERRORS_XML_KEY, comparedObject.getSynchronizationErrorText().replace('\n',' '));	
			}
		}
		if(includeSyncddl){
			// Sync SQL is added for any action other than NONE, while the source and target DDL
			// below are added only for ALTER, EXTENDEDALTER and RECREATE.
			if (syncAction != ESyncAction.NONE) {
				Element syncElement = objectElement.addElement(Messages.SchemaComparisonXMLExporter_SyncScript);
				syncElement.setText(comparedObject.getSyncSQL());
			}
			if ((syncAction == ESyncAction.ALTER) || 
				(syncAction == ESyncAction.EXTENDEDALTER) || 
				(syncAction == ESyncAction.RECREATE))
			{
				Element sourceDDLElement = objectElement.addElement(Messages.SchemaComparisonXMLExporter_SourceDDL);
				sourceDDLElement.setText(comparedObject.getSourceDDL());
				Element targetDDLElement = objectElement.addElement(Messages.SchemaComparisonXMLExporter_TargetDDl);
				targetDDLElement.setText(comparedObject.getTargetDDL());
			}
		}
	}

	protected String generateFileName()
	{
		SimpleDateFormat formatter = new SimpleDateFormat(Messages.SchemaCompareExporter_DateFormat);
		return MessageFormat.format(Messages.AbstractComparisonExporter_FileName,
			formatter.format(jobInfo.getExecutionTime()), 
			getOutputType().toString().toLowerCase());
	}				 			
}
