package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.IMappingSpecificationValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.MappingValidatorFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class loads an existing mapping model from the cache, or generates a fresh one, and validates it.
 */
public class InitMappingModelAction extends AbstractMappingPageAction
{

	private static final Logger LOG = Logger.getLogger(InitMappingModelAction.class);

	/**
	 * Unique ID
	 */
	public static final String UNIQUE_ID = "InitMappingModelAction"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param mappingManager
	 *            mapping manager for the enclosing compare editor
	 * @param familyID
	 *            family ID of the job which is spawned when this action is run
	 * @param busyID
	 *            id reported in the busy queue event when the action completes
	 */
	public InitMappingModelAction(IMappingManager mappingManager, Object familyID, long busyID, ChangeJob changeJob)
	{
		super(UNIQUE_ID, mappingManager, familyID, busyID, changeJob);
	}

	/**
	 * This method performs the action, catching exceptions of various types.
	 */
	@Override
	protected IStatus performInternal(IProgressMonitor monitor)
	{
		monitor.beginTask(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_2, IProgressMonitor.UNKNOWN);
		boolean failed = false;
		try
		{
			IMappingModel model = mappingManager.getModel();
			MappingSpecification mapping = model.getMapping();

			// Only a model without a mapping is loaded or generated. An existing mapping is kept
			// as is and is not revalidated.
			if (mapping == null)
			{
				final boolean cacheExists;
				cacheExists = model.cacheExists(null);
				if (cacheExists)
				{
					try
					{
						// A failed cache load is logged, the model is cleared and a fresh mapping
						// is generated instead.
						mappingManager.loadMappingFromCache(null);
					}
					catch (MappingLoadOrUpdateException e)
					{
						mappingManager.getModel().setMapping(null);
						mappingManager.getModel().setServerSchema(null, IMappingModel.MappingItemType.SOURCE);
						mappingManager.getModel().setServerSchema(null, IMappingModel.MappingItemType.TARGET);
						LOG.error("Loading the mapping from the cache failed", e); //$NON-NLS-1$
						mappingManager.generateFreshMapping(monitor);
					}
				}
				else
				{
					// A fresh mapping is generated when no cache exists, or after a failed cache
					// load.
					mappingManager.generateFreshMapping(monitor);
				}

				MappingSpecification mappingSpecification = mappingManager.getModel().getMapping();

				if (mappingSpecification != null)
				{
					IMappingSpecificationValidator specVal = MappingValidatorFactory.createMappingSpecificationValidator();
					IValidationResult result = specVal.makeValid(mappingSpecification);
					// The hook is called only when the result is both unmappable and has errors.
					// An unmappable result without errors passes silently.
					if (!result.isMappable() && result.containsErrors())
					{
						resultIsNotMappable();
					}
				}
			}
			// On cancel the finally block runs notifyResult(false) before CANCEL_STATUS is
			// returned.
			if (monitor.isCanceled())
			{
				failed = true;
				return Status.CANCEL_STATUS;
			}
			monitor.done();
		}
		catch (Exception e)
		{
			LOG.error(com.lanronia.change.data.comparison.editor.mapping.Messages.DataMappingPage_14, e);
			failed = true;
		}
		finally
		{
			notifyResult(!failed);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Called when the validated mapping is not mappable and contains errors. Does nothing by default.
	 */
	public void resultIsNotMappable()
	{
		// do nothing
	}
}
