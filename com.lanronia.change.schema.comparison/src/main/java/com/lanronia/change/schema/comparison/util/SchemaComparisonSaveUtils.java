package com.lanronia.change.schema.comparison.util;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * Class with the utility methods to save the schema comparison job
 */
public final class SchemaComparisonSaveUtils {

	private static final String FILE_EXTENSION = "scj"; //$NON-NLS-1$

	private static final String RESULT_EXTENSION = "scv"; //$NON-NLS-1$

	/*
	 * No public constructor
	 */
	private SchemaComparisonSaveUtils() {
	}


	/**
	 * Save the result as a child.
	 * 
	 * @param resource
	 * @param job
	 * @param type
	 * @param result
	 * @throws ChangeJobSaveException
	 */
	public static List<Resource> saveChild(Resource resource, SchemaComparisonJob job, IResourceType type, 
			ChangeJobResult<?> result) throws ChangeJobSaveException {
		ProjectsManager manager = new ProjectsManager(job.getProject());
		IContainer folder = manager.getFolder(type);
		List<Resource> unsavedResources = new ArrayList<Resource>();
		// Only a result whose detail is not yet in a resource is added and written, so an already
		// saved result is never duplicated.
		if (result != null && ((ChangeJobResultDetail) result.getChangeJobResultDetail()).eResource() == null) {
			
			// save the result
			job.getResults().add(result);
			job.setRunDate(result.getRunDate());
			// the file name is the current date and time, with characters not allowed in file names replaced
			String timestamp = DateFormat.getDateTimeInstance().format(new Date());
			// Characters not allowed in file names become "_", e.g. "10:15:30" becomes "10_15_30";
			// the text itself follows the default locale.
			timestamp = timestamp.replaceAll("[\\\\/:*?\"<>|]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
			// Gives ".results/<result path>/<timestamp>.scv", relative to the folder for the
			// resource type.
			String name = NLS.bind(".results/{0}/{1}.{2}", new String[]{ChangeJobSaveService.getResultPath(job), timestamp, RESULT_EXTENSION}); //$NON-NLS-1$			
			Resource resultDetailResource = ChangeEMFUtil.populateResource(result.getChangeJobResultDetail(), folder.getFile(Path.fromOSString(name)));
			// The caller saves only resources returned here; a null from populateResource adds
			// nothing.
			if (resultDetailResource != null) 
				unsavedResources.add(resultDetailResource);
		}
		return unsavedResources;
	}
	
	/**
	 * Removes the disabled options from the job, so they are not saved to the disk, and returns them
	 * per category so they can be restored afterwards.
	 */
	public static Map<CustomOptionCategory, List<AbstractOption>> filterOptions(SchemaComparisonJob job) {
		Map<CustomOptionCategory, List<AbstractOption>> removedOptionsMap = new HashMap<CustomOptionCategory, List<AbstractOption>>();
		if(job.getOptionsModel()!=null) {
			OptionSet  optionSet = job.getOptionsModel().getOptions();
			// saving Options.
			for (CustomOptionCategory category : optionSet.getCustomOptionCategories()) {
				// step 1: get all the disabled options and remove them
				List<AbstractOption> removedOptions = new ArrayList<AbstractOption>();
				for (AbstractOption option : category.getCustomOptions())
					if (!Boolean.TRUE.equals(option.getValue()))
						removedOptions.add(option);
				// Removing after the loop avoids changing the list while iterating it.
				category.getCustomOptions().removeAll(removedOptions);
				if(!removedOptionsMap.containsKey(category)){
					removedOptionsMap.put(category, removedOptions);
				}else{
					removedOptionsMap.get(category).addAll(removedOptions);
				}
			}
			
			// step 2: for each category with no custom options, remove the category
			for (CustomOptionCategory category : removedOptionsMap.keySet()) {
				// A category is looked up by name and dropped only when every option in it was
				// disabled.
				CustomOptionCategory removedCategory = (CustomOptionCategory)optionSet.findCategory(category.getName());
				if (removedCategory != null && removedCategory.getCustomOptions().isEmpty()) {
					optionSet.getCategories().remove(removedCategory);
				}
			}					
			
			
		} 
		return removedOptionsMap;		
	}		
	
	/**
	 * Restore the custom options.
	 * @param job
	 * @param optionsMap
	 */
	public static void restoreOptions(SchemaComparisonJob job, Map<CustomOptionCategory, List<AbstractOption>> optionsMap){
		if(job.getOptionsModel()!=null) {
			OptionSet  optionSet = job.getOptionsModel().getOptions();
			
			for (CustomOptionCategory category : optionsMap.keySet()) {
				CustomOptionCategory oldCategory = (CustomOptionCategory)optionSet.findCategory(category.getName());
				// A category dropped by filterOptions is added back at the end of the list, so
				// category order can change.
				if (oldCategory == null) {
					category.getCustomOptions().addAll(optionsMap.get(category));
					optionSet.getCategories().add(category);
				}else{
					for(AbstractOption option : optionsMap.get(category)){
						// Options are matched by name and added at the end; one already present is
						// skipped, so a second restore adds no duplicates.
						AbstractOption oldOption = oldCategory.find(option.getName());
						if(oldOption == null){
							oldCategory.getCustomOptions().add(option);
						}
					}
				}
			}
		}
	}	
	
	/**
	 * Use the standard extension for changes. 
	 */
	public static String generateNewFileName(String fileName) {
		// The name is trimmed and "scj" appended, e.g. " Prod diff " becomes "Prod diff.scj".
		return fileName.trim() + "." + FILE_EXTENSION; //$NON-NLS-1$
	}
}
