package com.lanronia.change.common.jobs.importer.util;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * Static helpers for importers that load jobs from index documents, find dependencies and matching
 * documents, save results and merge option models.
 */
public final class EMFImporterUtils
{
    private static final Logger LOG = Logger.getLogger(EMFImporterUtils.class);

    /**
     * Prevent instantiation.
     */
    private EMFImporterUtils()
    {
    }

    /**
     * Loads a {@link ChangeJob} from a lucene document containing the jobProperties.xml file. 
     * @param document The document containing the file containing the xml with the job.  
     * @return the ChangeJob.
     */
    public static ChangeJob loadChangeJob(Document document)
    {
        // Loads without a workspace path. Use the two-argument overload when option paths must be
        // resolved against a workspace.
        return loadIChangeJob(document).getJobObject();
    }

    /**
     * Loads a ChangeJob containing the jobProperties.xml file from a Lucene document referencing a job file.
     * 
     * @param document a document containing a jobProperties.xml file.
     * @param workspace the workspace path.  Needed to resolve an option path correctly.
     * @return the loaded job.
     */
    public static ChangeJob loadChangeJob(Document document, String workspace)
    {
        return loadIChangeJob(document).getJobObject(workspace, false);
    }

    /**
     * Loads a IChangeJob containing the jobProperties.xml file from a document referencing the properties file.
     * 
     * @param document A document containing the file containing the xml with the job.  
     * @return the loaded change job.
     */
    private static IChangeJob loadIChangeJob(Document document)
    {
        DefaultChangeJob<ChangeJob> changeJob = new DefaultChangeJob<ChangeJob>(document);
        changeJob.init("", "", new AbstractChangeJobPopulator.ChangeJobResultFilter());
        return changeJob;
    }

    /**
     * Gets a list of the names of all jobs a ChangeJob depends on of the requested type.
     * @param job the job to return the dependencies from
     * @param type The type of job to return the names from.
     * @return The list of names of all jobs the ChangeJob depends on of the requested type.  May be empty.
     */
    public static List<String> getDependencyNames(ChangeJob job, Class< ? extends ChangeJob> type)
    {
        // The source comes first, then targets in their order. A name is listed once per item that
        // supports the type, so repeats are possible.
        List<String> names = new ArrayList<String>();
        if (job.getSourceItem() != null && job.getSourceItem().getSupportedTypes().contains(type))
        {
            // The cast relies on adapt returning a ChangeJob for a type listed in
            // getSupportedTypes.
            ChangeJob source = (ChangeJob)job.getSourceItem().adapt(type);
            names.add(source.getName());
        }
        for (ChangeJobItem< ? > target : job.getTargetItems())
        {
            if (target.getSupportedTypes().contains(type))
            {
                ChangeJob targetJob = (ChangeJob)target.adapt(type);
                names.add(targetJob.getName());
            }
        }
        return names;
    }
    
	/**
	 * Gets the document that matches the specified job name and type.
	 * @param name the name of the job to find
	 * @param type the type of the job to find
	 * @return The document that matches the specified job name and type.  May be null.
	 */
    public static Document getMatchingDocument(String name, String type)
    {
    	Document result = null;
    	
        IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
        // Both name and type must match. Project is not part of the query, so a job with the same
        // name and type in another project can also match.
        Query query = IndexQueryGenerator.generateANDQuery(new Query[]{IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.NAME.toString(), name),
        		IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), type)});
        List<IndexSearcherResult> results = searcher.search(query);
        
		// Only the first hit is used. When several documents match, the searcher's order decides
		// which one is returned.
		if (results.size() > 0)
		{
			result = results.get(0).getDocument();
		}
		
		return result;
    }
    
    /**
     * Saves the results for a change job into the specified resource type.
     * @param job the job containing the results.
     * @param resourceType whether the results represent a merge or synchronize operation.
     * @param resultExtension the file extension of the results.
     * @throws ChangeJobSaveException if unable to save the results to disk.
     */
    public static void saveResults(ChangeJob job, IResourceType resourceType, String resultExtension) throws ChangeJobSaveException
    {
    	ProjectsManager manager = new ProjectsManager(job.getProject());
        IContainer folder = manager.getFolder(resourceType);
    	List<Resource> unsavedResources = new ArrayList<Resource>();
        // The counter is appended to the timestamp because the formatted time can be the same for
        // several results in one call. With the pre-increment in the loop, numbering starts at 1.
        int number = 0;
        
        for (ChangeJobResult<?> result : job.getResults())
        {
			String timestamp = DateFormat.getDateTimeInstance().format(new Date()); 
		    // Date-time formats can contain characters such as ':' or '/' that are not allowed in
		    // file names. Each of \ / : * ? " < > | becomes '_'.
		    timestamp = timestamp.replaceAll("[\\\\/:*?\"<>|]", "_"); //replace illegal filename characters with underscores
			// For example, result path "p", timestamp "t" and extension "xyz" give
			// ".results/p/t1.xyz" for the first result.
			String name = NLS.bind(".results/{0}/{1}.{2}", new String[] {ChangeJobSaveService.getResultPath(job), timestamp + ++number, resultExtension});
	        Resource resultDetailResource = ChangeEMFUtil.populateResource(result.getChangeJobResultDetail(), folder.getFile(Path.fromOSString(name)));
	
	        // A result whose detail resource comes back null is skipped and not saved.
	        if (resultDetailResource != null)
	        {
	        	unsavedResources.add(resultDetailResource);
	        }
        }
        
        // Saving starts only after all resources are populated. An IOException stops at the
        // failing resource, so earlier ones stay saved and later ones are not written.
        try
        {
            for (Resource auxResource : unsavedResources)
            {
                auxResource.save(Collections.EMPTY_MAP);
            }
        }
        catch (IOException e)
        {
            LOG.error(e);
            throw new ChangeJobSaveException(e);
        }
    }    
    
    /**
     * Merge the options from defaultModel into model, giving preference to the original values.
     * @param model The model into which properties will be added.  May be null.
     * @param defaultModel The model from which default properties will be added.  May be null.
     * @return A merged OpionsModel.  If model is null returns defaultModel;  If defaultModel is null returns model.
     */
    public static OptionsModel mergeOptionsModel(OptionsModel model, OptionsModel defaultModel)
    {
        // Nothing is copied. The result is one of the arguments, and when both are non-null, model
        // itself is changed by adding defaultModel's own category and option objects.
        OptionsModel result = null;

        if (model == null)
        {
            result = defaultModel;
        }
        else if (defaultModel == null)
        {
            result = model;
        }
        else //default is not null 
        {
            List<OptionCategory> categoriesToAdd = new ArrayList<OptionCategory>();

            for (OptionCategory defaultCategory : defaultModel.getOptions().getCategories())
            {
                // Categories are matched by name. A category already in model keeps its options,
                // and only option names it lacks are taken from the default.
                OptionCategory category = model.findCategory(defaultCategory.getName());
                if (category == null)
                {
                    categoriesToAdd.add(defaultCategory);
                }
                else
                {
                    List<AbstractOption> optionsToAdd = new ArrayList<AbstractOption>();

                    for (AbstractOption defaultOption : defaultCategory.getOptions())
                    {
                        AbstractOption option = category.find(defaultOption.getName());
                        if (option == null)
                        {
                            optionsToAdd.add(defaultOption);
                        }
                    }
                    // Collected first and added only after the loop over this category's defaults
                    // has finished.
                    category.getOptions().addAll(optionsToAdd);
                }
            }

            model.getOptions().getCategories().addAll(categoriesToAdd);
            result = model;
        }

        return result;
    }
}
