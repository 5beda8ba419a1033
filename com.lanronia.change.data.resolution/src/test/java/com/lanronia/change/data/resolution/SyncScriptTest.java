package com.lanronia.change.data.resolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.resolution.CommonResolutionPlugin;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.scriptgen.ScriptBuilder;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The synchronisation script for the result of a data comparison between two tables of this
 * machine's PostgreSQL (one changed row, one row only in the source, one only in the target), run
 * on the target.
 */
public class SyncScriptTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ServerIdentifier source;
	private ServerIdentifier target;
	private String sourceSchema;
	private String targetSchema;

	@Before
	public void tables() throws Exception {
		plugins();
		source = DataComparisonFixture.postgres("source");
		target = DataComparisonFixture.postgres("target");
		sourceSchema = DataComparisonFixture.scratchName("script_src");
		targetSchema = DataComparisonFixture.scratchName("script_tgt");
		DataComparisonFixture.itemsTables(source, sourceSchema, targetSchema);
	}

	/**
	 * The plug-ins of the resolution, with their preferences in memory at the defaults the plug-ins
	 * set when they start (the script header included), and those of the comparison.
	 */
	static synchronized void plugins() {
		DataComparisonFixture.setUp();
		if (Activator.getDefault() == null) {
			final PreferenceStore store = new PreferenceStore();
			// the defaults the plug-in sets when it starts
			store.setDefault(IResolutionConstants.PREF_CONNECTION_AUTOCOMMIT, IResolutionConstants.DEFAULT_PREF_CONNECTION_AUTOCOMMIT);
			store.setDefault(IResolutionConstants.PREF_WARN_DUPLICATE_ROWS, IResolutionConstants.DEFAULT_PREF_WARN_DUPLICATE_ROWS);
			store.setDefault(IResolutionConstants.PREF_EXCLUDE_DUPLICATE_ROWS, IResolutionConstants.DEFAULT_PREF_EXCLUDE_DUPLICATE_ROWS);
			store.setDefault(IResolutionConstants.PREF_QUOTED_IDENTIFIER, IResolutionConstants.DEFAULT_PREF_QUOTED_IDENTIFIER);
			new Activator() {
				@Override
				public IPreferenceStore getPreferenceStore() {
					return store;
				}
			};
		}
		if (CommonResolutionPlugin.getDefault() == null) {
			final PreferenceStore store = new PreferenceStore();
			store.setValue("scriptexecution.includeheader", true);
			new CommonResolutionPlugin() {
				@Override
				public IPreferenceStore getPreferenceStore() {
					return store;
				}
			};
		}
	}

	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(source, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
	}

	@Test
	public void scriptRunOnTheTargetLeavesTheTablesEqual() throws Exception {
		DataComparisonJob job = DataComparisonFixture.saveAndLoad(
				DataComparisonFixture.job("Items", source, "backend", sourceSchema, target, "backend", targetSchema), folder.getRoot());
		DataComparisonResult result = DataComparisonFixture.compare(job);

		ScriptBuilder builder = new ScriptBuilder(result.getSourceSystem(), result.getTargetSystem(), false, new NullProgressMonitor(),
				ResolutionOptionsUtil.getResolutionOptions(job), false, folder.newFolder("scripts").getPath());
		builder.buildScriptWithHeader(result, ResolveDirection.SOURCE_TO_TARGET);
		String script = new String(Files.readAllBytes(new File(builder.getSourceToTargetScriptPath()).toPath()), StandardCharsets.UTF_8);
		// the row only in the target goes, the row only in the source comes, the changed row is changed back
		assertTrue(script, script.contains("-- Source: " + source.getAlias() + "\n-- Target: " + target.getAlias() + "\n"));
		assertTrue(script, script.endsWith("DELETE  FROM " + targetSchema + ".items WHERE id = 4;\n"
				+ "INSERT INTO " + targetSchema + ".items ( id, name, qty ) VALUES( 3, 'plum', 30 ) ;\n"
				+ "UPDATE " + targetSchema + ".items SET qty = 20 WHERE id = 2;\n"));

		try (java.sql.Statement statement = target.getConnection().createStatement()) {
			statement.execute(script);
		}

		assertEquals(DataComparisonFixture.rows(source, "SELECT * FROM " + sourceSchema + ".items ORDER BY id"),
				DataComparisonFixture.rows(target, "SELECT * FROM " + targetSchema + ".items ORDER BY id"));
	}
}
