/*
 * Supplies the ALTER and compare options for schema comparison by parsing one XML resource from
 * the plugin bundle into an OptionSet for the source server and one for each target server. The
 * constructors hand the category/option pairs in OPTIONS_FOR_DISPLAY to the base class. The two
 * init overrides both go through getOptionSet, so every server gets its own freshly parsed
 * OptionSet. A read or parse failure is logged and yields a null OptionSet rather than an
 * exception.
 */
package com.lanronia.change.schema.comparison.options;

import com.lanronia.change.schema.common.SchemaCommonPlugin;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.AbstractAlterOptionsManager;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.IIsApplicableInjection;
import com.lanronia.dbobject.facilities.utils.options.SimpleOptionSetBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * ALTER option manager for schema comparison
 * 
 */
public class ChangeAlterOptionsManager extends AbstractAlterOptionsManager {

	/**
	 * Used only to report failures while opening, parsing or closing the options resource; these
	 * errors are logged and not rethrown.
	 */
	private static final Logger LOG = Logger.getLogger(ChangeAlterOptionsManager.class);

	/*
	 * map options to its options category, the vector is represent by an array
	 * where the first item is the key and the second item is the value
	 */
	private static final String[][] OPTIONS_FOR_DISPLAY = new String[][] { { "AlterOptions", "GenerateCreate" }, { "AlterOptions", "GenerateAlter" },
			{ "AlterOptions", "ForceExtendedAlter" }, { "AlterOptions", "GenerateDrop" }, { "AlterOptions", "PopulateDependencies" },
			{ "CompareOptions", "IgnoreStorage" }, { "CompareOptions", "IgnoreTablespace" }, { "CompareOptions", "IgnoreFileGroup" },
			{ "CompareOptions", "IgnoreSegment" }, { "DecoratorOptions", "PreserveTargetStorage" },
			{ "DecoratorOptions", "PreserveTargetTablespace" }, { "DecoratorOptions", "PreserveTargetFileGroup" },
			{ "DecoratorOptions", "PreserveTargetSegment" }, { "IdentifierCompareOptions", "IgnoreNameCase" },
			{ "CompareOptions", "IgnoreColumnOrder" }, { "IdentifierCompareOptions", "IgnoreConstraintNames" },
			{ "CompareOptions", "IgnoreCCQuotes" }, { "CompareOptions", "IgnoreBrackets" }, { "CompareOptions", "IgnoreTableComment" },
			{ "CompareOptions", "IgnoreObjectExtenddProperties" }, { "CompareOptions", "IgnoreDataCapture" },
			{ "CompareOptions", "IgnoreTextCase" }, { "CompareOptions", "IgnoreTextWhitespace" }, { "CompareOptions", "IgnoreTextComments" },
			{ "CompareOptions", "IgnoreSequenceStartValue" }, { "DecoratorOptions", "Recompile" }, { "CompareOptions", "IgnoreTablespaceFilename" },
			{ "CompareOptions", "IgnoreObjectPermissions" }, { "CompareOptions", "IgnoreLogging" }, { "AlterOptions", "GenerateUnused" },
			{ "CompareOptions", "IgnorePartition" }, { "CompareOptions", "IgnorePasswordDifferences" },
			{ "IdentifierCompareOptions", "IgnoreSpecificName" }, { "DecoratorOptions", "CommentTablespaceDDL" },
			{ "DecoratorOptions", "CommentDatabaseDDL" }, { "AlterOptions", "GenerateDataCopyDDL" }
		};

	/**
	 * Resource name for comparisonOptions
	 */
	private static final String OPTIONS_FILE_NAME = "com/lanronia/change/schema/comparison/options/schemaComparisonOptions.xml";

	/**
	 * Constructor
	 * 
	 * @param sourceServerId
	 * @param isApplicableInjection
	 */
	public ChangeAlterOptionsManager(ServerIdentifier sourceServerId, IIsApplicableInjection isApplicableInjection) {
		// A null target list means setTargetsOptionSet stores no target map at all.
		this(sourceServerId, null, isApplicableInjection);
	}

	/**
	 * Constructor
	 * 
	 * @param sourceServerId
	 * @param targetsId
	 * @param isApplicableInjection
	 */
	public ChangeAlterOptionsManager(ServerIdentifier sourceServerId, List<ServerIdentifier> targetsId, IIsApplicableInjection isApplicableInjection) {
		// Each OPTIONS_FOR_DISPLAY pair is a category key followed by an option name; the same
		// categories recur, such as CompareOptions.
		super(sourceServerId, targetsId, OPTIONS_FOR_DISPLAY, isApplicableInjection);
	}

	@Override
	protected void initSourceOptionSet(final ServerIdentifier sourceServerId) {
		// The source set is built from the same resource as the targets, only with the source
		// server passed in, and may be null if the resource cannot be read.
		setOptionSet(getOptionSet(sourceServerId)); // INITIALIZE SOURCE OPTION
													// SET
	}

	@Override
	protected void initTargetsOptionSets(final List<ServerIdentifier> targetsId) {
		setTargetsOptionSet(targetsId); // INITIALIZE TARGET OPTION SETS
	}

	/**
	 * This overload turns the list into a map and passes it to the map-taking setTargetsOptionSet,
	 * which is not declared in this class.
	 */
	private void setTargetsOptionSet(List<ServerIdentifier> targetsId) {
		// A null list sets nothing, while an empty list sets an empty map.
		if (targetsId != null) {
			// Keys are ServerIdentifier instances, so identifiers that are equal collapse to one
			// entry, with the last put kept.
			Map<ServerIdentifier, OptionSet> targetsOptionSet = new HashMap<ServerIdentifier, OptionSet>();
			for (ServerIdentifier targetId : targetsId) {
				// The resource is reopened and parsed for every target, so no two targets share an
				// OptionSet instance; a value may be null after a failure.
				targetsOptionSet.put(targetId, getOptionSet(targetId));
			}
			setTargetsOptionSet(targetsOptionSet);
		}
	}

	/**
	 * return the option set associated to the the specified serverId(source or
	 * target) defined in the {@link #OPTIONS_FILE_NAME}
	 * 
	 * @param serverId
	 * @return the specified option set
	 */
	private OptionSet getOptionSet(final ServerIdentifier serverId) {
		// Stays null when opening or parsing fails, so callers must allow a null option set.
		OptionSet options = null;
		InputStream stream = null;
		try {
			stream = SchemaCommonPlugin.getDefault().getBundle().getResource(OPTIONS_FILE_NAME).openStream();
			// The builder reads the XML, takes its display text from the Messages bundle and
			// receives this manager as well; the slots passed as null are left unset.
			options = SimpleOptionSetBuilder.build(stream, null, serverId, null, Messages.getInstance(), this);
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
		} catch (SAXException e) {
			LOG.error(e.getLocalizedMessage(), e);
		} finally {
			// Closing in finally releases the stream whether parsing succeeded or threw.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					// A close failure is only logged, and an option set already built is still
					// returned.
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		return options;
	}
}
