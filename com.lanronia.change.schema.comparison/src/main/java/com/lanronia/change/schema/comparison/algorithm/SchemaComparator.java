/*
 * Adapts a schema comparison algorithm to the generic change comparator base class: the fuller
 * constructors build a SchemaComparisonAlgorithm from the job, refinement and mapping managers,
 * options and monitor, and listeners are forwarded to it. Validation extends the base checks by
 * adding an error status for each source or target item that is a dynamic schema archive version
 * with no static version to resolve to.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.impl.AbstractChangeComparator;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Wrapper for the SchemaComparisonAlgorithm.  This is where the two schemas are compared to each other.
 *
 */
public class SchemaComparator extends AbstractChangeComparator<SchemaComparisonVersion> implements
		ISchemaComparator{

	/**
	 * Set only by the constructors that take refinement and mapping managers; the two-argument
	 * constructor leaves it null, and getComparisonAlgorithm then returns null.
	 */
	private SchemaComparisonAlgorithm algorithm = null;
	
	public SchemaComparator(SchemaComparisonJob comparisonJob,
						  	IProgressMonitor monitor) {
		super( comparisonJob,
			   monitor );
	}
	
	public SchemaComparator(SchemaComparisonJob comparisonJob,
			  IRefinementManager refinementManager,
			  IMappingManager<?> mappingManager,
			  SchemaComparisonOptionsManager algorithmOptions,
			  IProgressMonitor monitor) {
		
		super(comparisonJob, monitor);
		
		this.algorithm = createComparisonAlgoritm( comparisonJob, refinementManager, mappingManager, algorithmOptions, monitor);
	}
	
	public SchemaComparator(SchemaComparisonJob comparisonJob,
			  IRefinementManager refinementManager,
			  IMappingManager<?> mappingManager,
			  SchemaComparisonOptionsManager algorithmOptions,
			  IProgressMonitor monitor,
			  BusyQueue busyQueue) {
			// Delegates to the five-argument constructor first, so the algorithm exists before the
			// busy queue is handed to it.
			this(comparisonJob, refinementManager, mappingManager, algorithmOptions, monitor);
			this.algorithm.setBusyQueue(busyQueue);
	}
	
	@Override
	protected int getComparisonType() {
		return 4;
	}

	@Override
	public IComparisonAlgorithm<SchemaComparisonVersion> getComparisonAlgorithm() {
		return algorithm;
	}
	
	/**
	 * Protected factory hook called from the constructor; an override runs before any subclass
	 * field initializers have run, so it must not rely on subclass fields.
	 */
	protected SchemaComparisonAlgorithm createComparisonAlgoritm(
							SchemaComparisonJob comparisonJob,
					  		IRefinementManager refinementManager,
					  		IMappingManager<?> mappingManager,
					  		SchemaComparisonOptionsManager algorithmOptions,
					  		IProgressMonitor monitor) {
		
		SchemaComparisonAlgorithm algorithm = new SchemaComparisonAlgorithm(comparisonJob, refinementManager, mappingManager, algorithmOptions, monitor);
		
		return algorithm;
	} 
	
	public void addListener(ISchemaComparisonListener listener) {
		algorithm.addListener(listener);
	}
	
	public void removeListener(ISchemaComparisonListener listener) {
		algorithm.removeListener(listener);
	}
	
	/**
	 * Lazily creates a schema consistency utility in the inherited field on first call and reuses
	 * it afterwards.
	 */
	protected IChangeJobConsistencyUtil getConsistencyUtility() {
		if(consistencyUtil == null ) {
			consistencyUtil = new SchemaConsistencyUtil();
		}
		return consistencyUtil;
	}
	
	@Override
	public List<Status> isValid() {
		// Starts from the base class's statuses and appends archive errors for the source item,
		// then each target item in order, so a source error precedes target errors.
		List<Status> returnList = super.isValid();
		
		resolveArchiveErrorMessage(comparison.getSourceItem(), returnList);

		for(ChangeJobItem<?> item : comparison.getTargetItems()) {
			resolveArchiveErrorMessage(item, returnList);
		}
		
		return returnList;
	}

	private static void resolveArchiveErrorMessage(ChangeJobItem<?> item,
			List<Status> errorList) {
		
		if(containsUnresolvedVersion(item)) {
			SchemaArchiveVersion version = (SchemaArchiveVersion)item.adapt(SchemaArchiveVersion.class);
			// Builds an ERROR status with code -1 whose message names the archive version,
			// substituting its display name into {0}; the doubled quotes become single quotes
			// around that name.
			Status status = new Status(IStatus.ERROR,
						"com.lanronia.change.schema.comparison", //$NON-NLS-1$
						-1,
						Messages.bind("The Schema Archive Job version ''{0}'' has no corresponding static version.",  //$NON-NLS-1$
										SchemaArchiveUtils.getArchiveJobVersionDisplayName(version)),
						null );
			errorList.add(status);
		}
	}
	
	/**
	 * True only when all three hold: the item supports the archive version type, it is a dynamic
	 * archive version, and no static archive version is found for it; the first failing check
	 * returns false.
	 */
	private static boolean containsUnresolvedVersion(ChangeJobItem<?> item) {
		if(!item.getSupportedTypes().contains(SchemaArchiveVersion.class) ) return false;
		
		if( !SchemaArchiveUtils.isDynamicArchiveVersion(item) ) return false;
		
		if(SchemaArchiveUtils.getStaticArchiveVersion(item) != null) {
			return false;
		}
		
		return true;
	} 
}
