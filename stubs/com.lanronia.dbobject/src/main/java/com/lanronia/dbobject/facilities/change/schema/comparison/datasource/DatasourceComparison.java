/* Stand-in for the maker's database object library (com.lanronia.dbobject): the comparison of a
 * source with one target - its results, and the script that makes the target like the source:
 * objects only in the source are created (AlterOptions/GenerateCreate), objects only in the target
 * dropped (GenerateDrop), differing objects changed by the fragments their results carry. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbobject.facilities.actions.generic.ObjectDDLWriter;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterResultRepository;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DatasourceComparison {

	private static final Logger LOG = Logger.getLogger(DatasourceComparison.class);

	private static final String ALTER_OPTIONS = "AlterOptions"; //$NON-NLS-1$

	private final AlterDBPopulation source;
	private final AlterDBPopulation target;
	private final AlterResultRepository repository;
	private final AlterOptionsManager options;

	DatasourceComparison(AlterDBPopulation source, AlterDBPopulation target, AlterResultRepository repository,
			AlterOptionsManager options) {
		this.source = source;
		this.target = target;
		this.repository = repository;
		this.options = options;
	}

	/** @return a new iterator over the results, in the order they were found */
	public AlterResultIterator<AlterResultInfo> getResults() {
		return new ListAlterResultIterator<AlterResultInfo>(repository.getResults());
	}

	/**
	 * @param commented whether each fragment starts with a comment line naming its object
	 * @return the fragments of the script, one statement each; an object whose DDL cannot be written
	 *         is logged and left out
	 */
	public AlterResultIterator<String> getSyncDDL(boolean commented) {
		List<String> fragments = new ArrayList<String>();
		for (AlterResultInfo result : repository.getResults()) {
			AlterType type = result.getAlterType();
			try {
				if (type == AlterType.DROP && isOn("GenerateDrop")) { //$NON-NLS-1$
					fragments.add(comment(commented, result)
							+ ObjectDDLWriter.drop(target.getServerIdentifier(), result.getTarget().getObjectIdentifier(), true).trim());
				}
				if (type == AlterType.CREATE && isOn("GenerateCreate")) { //$NON-NLS-1$
					fragments.add(comment(commented, result)
							+ ObjectDDLWriter.create(source.getServerIdentifier(), result.getSource(), true).trim());
				}
				for (AlterFragment fragment : result.getAfterFragments()) {
					fragments.add(comment(commented, result) + fragment.getSyncDDL().trim());
				}
			} catch (IllegalArgumentException | SQLException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		return new ListAlterResultIterator<String>(fragments);
	}

	private boolean isOn(String option) {
		return Boolean.TRUE.equals(options.getOptionValue(ALTER_OPTIONS, option));
	}

	private static String comment(boolean commented, AlterResultInfo result) {
		if (!commented) {
			return ""; //$NON-NLS-1$
		}
		return "-- " + result.getAlterType() + " " //$NON-NLS-1$ //$NON-NLS-2$
				+ (result.getSource() != null ? result.getSource() : result.getTarget()).getObjectIdentifier() + "\n"; //$NON-NLS-1$
	}
}
