/*
 * Generates SQL resolution scripts from data comparison results and writes two files at once: one
 * with statements for the target system (source-to-target) and one for the source system
 * (target-to-source). The constructors pick a dialect, transaction formatter and value template
 * for each side from its server type, then open both files and write their headers.
 * buildScriptWithHeader handles a whole comparison job, while buildScript(container, boolean)
 * handles one container and can leave the files open between calls. Both write deletes, then
 * inserts, then updates, and can wrap them in transaction and foreign-key disable/enable blocks.
 * Mutable fields carry state between calls: the resolve direction, the last catalog switched to,
 * open quoted-identifier flags and the accumulated foreign-key blocks.
 */
package com.lanronia.change.data.resolution.scriptgen;

import static org.apache.commons.lang.StringUtils.EMPTY;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.DB2TransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.ITransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.InterbaseTransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.JDBCTransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.OracleTransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.SqlServerTransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.SybaseTransactionFormater;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.data.mapping.algorithm.PlatformNotSupportedException;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.resolution.options.ResolutionOptions;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.DeleteStatementFormater;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.IStatementFormater;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.IdentifierFormater;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.InsertStatementFormater;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.UpdateStatementFormater;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.DB2ValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.InterbaseValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.JDBCValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.OracleValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SqlServerValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SybaseValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;
import com.lanronia.change.data.resolution.statement.Messages;
import com.lanronia.change.data.resolution.statement.StatementBuilder;
import com.lanronia.change.data.resolution.statement.StatementBuilderFactory;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult.ResolveState;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolutionType;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;
import com.lanronia.change.data.result.specification.api.impl.AtomComparisonResultsIterator;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage.MessageType;
import com.lanronia.change.data.result.util.RowComparisonResultUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory.AuthenticationType;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.ITargetSystemConnection;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Instances are stateful and tied to one pair of files, which are closed at the end of
 * buildScriptWithHeader or of a buildScript call that generates a header.
 */
public class ScriptBuilder {
	
	/**
	 * Both systems must be non-null before initSyncScriptsMap runs, because their aliases name the
	 * script files and appear in the headers.
	 */
	private ServerIdentifier sourceSystem = null;

	private ServerIdentifier targetSystem = null;

	/**
	 * Dialect of each side; it stays null when that side's server is null.
	 */
	private ScriptPlatform sourceScriptPlatform;

	private ScriptPlatform targetScriptPlatform;

	/**
	 * Decides for each catalog whether a SET QUOTED_IDENTIFIER ON block follows a USE block.
	 */
	private QuotedIdentifierValidator sourceQuotedValidator = null;

	private QuotedIdentifierValidator targetQuotedValidator = null;

	/**
	 * When true, buildDBInitScript writes no USE blocks; the flag is also passed to the statement
	 * formatters and identity builders.
	 */
	private boolean resolveAutomatically = false;

	/**
	 * Set only by buildScriptWithHeader and read by tableWillChange, isQuotedIdentifierAdded, the
	 * get...SQL helpers and the row loops. With DO_NOT_RESOLVE each row follows its own direction.
	 */
	private ResolveDirection resolveDirection = ResolveDirection.DO_NOT_RESOLVE;
	
	private IProgressMonitor monitor;
	
	/**
	 * Three keys but two files: SOURCE_TO_TARGET and DO_NOT_RESOLVE share one DataSyncScript, and
	 * TARGET_TO_SOURCE has its own.
	 */
	private Map<ResolveDirection, DataSyncScript> syncScriptsMap;
	
	private String syncScriptFolderLocation;

    private IStatementFormater deleteFormater = new DeleteStatementFormater();

    private IStatementFormater insertFormater = new InsertStatementFormater();

    private IStatementFormater updateFormater = new UpdateStatementFormater();

    private IdentifierFormater idFormater = new IdentifierFormater(monitor);

    /**
     * The foreign-key blocks are only appended to and never cleared, so text from earlier calls
     * stays in them. Target blocks go to the source-to-target file; source blocks go to the
     * target-to-source file.
     */
    private StringBuilder targetDisableForeignKey = new StringBuilder();

    private StringBuilder targetEnableForeignKey = new StringBuilder();

    private StringBuilder sourceDisableForeignKey = new StringBuilder();

    private StringBuilder sourceEnableForeignKey = new StringBuilder();

	/**
	 * Each side's template is passed to the statement formatters and identity builders for that
	 * side's dialect.
	 */
	private IValueTemplate sourceValueTemplate = null;

	private IValueTemplate targetValueTemplate = null;

    private ITransactionFormater sourceTransactionFormater = null;

    private ITransactionFormater targetTransactionFormater = null;

	private ResolutionOptions options = null;
	
    /**
     * Holds the catalog the script last switched to with an uncommented USE. It starts empty, so
     * the first catalog seen differs from it unless that name is empty.
     */
    private String lastSourceAtomContainer = new String("");

    private String lastTargetAtomContainer = new String("");

    /**
     * True only for SQL Server and Sybase sides, whose foreign-key blocks and statements need USE
     * blocks.
     */
    private boolean sourceUseBlockRequired = false;

    private boolean targetUseBlockRequired = false;
    
    /**
     * When true, rows not included in resolution are written commented out.
     */
    private boolean excludeDuplicateRows = false;
    
    /**
     * True while a SET QUOTED_IDENTIFIER ON has been written for that side with no matching OFF
     * yet; whichever code writes the OFF resets it.
     */
    private boolean sourceQuotedIdentifierAdded = false;
    
    private boolean targetQuotedIdentifierAdded = false;

	private static final Logger LOG = Logger.getLogger(ScriptBuilder.class);

	/**
	 * Recreated for every atom in buildScriptForAtom and read by buildStatement, so they always
	 * belong to the atom whose rows are being written.
	 */
	private IdentityColumnScriptBuilder sourceIdentityColumnScriptBuilder;

	private IdentityColumnScriptBuilder targetIdentityColumnScriptBuilder;

	/**
	 * Fills only the platform-dependent fields. The public constructor then calls
	 * initSyncScriptsMap, which must run before any script method because every write looks up
	 * syncScriptsMap.
	 */
	private ScriptBuilder(final ServerIdentifier sourceSystem, 
			final ServerIdentifier targetSystem,
			final boolean resolveAutomatically, 
			IProgressMonitor showProgress,
			ResolutionOptions options) {

		this.monitor = showProgress;
		this.sourceSystem = sourceSystem;
        this.targetSystem = targetSystem;

        // A null system leaves that side's dialect, formatter and template unset.
        if (sourceSystem != null) {
        	initSource(sourceSystem);
        }

        if (targetSystem != null) {
        	initTarget(targetSystem);
        }

        // Sybase disable blocks start with fixed text from Messages, ahead of any foreign-key
        // statements added later.
        if (sourceScriptPlatform == ScriptPlatform.Sybase) {
            sourceDisableForeignKey.append(Messages.ScriptBuilder_0);
            sourceDisableForeignKey.append(Messages.ScriptBuilder_1);
        }

        if (targetScriptPlatform == ScriptPlatform.Sybase) {
        	targetDisableForeignKey.append(Messages.ScriptBuilder_0);
        	targetDisableForeignKey.append(Messages.ScriptBuilder_1);
        }

        this.resolveAutomatically = resolveAutomatically;
        
        setResolutionOptions(options);

	}
	
	public ScriptBuilder(final ServerIdentifier sourceSystem, 
			final ServerIdentifier targetSystem,
			final boolean resolveAutomatically, 
			IProgressMonitor showProgress,
			ResolutionOptions options,
			boolean excludeDuplicateRows,
			final String syncScriptFolderLocation) {
		// Delegating first makes both aliases and platforms known before the files are created.
		this(sourceSystem, targetSystem,resolveAutomatically,showProgress,options);
		this.excludeDuplicateRows = excludeDuplicateRows;
		this.syncScriptFolderLocation = syncScriptFolderLocation;
		initSyncScriptsMap();
	}
	
	private void initSyncScriptsMap() {
		// A failed file creation closes the script already opened and reaches the caller, so no
		// builder exists without both scripts.
		try {
			syncScriptsMap = new HashMap<ResolveDirection, DataSyncScript>();
			// DO_NOT_RESOLVE is given the source-to-target script. A partial resolve therefore
			// writes to that file, and hasSyncScript for DO_NOT_RESOLVE reads it.
			DataSyncScript script = generateSyncFile(ResolveDirection.SOURCE_TO_TARGET);
			syncScriptsMap.put(ResolveDirection.SOURCE_TO_TARGET, script);
			syncScriptsMap.put(ResolveDirection.DO_NOT_RESOLVE, script);
			script = generateSyncFile(ResolveDirection.TARGET_TO_SOURCE);
			syncScriptsMap.put(ResolveDirection.TARGET_TO_SOURCE, script);
		} catch (FileNotFoundException ex) {
			closeSyncScriptFiles();
			throw new RuntimeException(ex);
		} 
	}
	
	/**
	 * The target-to-source file holds statements for the source system, so its header names target
	 * then source and its file name uses the source alias; the other file is the mirror image.
	 * Header and name share one timestamp.
	 */
	private DataSyncScript generateSyncFile(ResolveDirection resolveDirection) throws FileNotFoundException {
		Date now = new Date();
		DataSyncScript script = null;
		String header = StringUtils.EMPTY;
		if (resolveDirection == ResolveDirection.TARGET_TO_SOURCE) {

			header = ResolutionUtil.generateHeader(now, targetSystem.getAlias(), sourceSystem.getAlias());
			script = new DataSyncScript(getSyncScriptFullPath(ResolutionUtil.generateFileName(now, sourceSystem.getAlias()),syncScriptFolderLocation),header);
		} else {
			String alias = targetSystem.getAlias();
			// If the aliases are equal ignoring case, for example source "Sales" and target
			// "sales", the target alias gets the Messages suffix. This keeps the file name apart
			// from the target-to-source file, which is named after the source alias.
			if (sourceSystem.getAlias().equalsIgnoreCase(alias)) {
				alias = alias + Messages.ScriptBuilder_Target;
			}

			header = ResolutionUtil.generateHeader(now, sourceSystem.getAlias(), alias);
			script = new DataSyncScript(getSyncScriptFullPath(ResolutionUtil.generateFileName(now, alias),syncScriptFolderLocation),header);
		}
		// The header is the first text in each file; appendToFile skips it if it is blank.
		this.appendToFile(script.getStream(), header);
		
		return script;
	}

	/**
	 * Gets the path of the target to source script.
	 * 
	 * @return
	 */
	public String getTargetToSourceScriptPath() {
		return syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).getFilePath();
	}

	/**
	 * Gets the path of the source to target script.
	 * 
	 * @return
	 */
	public String getSourceToTargetScriptPath(){
		return syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).getFilePath();
	}

	public void setResolutionOptions(ResolutionOptions options) {
		this.options = options;
	}

	/**
     * Builds resolution script for the compared data
     * 
     * @param dataComparisonResult
     */
    public void buildScriptWithHeader(IDataComparisonResult dataComparisonResult, final ResolveDirection resolveDirection) {

    	// Stored in the field because tableWillChange, the foreign-key helpers and the row loops
    	// read it from there. The value also stays in place for later buildScript(container,
    	// boolean) calls.
    	this.resolveDirection = resolveDirection;
    	// DO_NOT_RESOLVE selects the source-to-target file here. The get...SQL helpers return
    	// empty text for that direction, so no transaction or foreign-key text is written in that
    	// mode.
    	FileOutputStream syncScriptFile = syncScriptsMap.get(resolveDirection).getStream();
        // Begin Transaction header

        if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)) {
			appendToFile(syncScriptFile, getBeginTransactionSQL());
        }

        if (options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS)) {
            // Both foreign-key blocks are built for every scriptable container before any
            // statement is written. With more than one container, the disable block closes its own
            // quoted-identifier block for each container.
            for (IAtomContainerComparisonResult atomContainerCompResult : dataComparisonResult.getAtomContainerResults()) {
            	if (!canGenerateScript(atomContainerCompResult)) {
            		continue;
            	}
            	updateDisableFKBlock(atomContainerCompResult,
            			(dataComparisonResult.getAtomContainerResults().size() > 1)? true : false);
            	updateEnableFKBlock(atomContainerCompResult);
            }
            // Only the block of the side being changed is written: the target block for
            // SOURCE_TO_TARGET and the source block for TARGET_TO_SOURCE.
            appendToFile(syncScriptFile, getDisableForeignKeySQL());
        }

        buildScript(dataComparisonResult);

        // Enable Foreign Key footer
        if (options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS)) {
			appendToFile(syncScriptFile, getEnableForeignKeySQL());
        }

        // End Transaction header
        if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)) {
			appendToFile(syncScriptFile, getEndTransactionSQL());
        }
        
        // Containers are marked only if this direction's file received a statement or identity
        // statement. This test checks only the compare index and that atom results exist, not the
        // cancel and error checks of canGenerateScript.
        if (hasSyncScript(resolveDirection)) {
        	for (IAtomContainerComparisonResult result : dataComparisonResult.getAtomContainerResults()) {
        		if ((result.getCompareIndex() != 100) && result.getAtomResults().size() > 0){
        			result.setResolveState(ResolveState.SCRIPT_GENERATED);
        		}
        	}
        	ComparisonMessage message = new ComparisonMessage(MessageType.ScriptGenerated, null);
        	dataComparisonResult.notifyJob(message);
        }
        // Both files are closed here, including the one this direction did not write to.
        closeSyncScriptFiles();
    }

	/**
	 * Skips containers that were cancelled, have change errors, or have a compare index of 100 or
	 * more; for example, an index of 100 is skipped and 99 is scripted.
	 */
	private boolean canGenerateScript(
			IAtomContainerComparisonResult atomContainerCompResult) {
		if (atomContainerCompResult.isCancelled()
				|| atomContainerCompResult.hasChangeError(true)
				|| atomContainerCompResult.getCompareIndex() >= 100) {
			return false;
		}
		return true;
	}

	/**
	 * Pools the atom results of all scriptable containers so ordering works across containers: all
	 * deletes, then all inserts, then all updates. A cancel while pooling returns before anything
	 * is written.
	 */
	private void buildScript(
			IDataComparisonResult dataComparisonResult) {
		Collection<IAtomComparisonResult> results = new LinkedList<IAtomComparisonResult>();
		try {
	        for (IAtomContainerComparisonResult atomContainerCompResult : dataComparisonResult.getAtomContainerResults()) {
				if (!canGenerateScript(atomContainerCompResult)) {
					continue;
				}
				if (isCancelled()) {
					return;
				}
				results.addAll(atomContainerCompResult.getAtomResults());
			}
	        
	        // The ordering strategy receives the DROP_FOREIGN_KEYS flag. Only deletes and inserts
	        // are reordered; updates keep the pooled order.
	        AtomResultsOrderingStrategy strategy = new AtomResultsOrderingStrategy(results,options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS));
	        // Each pass walks every atom, but buildScriptForAtom keeps only rows of that pass's
	        // type. Whenever the pool is non-empty, a quoted-identifier OFF may be written at the
	        // end of each pass.
	        buildScriptForAtoms(strategy.order(ResolutionType.DELETE),ResolutionType.DELETE,(results.size() > 0)? true : false);
	        buildScriptForAtoms(strategy.order(ResolutionType.INSERT),ResolutionType.INSERT,(results.size() > 0)? true : false);
	        buildScriptForAtoms(results,ResolutionType.UPDATE,(results.size() > 0)? true : false);
		} catch (final Exception ex) {
			closeSyncScriptFiles();
			throw new RuntimeException(ex);
		}
	}
    
	/**
	 * Builds resolution script for the atom container.
	 * 
	 * @param atomContainerComparisonResult
	 *            compared atom container result
	 *            
	 * @param generateHeader
	 *            if header should be generated or not
	 */
	public void buildScript(
			IAtomContainerComparisonResult atomContainerComparisonResult,
			boolean generateHeader) {
		
		// A compare index of exactly 100 writes nothing and leaves the resolve state unchanged.
		if (atomContainerComparisonResult.getCompareIndex() == 100) {
			return;
		}

		if (generateHeader) {
			// With a header, the argument is false, so the disable block keeps its
			// quoted-identifier block open for the enable block to close.
			if (options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS))
				updateDisableFKBlock(atomContainerComparisonResult,!generateHeader);
		}
		
        // This reduces to: the foreign-key option is off, or there is no header and the parent has
        // more than one container. FK off gives true. FK on with a header gives false. FK on, no
        // header and 3 containers gives true. FK on, no header and 1 container gives false.
        boolean addQuotedIdentifierOff = ((!generateHeader && !options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS))|| (generateHeader && !options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS)) || (!generateHeader && options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS) && atomContainerComparisonResult.getParent().getAtomContainerResults().size() > 1)) ? true : false;
        
        // Unlike buildScriptWithHeader, these header blocks go to both files, each using the
        // formatter of the system it runs on.
        FileOutputStream sourceToTargetScript = syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).getStream();
        FileOutputStream targetToSourceScript = syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).getStream();
        if (generateHeader) {

			if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)) {
				appendToFile(sourceToTargetScript,targetTransactionFormater.getBeginTransactionScript());
				appendToFile(targetToSourceScript,sourceTransactionFormater.getBeginTransactionScript());
			}

			if (options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS)) {
				// Built after the disable block, whose USE has already recorded the catalog for
				// non-Sybase sides. The enable block therefore repeats no USE for that catalog,
				// and if the disable block opened quoting, the enable block ends with the matching
				// OFF.
				updateEnableFKBlock(atomContainerComparisonResult);
				appendToFile(sourceToTargetScript,targetDisableForeignKey.toString());
				appendToFile(targetToSourceScript,sourceDisableForeignKey.toString());
			}

		}

        buildScriptForAtomContainer(atomContainerComparisonResult,addQuotedIdentifierOff);

		if (generateHeader) {

			if (options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS)) {
					appendToFile(sourceToTargetScript,targetEnableForeignKey.toString());
					appendToFile(targetToSourceScript,sourceEnableForeignKey.toString());

			}

			if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)) {
					appendToFile(sourceToTargetScript,targetTransactionFormater.getEndTransactionScript());
					appendToFile(targetToSourceScript,sourceTransactionFormater.getEndTransactionScript());
			}
		}
		
		// Reads the resolveDirection field, which this method does not set. It stays
		// DO_NOT_RESOLVE, and so refers to the source-to-target file, until buildScriptWithHeader
		// changes it.
		if (hasSyncScript(resolveDirection)) {
			atomContainerComparisonResult.setResolveState(ResolveState.SCRIPT_GENERATED);
			IDataComparisonResult jobResult = (IDataComparisonResult) atomContainerComparisonResult.getParent();
			ComparisonMessage message = new ComparisonMessage(MessageType.ScriptGenerated, null);
			jobResult.notifyJob(message);
		}
		
		// Without a header the files stay open so more containers can be appended, until
		// closeSyncScriptFiles is called.
		if (generateHeader) {
			closeSyncScriptFiles();
		}
	}

    /**
     * Builds resolution script for the compared atom container.
     * 
     * @param atomContainerCompResult
     *            atom container comparison result
     */
    private void buildScriptForAtomContainer(IAtomContainerComparisonResult atomContainerCompResult, boolean addQuotedIdentifierOff) {
    	// Uses the same delete, insert and update order as the job-wide path, but only for this
    	// container's atoms.
    	AtomResultsOrderingStrategy strategy = new AtomResultsOrderingStrategy(atomContainerCompResult.getAtomResults(),options.isEnabled(ResolutionOptions.Option.DROP_FOREIGN_KEYS));
		buildScriptForAtoms(strategy.order(ResolutionType.DELETE),ResolutionType.DELETE,addQuotedIdentifierOff);
		buildScriptForAtoms(strategy.order(ResolutionType.INSERT),ResolutionType.INSERT,addQuotedIdentifierOff);
		buildScriptForAtoms(atomContainerCompResult.getAtomResults(),ResolutionType.UPDATE,addQuotedIdentifierOff);
    }
    
    /**
     * Writes one pass over the given atoms to both files. Before each atom, a USE block for its
     * catalog may go to each file, and then the atom's rows of the given type are written. A
     * cancel stops the pass at the next atom.
     */
    private void buildScriptForAtoms(Collection<IAtomComparisonResult> results, ResolutionType resolutionType, boolean addQuotedIdentifierOff) {
    	FileOutputStream sourceToTargetScript = syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).getStream();
        FileOutputStream targetToSourceScript = syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).getStream();
    	for (IAtomComparisonResult atomComparisonResult : results) {
    		if (isCancelled()) {
    			return;
    		}
    		
			// An atom counts if either it or its mapped counterpart is included, and the result
			// must also be included for the current direction.
			boolean isAtomIncludedInResolution = atomComparisonResult
	                .getAtom().isIncludedInResolution()
	                || atomComparisonResult.getAtom().getCorrespondingAtomInMapping()
	                        .isIncludedInResolution();

	        if (!isAtomIncludedInResolution
	                || !atomComparisonResult.isIncludedInResolution(resolveDirection)) {
	            continue;
	        }

	        // Gets database setup script for a DB
	        String sourceToTargetDBScript = buildDBInitScript(targetScriptPlatform,getTargetCatalog(atomComparisonResult),false,lastTargetAtomContainer);
	        String targetToSourceDBScript = buildDBInitScript(sourceScriptPlatform,getSourceCatalog(atomComparisonResult),true,lastSourceAtomContainer);
	        appendToFile(sourceToTargetScript,sourceToTargetDBScript);
	        appendToFile(targetToSourceScript,targetToSourceDBScript);

	        buildScriptForAtom(atomComparisonResult, resolutionType);
    	}

    	// Closes an open quoted-identifier block only in the current direction's file, and only if
    	// that file already has content. DO_NOT_RESOLVE never closes one here, because
    	// isQuotedIdentifierAdded returns false for it.
    	if (hasSyncScript(resolveDirection) && addQuotedIdentifierOff && isQuotedIdentifierAdded()) {
    		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
    			appendToFile(sourceToTargetScript,getQuotedIdentifier(false));
    			targetQuotedIdentifierAdded = false;
			} else if (resolveDirection == ResolveDirection.TARGET_TO_SOURCE) {
				appendToFile(targetToSourceScript,getQuotedIdentifier(false));
				sourceQuotedIdentifierAdded = false;
			} 
    	}
    }

    /**
     * Resolves atom comparison result
     * 
     * @param atomComparisonResult
     */
    private void buildScriptForAtom(IAtomComparisonResult atomComparisonResult, ResolutionType resolutionType) {       
    	// Builds new identity builders for each atom: the source one for the atom itself and the
    	// target one for its mapped atom. buildStatement chooses between them for each row.
    	sourceIdentityColumnScriptBuilder = new IdentityColumnScriptBuilder(
        		options, 
        		resolveAutomatically,        		
                atomComparisonResult.getAtom(),           
                sourceValueTemplate);
    	targetIdentityColumnScriptBuilder = new IdentityColumnScriptBuilder(
        		options, 
        		resolveAutomatically,        		
                atomComparisonResult.getAtom().getCorrespondingAtomInMapping(),           
                targetValueTemplate);
        
        // Rows come from the atom's cache, and only those whose resolution type for the current
        // direction matches this pass are written. On cancel, the iterator is disposed and the
        // trailing identity statements are not written.
        AtomComparisonResultsIterator iterator = new AtomComparisonResultsIterator(atomComparisonResult.getCacheHandler());
		while (iterator.hasNext()) {
			IRowComparisonResult rowComparisonResult = iterator.next();
			if (isCancelled()) {
				iterator.dispose();
				return;
			}
			if (resolutionType.equals(rowComparisonResult.getResolutionType(resolveDirection))) {
				buildStatement(resolveDirection, atomComparisonResult, rowComparisonResult);
			}
		}

		boolean hasIdentityStmt = false;

		FileOutputStream sourceToTargetScript = syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).getStream();
        FileOutputStream targetToSourceScript = syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).getStream();
		
		// After all rows, the two source-side identity statements go to the target-to-source file,
		// with second argument false, unlike the per-row calls in buildStatement. Either one being
		// non-empty marks that file as having content.
		String identityStmt = sourceIdentityColumnScriptBuilder.genereateIdentityStatement(true, false, sourceScriptPlatform);
		appendToFile(targetToSourceScript, identityStmt);
		hasIdentityStmt = identityStmt.length() > 0;
		identityStmt = sourceIdentityColumnScriptBuilder.genereateIdentityStatement(false, false, sourceScriptPlatform);
		appendToFile(targetToSourceScript, identityStmt);
		hasIdentityStmt = hasIdentityStmt || identityStmt.length()>0;

		syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).setHasSyncScript(syncScriptsMap.get(ResolveDirection.TARGET_TO_SOURCE).hasSyncScript()
				|| hasIdentityStmt);

		// target
        identityStmt = targetIdentityColumnScriptBuilder.genereateIdentityStatement(true, false, targetScriptPlatform);
        appendToFile(sourceToTargetScript, identityStmt);
		// The flag is reassigned rather than combined, so source-side output never marks the
		// source-to-target file.
		hasIdentityStmt = identityStmt.length() > 0;
		identityStmt = targetIdentityColumnScriptBuilder.genereateIdentityStatement(false, false, targetScriptPlatform);
		appendToFile(sourceToTargetScript, identityStmt);
		hasIdentityStmt = hasIdentityStmt || identityStmt.length()>0;

		syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).setHasSyncScript(syncScriptsMap.get(ResolveDirection.SOURCE_TO_TARGET).hasSyncScript()
				|| hasIdentityStmt);
    }

    /**
	 * If any table of the container will change, adds the use block and the
	 * foreign key disable statements for the source and target system
	 * respectively, with the quoted identifier block where the catalog needs it.
	 * 
	 * @param containerResult
	 */
    private void updateDisableFKBlock(IAtomContainerComparisonResult containerResult, boolean addQuotedIdentifierOff) {
    	boolean sourceForeignKeyExist = false;
        boolean targetForeignKeyExist = false;

        // The first loop only decides, for each side, whether a changing table has non-empty drop
        // statements. A side with none gets no USE or quoted-identifier block.
        for (IAtomComparisonResult atomComparisonResult : containerResult.getAtomResults()) {
            if (tableWillChange(atomComparisonResult, true)) {
                String sourceFK = getDisableFKStmtForAtom(atomComparisonResult.getAtom());
                if (sourceFK != null && sourceFK.length() > 0) {
                    sourceForeignKeyExist = true;
                }
            }
            if (tableWillChange(atomComparisonResult, false)) {
                String targetFK = getDisableFKStmtForAtom(atomComparisonResult.getAtom().getCorrespondingAtomInMapping());
                if (targetFK != null && targetFK.length() > 0) {
                    targetForeignKeyExist = true;
                }
            }
        }

        // Sybase USE blocks are commented out and do not switch catalog. That is why only
        // non-Sybase sides record the catalog, so that buildDBInitScript still writes a real USE
        // for Sybase.
        if (sourceForeignKeyExist && sourceUseBlockRequired) {
            sourceDisableForeignKey.append(getUseBlock(containerResult.getSourceCatalogName(),(sourceScriptPlatform == ScriptPlatform.Sybase),sourceScriptPlatform));
            if (sourceScriptPlatform != ScriptPlatform.Sybase) {
            	lastSourceAtomContainer = containerResult.getSourceCatalogName();
            }
            if (sourceQuotedValidator.shouldSetQuotedIdentifier(containerResult.getSourceCatalogName())) {
            	sourceDisableForeignKey.append(getQuotedIdentifier(true));
            	sourceQuotedIdentifierAdded = true;
            }
        }

        if (targetForeignKeyExist && targetUseBlockRequired) {
            targetDisableForeignKey.append(getUseBlock(containerResult.getTargetCatalogName(),(targetScriptPlatform == ScriptPlatform.Sybase),targetScriptPlatform));
            if (targetScriptPlatform != ScriptPlatform.Sybase) {
            	lastTargetAtomContainer = containerResult.getTargetCatalogName();
            }
            if (targetQuotedValidator.shouldSetQuotedIdentifier(containerResult.getTargetCatalogName())) {
            	targetDisableForeignKey.append(getQuotedIdentifier(true));
            	targetQuotedIdentifierAdded = true;
            }
        }

        // The second loop appends the drop statements themselves, only for SQL Server and Sybase
        // sides; other dialects get none in these blocks. Sybase statements are written commented
        // out.
        for (IAtomComparisonResult atomCompResult : containerResult.getAtomResults()) {
            IAtom sourceAtom  = atomCompResult.getAtom();
            IAtom targetAtom = sourceAtom.getCorrespondingAtomInMapping();

            if (((targetScriptPlatform == ScriptPlatform.SQLServer) || (targetScriptPlatform == ScriptPlatform.Sybase)) && tableWillChange(atomCompResult, false)) {
                String disableStatement = getDisableFKStmtForAtom(targetAtom);
                if (targetScriptPlatform == ScriptPlatform.Sybase) {
                    if (disableStatement != null && disableStatement.length() > 0) {
                        targetDisableForeignKey.append(commentOutStatement(disableStatement));
                    }
                } else {
                	targetDisableForeignKey.append(disableStatement);
                }
            }

            if (((sourceScriptPlatform == ScriptPlatform.SQLServer) || (sourceScriptPlatform == ScriptPlatform.Sybase)) && tableWillChange(atomCompResult, true)) {
                String disableStatement = getDisableFKStmtForAtom(sourceAtom);
                if (sourceScriptPlatform == ScriptPlatform.Sybase) {
                    if (disableStatement != null && disableStatement.length() > 0) {
                        sourceDisableForeignKey.append(commentOutStatement(disableStatement));
                    }
                } else {
                	sourceDisableForeignKey.append(disableStatement);                }
            }
        }

        // When this is false, an open quoted-identifier block is left for the enable block to
        // close.
        if (addQuotedIdentifierOff) {
        	if (sourceQuotedIdentifierAdded) {
        		sourceDisableForeignKey.append(getQuotedIdentifier(false));
        		sourceQuotedIdentifierAdded = false;
        	}
        	if (targetQuotedIdentifierAdded) {
        		targetDisableForeignKey.append(getQuotedIdentifier(false));
        		targetQuotedIdentifierAdded = false;
        	}
        }
    }


 

	/**
     * Gets to know if atom will change or not
     * 
     * @param atomComparisonResult
     *            compared atom result
     * @param source
     *            <code>true</code> if source system atom
     * @return
     */
    private boolean tableWillChange(IAtomComparisonResult atomComparisonResult, boolean source) {
        if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
            if (!source) { // target
            	if (getMismatchedRowCount(atomComparisonResult) > 0) {
                    return true;
                }
            }
        } else if (resolveDirection == ResolveDirection.TARGET_TO_SOURCE) {
            if (source) {
            	if (getMismatchedRowCount(atomComparisonResult) > 0) {
                    return true;
                }
            }
        } else { // partial resolve
            if (source) {
                if (atomComparisonResult.getNumberOfMarkedTargetToSourceRows() > 0) {
                    return true;
                }
            } else { // target
                if (atomComparisonResult.getNumberOfMarkedSourceToTargetRows() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Adds the differing, left-only and right-only rows; for example, 2 + 0 + 1 = 3.
     */
    private int getMismatchedRowCount(IAtomComparisonResult atomComparisonResult)
    {
    	return atomComparisonResult.getDifferentRowCount() + atomComparisonResult.getLeftOnlyRowCount() + atomComparisonResult.getRightOnlyRowCount();
    }

    /**
     * Prefixes every line with "--", so "A\nB" becomes "--A\n--B\n". A trailing newline adds no
     * extra line because split drops trailing empty strings. An empty string gives "--\n", and
     * null gives an empty string.
     */
    private String commentOutStatement(String statements) {
        StringBuilder stmt = new StringBuilder();
        if (statements != null) {
            String[] parts = statements.split("\n");
            for (String part: parts) {
                stmt.append("--");
                stmt.append(part);
                stmt.append("\n");
            }
        }
        return stmt.toString();
    }

    /**
	 * If any table of the container will change, adds the use block and the
	 * foreign key enable statements for the source and target system
	 * respectively, with the quoted identifier block where the catalog needs it.
	 * Here quoted identifier block OFF always gets attached at the end.
	 * 
	 * @param containerResult
	 */
    private void updateEnableFKBlock(IAtomContainerComparisonResult containerResult) {
        boolean sourceForeignKeyExist = false;
        boolean targetForeignKeyExist = false;

        for (IAtomComparisonResult atomComparisonResult : containerResult.getAtomResults()) {
            if (tableWillChange(atomComparisonResult, true)) {
                String sourceFK = getEnableFKStmtForAtom(atomComparisonResult.getAtom());
                if (sourceFK != null && sourceFK.length() > 0) {
                    sourceForeignKeyExist = true;
                }
            }
            if (tableWillChange(atomComparisonResult, false)) {
                String targetFK = getEnableFKStmtForAtom(atomComparisonResult.getAtom().getCorrespondingAtomInMapping());
                if (targetFK != null && targetFK.length() > 0) {
                    targetForeignKeyExist = true;
                }
            }
        }

        // we don't need use block if catalog is the same.
        if (sourceForeignKeyExist && sourceUseBlockRequired && !containerResult.getSourceCatalogName().equals(lastSourceAtomContainer)) {
            sourceEnableForeignKey.append(getUseBlock(containerResult.getSourceCatalogName(),(sourceScriptPlatform == ScriptPlatform.Sybase),sourceScriptPlatform));
            if (sourceScriptPlatform != ScriptPlatform.Sybase) {
            	lastSourceAtomContainer = containerResult.getSourceCatalogName();
            }
            if (sourceQuotedValidator.shouldSetQuotedIdentifier(containerResult.getSourceCatalogName())) {
            	sourceEnableForeignKey.append(getQuotedIdentifier(true));
            	sourceQuotedIdentifierAdded = true;
            }
        }

        // we don't need use block if catalog is the same.
        if (targetForeignKeyExist && targetUseBlockRequired && !containerResult.getTargetCatalogName().equals(lastTargetAtomContainer)) {
            targetEnableForeignKey.append(getUseBlock(containerResult.getTargetCatalogName(),(targetScriptPlatform == ScriptPlatform.Sybase),targetScriptPlatform));
            if (targetScriptPlatform != ScriptPlatform.Sybase) {
            	lastTargetAtomContainer = containerResult.getTargetCatalogName();
            }
            if (targetQuotedValidator.shouldSetQuotedIdentifier(containerResult.getTargetCatalogName())) {
            	targetEnableForeignKey.append(getQuotedIdentifier(true));
            	targetQuotedIdentifierAdded = true;
            }
        }

        for (IAtomComparisonResult atomCompResult : containerResult.getAtomResults()) {
            IAtom sourceAtom = atomCompResult.getAtom();
            IAtom targetAtom = sourceAtom.getCorrespondingAtomInMapping();


            if (((targetScriptPlatform == ScriptPlatform.SQLServer) || (targetScriptPlatform == ScriptPlatform.Sybase)) && tableWillChange(atomCompResult, false)) {
				String enableStatement = getEnableFKStmtForAtom(targetAtom);
				if (targetScriptPlatform == ScriptPlatform.Sybase) {
					if (enableStatement != null && enableStatement.length() > 0) {
						targetEnableForeignKey.append(commentOutStatement(enableStatement));
					}
				} else {
					targetEnableForeignKey.append(enableStatement);
				}
            }

            if (((sourceScriptPlatform == ScriptPlatform.SQLServer) || (sourceScriptPlatform == ScriptPlatform.Sybase)) && tableWillChange(atomCompResult, true)) {
                String enableStatement = getEnableFKStmtForAtom(sourceAtom);
				if (sourceScriptPlatform == ScriptPlatform.Sybase) {
					if (enableStatement != null && enableStatement.length() > 0) {
						sourceEnableForeignKey.append(commentOutStatement(enableStatement));
					}
				} else {
					sourceEnableForeignKey.append(enableStatement);
				}
            }
        }

        // Closes any open block here, including one opened by a preceding updateDisableFKBlock
        // call.
        if (sourceQuotedIdentifierAdded) {
			sourceEnableForeignKey.append(getQuotedIdentifier(false));
			sourceQuotedIdentifierAdded = false;
		}

		if (targetQuotedIdentifierAdded) {
			targetEnableForeignKey.append(getQuotedIdentifier(false));
			targetQuotedIdentifierAdded = false;
		}
    }

    /**
     * Gets use block for any tables in the DB
     * 
     * @param catalog
     * @param isCommented
     * @param scriptPlatform
     * @return
     */
    private String getUseBlock(String catalog, boolean isCommented, ScriptPlatform scriptPlatform) {
        // Produces a newline, "USE <catalog> ", a newline and "go", with "--" before both lines
        // when commented.
        StringBuilder useBlock = new StringBuilder();
        useBlock.append("\n");
        if (isCommented) {
            useBlock.append("--");
        }
        useBlock.append("USE ");
        int maxCatalogNameLength = scriptPlatform.getMaxCatalogNameLength();
        // The name is quoted only if it fits, with two more characters, under the dialect's
        // catalog length limit; 0 means no limit. With a limit of 30, a 28-character name is
        // quoted (30) and a 29-character name is not (31).
        boolean mayQuote = (maxCatalogNameLength == 0) || (maxCatalogNameLength >= (catalog.length()+2));
        useBlock.append(mayQuote? scriptPlatform.quoteValue(catalog) : catalog);
        useBlock.append(" ");
        useBlock.append("\n");
        if (isCommented) {
            useBlock.append("--");
        }
        useBlock.append("go");
        useBlock.append("\n");
        return useBlock.toString();
    }

	/**
	 * Gets quoted identifier on/off statement
	 * 
	 * @param quotedIdentifierOn
	 * @return
	 */
	private String getQuotedIdentifier(boolean quotedIdentifierOn) {
		// For example, true gives "SET QUOTED_IDENTIFIER ON", a newline, "go" and a newline.
		StringBuilder quotedIdentifier = new StringBuilder();
		quotedIdentifier
		  .append("SET QUOTED_IDENTIFIER")
		  .append(" ")
		  .append(quotedIdentifierOn?"ON":"OFF")
		  .append("\n")
	      .append("go")
	      .append("\n");
		return quotedIdentifier.toString();
	}

    /**
     * Builds the resolution statement and writes it to the script
     * 
     * @param resolveDirection resolve direction of the whole script
     * @param atomComparisonResult one of the atom in the row comparison, just to locate metadata information
     * @param rowComparisonResult a pair of row that is being resolved
     * @return ResolveDirection
     */
    private ResolveDirection buildStatement(ResolveDirection resolveDirection, IAtomComparisonResult atomComparisonResult, IRowComparisonResult rowComparisonResult) {
        StatementBuilder statementBuilder = null;
        ResolveDirection rowResolveDirection = null;
        // In a partial resolve, each row's own direction picks the file, so one run may write to
        // both files. A row whose own direction is DO_NOT_RESOLVE writes nothing.
        if (resolveDirection != ResolveDirection.DO_NOT_RESOLVE) {
            rowResolveDirection = resolveDirection;
        } else {
            rowResolveDirection = rowComparisonResult.getResolveDirection();
        }
        if (rowResolveDirection != ResolveDirection.DO_NOT_RESOLVE) {
            // The statement is built for the system that receives it: the target server type for
            // SOURCE_TO_TARGET, and the source type otherwise.
            statementBuilder = createStatementBuilder(rowResolveDirection);
            AbstractStatement statement = statementBuilder.getStatement(atomComparisonResult, rowComparisonResult, rowResolveDirection);
            IdentityColumnScriptBuilder builder = (rowResolveDirection == ResolveDirection.SOURCE_TO_TARGET)? targetIdentityColumnScriptBuilder:sourceIdentityColumnScriptBuilder;
            ScriptPlatform scriptPlatform = (rowResolveDirection == ResolveDirection.SOURCE_TO_TARGET)?targetScriptPlatform:sourceScriptPlatform; 
            FileOutputStream syncScriptFile = syncScriptsMap.get(rowResolveDirection).getStream();
            // Identity statements must precede the statement they enable. A row whose statement
            // could not be built (null) is left out of the script.
            if (statement != null && statement.insertsIntoIdentityColumn()) {
            	appendToFile(syncScriptFile,builder.genereateIdentityStatement(false, true, scriptPlatform));
            }
            if (statement != null && statement.modifiesIdentityColumn()) {
            	appendToFile(syncScriptFile,builder.genereateIdentityStatement(true, true, scriptPlatform));
            }
            if (statement != null) {
            	// With excludeDuplicateRows set, a row that RowComparisonResultUtil reports as not
            	// included is written commented out. The commented text still counts as content
            	// for hasSyncScript.
            	boolean comment = excludeDuplicateRows && !RowComparisonResultUtil.isIncludedInResolution(rowComparisonResult, rowResolveDirection);
                if (rowResolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
                    String statementString = formatStatement(targetScriptPlatform, statement, targetValueTemplate);
                    if (comment) {
	                    statementString = commentOutStatement(statementString);
	                }
                    syncScriptsMap.get(rowResolveDirection).setHasSyncScript(syncScriptsMap.get(rowResolveDirection).hasSyncScript() 
                    		|| statementString.length()>0);
                    appendToFile(syncScriptFile,statementString);
                	// When a Sybase formatter is used inside a transaction, an error-check block
                	// follows every statement.
                	if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)
							&& (targetTransactionFormater instanceof SybaseTransactionFormater)) {
                		SybaseTransactionFormater sybaseTransactionFormater = (SybaseTransactionFormater)targetTransactionFormater;
                		appendToFile(syncScriptFile,sybaseTransactionFormater.getErrorCheckBlock());
                	}
                } else if (rowResolveDirection == ResolveDirection.TARGET_TO_SOURCE) {
                    String statementString = formatStatement(sourceScriptPlatform, statement, sourceValueTemplate); 
                    if (comment) {
	                    statementString = commentOutStatement(statementString);
	                }
                    syncScriptsMap.get(rowResolveDirection).setHasSyncScript(syncScriptsMap.get(rowResolveDirection).hasSyncScript() 
                    		|| statementString.length()>0);
                    appendToFile(syncScriptFile,statementString);
                	if (options.isEnabled(ResolutionOptions.Option.WRAP_IN_TRANSACTION)
							&& (sourceTransactionFormater instanceof SybaseTransactionFormater)) {
                		SybaseTransactionFormater sybaseTransactionFormater = (SybaseTransactionFormater)sourceTransactionFormater;
                		appendToFile(syncScriptFile,sybaseTransactionFormater.getErrorCheckBlock()); 
                	}
                }
            }
        }
        return rowResolveDirection;
    }	   
	
    /**
     * Returns null only for DO_NOT_RESOLVE, which buildStatement never passes.
     */
    private StatementBuilder createStatementBuilder(ResolveDirection direction) {
        if (direction == ResolveDirection.SOURCE_TO_TARGET) {
            return StatementBuilderFactory.createStatementBuilder(targetSystem.getServerType(), monitor);
        } else if (direction == ResolveDirection.TARGET_TO_SOURCE) {
        	return StatementBuilderFactory.createStatementBuilder(sourceSystem.getServerType(), monitor);
        }
        return null;
    }

    /**
     * Returns a USE block, possibly followed by SET QUOTED_IDENTIFIER ON, when a SQL Server or
     * Sybase script switches catalog and resolveAutomatically is off; otherwise it returns an
     * empty string. For example, atoms in catalogs A, A, B give a USE for A, nothing, then a USE
     * for B. The tracked catalog changes only when a block is written.
     */
    public String buildDBInitScript(ScriptPlatform scriptPlatform, String catalog, boolean isSource, String lastCatalog) {
        StringBuffer script = new StringBuffer();
        boolean useBlockAdded = false;
        try {
            if ((scriptPlatform == ScriptPlatform.SQLServer) || (scriptPlatform == ScriptPlatform.Sybase)) {
                if (!resolveAutomatically) {
                    if (!(catalog.equals(lastCatalog))) {
                        script.append(getUseBlock(catalog,false,scriptPlatform));
						// For the source side, the source validator decides, and it sets the
						// source flag that buildScriptForAtoms later closes.
						if (isSource
								&& sourceQuotedValidator
										.shouldSetQuotedIdentifier(catalog)) {
							script.append(getQuotedIdentifier(true));
							sourceQuotedIdentifierAdded = true;
						} else if (targetQuotedValidator
								.shouldSetQuotedIdentifier(catalog)) {
							script.append(getQuotedIdentifier(true));
							targetQuotedIdentifierAdded = true;
						}
                        useBlockAdded = true;
                    }
                }
            }
            if (useBlockAdded) {
                if (isSource) {
                    lastSourceAtomContainer = catalog;
                } else {
                    lastTargetAtomContainer = catalog;
                }
            }
            return script.toString();
        } catch (final Exception e) {
            // Wrapped unchecked. buildScript(IDataComparisonResult) passes it on to its caller.
            throw new RuntimeException(e);
        } 
    }

    /**
     * Formats the statement for the given platform
     * 
     * @param scriptPlatform
     * @param stmt
     * @param valueTemplate
     * @return formatted statement
     */
    public String formatStatement(ScriptPlatform scriptPlatform, AbstractStatement stmt, IValueTemplate valueTemplate) {

        StringBuffer script = new StringBuffer();
        try {
            if (stmt.isDelete()) {
                script.append(deleteFormater.formatStatement(stmt, idFormater, valueTemplate,
						resolveAutomatically, scriptPlatform));
            } else if (stmt.isInsert()) {
                script.append(insertFormater.formatStatement(stmt, idFormater, valueTemplate,
						resolveAutomatically, scriptPlatform));
            } else if (stmt.isUpdate()) {
                script.append(updateFormater.formatStatement(stmt, idFormater, valueTemplate,
						resolveAutomatically, scriptPlatform));
            }
            String strScript = script.toString();
            return strScript;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        } 
    }

    /**
     * Validates the default connection for the server using a default authentication callback.
     * Assert.isNotNull throws if no connection comes back, so callers never receive null.
     */
    public ITargetSystemConnection getConnection(ServerIdentifier serverId) throws ConnectException {

        IAuthenticationCallback callback = AuthenticationCallbackFactory.createAuthenticationCallback(
                AuthenticationType.DEFAULT);
        ITargetSystemConnection connection = SystemConnectionUtil.validateDefaultConnection(serverId, callback);

        Assert.isNotNull(connection);
        return connection;

    }

	/**
	 * Maps the source server type to its dialect, transaction formatter and value template; SQL
	 * Server and Sybase also need USE blocks. Interbase and Firebird share one dialect, and any
	 * other type throws PlatformNotSupportedException.
	 */
	private void initSource(ServerIdentifier serverIdentifier) {

		EnumServerType serverType = serverIdentifier.getServerType();

		if (serverType.equals (EnumServerType.SQLSERVER)) {
			sourceScriptPlatform = ScriptPlatform.SQLServer;
			sourceTransactionFormater = new SqlServerTransactionFormater();
			sourceValueTemplate = new SqlServerValueTemplate();
			sourceUseBlockRequired = true;
		} else if (serverType.equals (EnumServerType.ORACLE)) {
			sourceScriptPlatform = ScriptPlatform.Oracle;
			sourceTransactionFormater = new OracleTransactionFormater();
			sourceValueTemplate = new OracleValueTemplate(serverIdentifier);
        } else if (serverType.equals (EnumServerType.SYBASE)) {
            sourceScriptPlatform = ScriptPlatform.Sybase;
            sourceTransactionFormater = new SybaseTransactionFormater();
            sourceValueTemplate = new SybaseValueTemplate();
            sourceUseBlockRequired = true;
            // The limit is read from JDBC metadata and stored on the shared ScriptPlatform.Sybase
            // object. When both sides are Sybase, the value set later by initTarget therefore
            // applies to both. On failure, the object's current value is kept.
            try {
                int maxCatalogNameLength = serverIdentifier.getConnection()
                        .getConnection().getMetaData().getMaxCatalogNameLength();
                sourceScriptPlatform.setMaxCatalogNameLength(maxCatalogNameLength);
            } catch (Exception e) {
                // do nothing. 
            }
		} else if (serverType.equals (EnumServerType.DB2)) {
						
            sourceScriptPlatform = ScriptPlatform.DB2;
            sourceTransactionFormater = new DB2TransactionFormater();
            sourceValueTemplate = new DB2ValueTemplate();
	
		} else if (serverType.equals (EnumServerType.INTERBASE) || serverType.equals (EnumServerType.FIREBIRD)) {
			sourceScriptPlatform = ScriptPlatform.INTERBASE;
			sourceTransactionFormater = new InterbaseTransactionFormater();		
			sourceValueTemplate = new InterbaseValueTemplate();
		} else if (serverType.equals (EnumServerType.JDBC)) {
			sourceScriptPlatform = ScriptPlatform.JDBC;
			// The quote name is likewise stored on the shared ScriptPlatform.JDBC object.
			sourceScriptPlatform.setQuoteName(serverIdentifier);
			sourceTransactionFormater = new JDBCTransactionFormater();		
			sourceValueTemplate = new JDBCValueTemplate();
		} else {
			throw new PlatformNotSupportedException(serverType.getName());
		}
		
		// The validator is built from the sourceSystem field, which the constructor has already
		// set to this same identifier.
		sourceQuotedValidator = new QuotedIdentifierValidator(sourceSystem);
	}

	/**
	 * Mirrors initSource for the target side and its fields, with the same mapping and the same
	 * exception for unsupported types.
	 */
	private void initTarget(ServerIdentifier serverIdentifier) {

		EnumServerType serverType = serverIdentifier.getServerType();
		if (serverType.equals (EnumServerType.SQLSERVER)) {
			targetScriptPlatform = ScriptPlatform.SQLServer;
			targetTransactionFormater = new SqlServerTransactionFormater();
			targetValueTemplate = new SqlServerValueTemplate();
			targetUseBlockRequired = true;

		} else if (serverType.equals (EnumServerType.ORACLE)) {
			targetScriptPlatform = ScriptPlatform.Oracle;
			targetTransactionFormater = new OracleTransactionFormater();
			targetValueTemplate = new OracleValueTemplate(serverIdentifier);
        } else if (serverType.equals (EnumServerType.SYBASE)) {
            targetScriptPlatform = ScriptPlatform.Sybase;
            targetTransactionFormater = new SybaseTransactionFormater();
            targetValueTemplate = new SybaseValueTemplate();
            targetUseBlockRequired = true;
            try {
                int maxCatalogNameLength = serverIdentifier.getConnection()
                        .getConnection().getMetaData().getMaxCatalogNameLength();
                targetScriptPlatform.setMaxCatalogNameLength(maxCatalogNameLength);
            } catch (Exception e) {
                // do nothing. 
            }
        } else if (serverType.equals (EnumServerType.DB2)) {
								
            targetScriptPlatform = ScriptPlatform.DB2;
            targetTransactionFormater = new DB2TransactionFormater();
            targetValueTemplate = new DB2ValueTemplate();
        } else if (serverType.equals (EnumServerType.INTERBASE) || serverType.equals (EnumServerType.FIREBIRD)) {
			targetScriptPlatform = ScriptPlatform.INTERBASE;
			targetTransactionFormater = new InterbaseTransactionFormater();		
			targetValueTemplate = new InterbaseValueTemplate();
		} else if (serverType.equals (EnumServerType.JDBC)) {
			targetScriptPlatform = ScriptPlatform.JDBC;
			targetScriptPlatform.setQuoteName(serverIdentifier);
			targetTransactionFormater = new JDBCTransactionFormater();		
			targetValueTemplate = new JDBCValueTemplate();
		} else {			
			throw new PlatformNotSupportedException(serverType.getName());
		}
		
		targetQuotedValidator = new QuotedIdentifierValidator(targetSystem);
	}

    /**
     * Joins the atom's drop statements with a newline after each non-empty one, so ["A", "B"]
     * gives "A\nB\n". No list gives an empty string, which callers treat as having no foreign
     * keys.
     */
    private String getDisableFKStmtForAtom(IAtom atom) {
        StringBuilder script = new StringBuilder();
        if (atom.getDropForeignKeyStatements() != null) {
            for (String dropStmt : atom.getDropForeignKeyStatements()) {
                script.append(dropStmt);
                if (dropStmt != null && dropStmt.length() > 0) {
                    script.append("\n");
                }
            }
        }
        return script.toString();
    }

    /**
     * Joins the create statements for the enable block in the same way.
     */
    private String getEnableFKStmtForAtom(IAtom atom) {
        StringBuilder script = new StringBuilder();
        if (atom.getCreateForeignKeyStatements() != null) {
            for (String createStmt : atom.getCreateForeignKeyStatements()) {
                script.append(createStmt);
                if (createStmt != null && createStmt.length() > 0) {
                    script.append("\n");
                }
            }
        }
        return script.toString();
    }
    
    /**
     * DO_NOT_RESOLVE reads the source-to-target script, which it shares.
     */
    public boolean hasSyncScript(ResolveDirection resolveDirection) {
    	return syncScriptsMap.get(resolveDirection).hasSyncScript();
    }
    
    /**
     * Without a monitor, the work is never cancelled.
     */
    private boolean isCancelled() {
    	if(monitor != null) {
    		return monitor.isCanceled();
    	}
    	return false;
    }
    
    private void appendToFile(FileOutputStream stream, String text) {
    	// Writes nothing for a null stream or blank text, including whitespace-only text. Text is
    	// encoded with the platform default charset and flushed at once. A write failure is only
    	// logged, so the caller continues and the file lacks that text.
    	if (stream != null && !StringUtils.isBlank(text)) {
    		try {
				stream.write(text.getBytes());
				stream.flush();
			} catch (IOException ex) {
				LOG.error(ex.getLocalizedMessage(),ex);
			}
		}
    }
    
    public void closeSyncScriptFiles() {
    	// The shared source-to-target script sits under two keys, so closeFile is called on it
    	// twice. A failure on one file is logged and the others are still closed.
    	for (ResolveDirection direction : syncScriptsMap.keySet()) {
    		try {
				syncScriptsMap.get(direction).closeFile();
			} catch (IOException ex) {
				LOG.warn(ex.getLocalizedMessage(), ex);
			}
    	}
    }
    
	/**
	 * Joins the folder and a file name cleaned by CommonUtils with the platform separator, then
	 * passes the result through Eclipse Path to get the OS form.
	 */
	private String getSyncScriptFullPath(String sqlScriptName, final String location) {
		StringBuffer fullLocation = new StringBuffer(location);
		fullLocation.append(File.separator).
		append(CommonUtils.getValidFileNameWithUnderspace(sqlScriptName));
		return Path.fromOSString(fullLocation.toString()).toOSString();
	}

	/**
	 * As with hasSyncScript, DO_NOT_RESOLVE returns the source-to-target script.
	 */
	public String getSyncScriptFile(ResolveDirection resolveDirection) {
		return syncScriptsMap.get(resolveDirection).getFilePath();
	}
	
	public String getHeader(ResolveDirection resolveDirection) {
		return syncScriptsMap.get(resolveDirection).getHeader();
	}

	/**
	 * Each direction writes the block of the side that receives its statements; DO_NOT_RESOLVE
	 * gets empty text, which appendToFile skips.
	 */
	private String getDisableForeignKeySQL() {
		switch (resolveDirection) {
		case SOURCE_TO_TARGET:
			return targetDisableForeignKey.toString();
		case TARGET_TO_SOURCE:
			return sourceDisableForeignKey.toString();
		default:
			return EMPTY;
		}
	}

	private String getEnableForeignKeySQL() {
		switch (resolveDirection) {
		case SOURCE_TO_TARGET:
			return targetEnableForeignKey.toString();
		case TARGET_TO_SOURCE:
			return sourceEnableForeignKey.toString();
		default:
			return EMPTY;
		}
	}

	/**
	 * Transaction text uses the same mapping: the target formatter for SOURCE_TO_TARGET and the
	 * source formatter for TARGET_TO_SOURCE.
	 */
	private String getBeginTransactionSQL() {
		switch (resolveDirection) {
		case SOURCE_TO_TARGET:
			return targetTransactionFormater.getBeginTransactionScript();
		case TARGET_TO_SOURCE:
			return sourceTransactionFormater.getBeginTransactionScript();
		default:
			return EMPTY;
		}
	}

	private String getEndTransactionSQL() {
		switch (resolveDirection) {
		case SOURCE_TO_TARGET:
			return targetTransactionFormater.getEndTransactionScript();
		case TARGET_TO_SOURCE:
			return sourceTransactionFormater.getEndTransactionScript();
		default:
			return EMPTY;
		}
	}
	
	/**
	 * Reports the open quoted-identifier flag of the side the current direction writes to.
	 */
	private boolean isQuotedIdentifierAdded() {
		switch(resolveDirection) {
		case SOURCE_TO_TARGET:
			return targetQuotedIdentifierAdded;
		case TARGET_TO_SOURCE:
			return sourceQuotedIdentifierAdded;
		default:
			return false;
		}
	}
	
	/**
	 * Only SQL Server and Sybase scripts switch catalogs. Other dialects get null, which
	 * buildDBInitScript never compares.
	 */
	private String getSourceCatalog(IAtomComparisonResult result) {
		if (!ScriptPlatform.SQLServer.equals(sourceScriptPlatform)
				&& !ScriptPlatform.Sybase.equals(sourceScriptPlatform)) {
			return null;
		}
			
		return result.getAtom().getOwnerSlice().getDatabase().getName();
	}
	
	/**
	 * The target catalog comes from the database of the atom's mapped counterpart.
	 */
	private String getTargetCatalog(IAtomComparisonResult result) {
		if (!ScriptPlatform.SQLServer.equals(targetScriptPlatform)
				&& !ScriptPlatform.Sybase.equals(targetScriptPlatform)) {
			return null;
		}
		return result.getAtom().getCorrespondingAtomInMapping()
				.getOwnerSlice().getDatabase().getName();
	}
}
