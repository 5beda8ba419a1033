/*
 * Validates mappings generated from real PostgreSQL tables in two scratch schemas. The schemas are
 * created fresh for each test and dropped with CASCADE afterwards. A plain job is expected to get
 * the comparison validator. A job with automatic synchronisation is expected to get the migration
 * validator, which checks the tables the target refers to. Two tests change validator severities
 * in the shared preference store and restore them in finally blocks, so later tests see the
 * default levels again.
 */
package com.lanronia.change.data.mapping.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleAtom;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleColumn;
import com.lanronia.change.data.mapping.validation.impl.ISubValidator;
import com.lanronia.change.data.mapping.validation.impl.Messages;
import com.lanronia.change.data.mapping.validation.impl.PreferenceSeverityManager;
import com.lanronia.change.data.mapping.validation.impl.SeverityLevel;
import com.lanronia.change.data.mapping.validation.impl.comparison.ComparisonMappingValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.DependencyNotMappedValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.MigrationMappingValidator;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The validation of the mapping of a data comparison job between two scratch schemas of this
 * machine's PostgreSQL: key columns that do not match, tables without a key, key columns whose
 * values cannot be compared or that are left out, and the referenced tables a synchronisation
 * needs.
 */
public class MappingValidationTest {

	private ServerIdentifier server;
	private String sourceSchema;
	private String targetSchema;

	@Before
	public void schemas() throws Exception {
		DataComparisonFixture.setUp();
		server = DataComparisonFixture.postgres("validation");
		sourceSchema = DataComparisonFixture.scratchName("mapping_src");
		targetSchema = DataComparisonFixture.scratchName("mapping_tgt");
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
	}

	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(server, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
	}

	/**
	 * Each argument is a table name followed by its column list in parentheses, appended straight
	 * after "CREATE TABLE schema.". The job comparing the two schemas is then mapped.
	 */
	private MappingSpecification mapping(String sourceTable, String targetTable) throws Exception {
		DataComparisonFixture.execute(server, "CREATE TABLE " + sourceSchema + "." + sourceTable,
				"CREATE TABLE " + targetSchema + "." + targetTable);
		return mapping(DataComparisonFixture.job("People", server, "backend", sourceSchema, server, "backend", targetSchema));
	}

	private static MappingSpecification mapping(DataComparisonJob job) throws Exception {
		return DataComparisonFixture.mapping(job).getModel().getMapping();
	}

	@Test
	public void mappingWhoseKeyColumnsDoNotMatchFailsItsValidation() throws Exception {
		// The tables share a name, so they are mapped. The source key column id has no target
		// counterpart, because the target key is person_id.
		MappingSpecification mapping = mapping("people (id integer PRIMARY KEY, name varchar(20))",
				"people (person_id integer PRIMARY KEY, name varchar(20))");
		IAtom people = DataComparisonFixture.onlyMappedAtom(mapping);

		IValidationResult atomResult = mapping.getMappingValidator().validate(people);
		// makeValid validates the whole mapping and, as the assertions show, also excludes the
		// table whose key cannot be matched.
		IValidationResult result = MappingValidatorFactory.createMappingSpecificationValidator().makeValid(mapping);

		assertEquals(messages(NLS.bind(Messages.ComparisonKeyValidator_KeyColumnNotMapped, "id", "people")),
				messages(atomResult.getErrorMessages()));
		assertTrue(result.containsErrors());
		assertFalse(result.isMappable());
		// the table whose rows cannot be matched is left out of the comparison
		assertTrue(people.isExcludedFromComparison());
	}

	@Test
	public void keyRulesOfTheComparison() throws Exception {
		// Neither side has a primary key or unique constraint, so the table starts with no key.
		MappingSpecification mapping = mapping("people (id integer, code integer, born date)",
				"people (id integer, code integer, born date)");
		IAtom people = DataComparisonFixture.onlyMappedAtom(mapping);
		ComparisonMappingValidator validator = (ComparisonMappingValidator) mapping.getMappingValidator();

		// a table without primary key or unique index has no key
		assertEquals(1, validator.validate(people).getErrorMessages().size());
		assertEquals(messages(NLS.bind(Messages.ComparisonKeyValidator_NoKey, "people")),
				messages(validator.validate(people).getErrorMessages()));

		// a key made of columns: fine while they are compared; a key column cannot be left out,
		// and a column left out before it joined the key is an error
		List<IColumn> columns = new ArrayList<IColumn>(people.getColumns());
		// Columns are taken by position, in the order they were declared: id, code, born.
		SimpleColumn id = (SimpleColumn) columns.get(0);
		SimpleColumn code = (SimpleColumn) columns.get(1);
		id.setIsMemberOfCustomCurrentComparisonKey(true);
		((SimpleAtom) people).useCustomComparisonKey();
		assertFalse(validator.validate(people).containsErrors());
		// Excluding a key column is refused: the call returns errors and the column stays
		// included.
		assertTrue(id.setIsExcludedFromComparison(true).containsErrors());
		assertFalse(id.isExcludedFromComparison());
		// code is not yet in the key, so excluding it succeeds. Adding it to the key afterwards
		// leaves an excluded key column, which validation reports.
		assertFalse(code.setIsExcludedFromComparison(true).containsErrors());
		code.setIsMemberOfCustomCurrentComparisonKey(true);
		((SimpleAtom) people).useCustomComparisonKey();
		assertEquals(messages(NLS.bind(Messages.ComparisonKeyValidator_KeyColumnExcluded, "code", "people")),
				messages(validator.validate(people).getErrorMessages()));

		// values of a date cannot be compared with those of a number
		assertTrue(validator.validateColumnsForMapping(columns.get(2), columns.get(1).getCorrespondingColumnInMapping()).containsErrors());
		assertFalse(validator.validateColumnsForMapping(columns.get(1), columns.get(1).getCorrespondingColumnInMapping()).containsErrors());
		// the key rule cannot be made milder
		for (ISubValidator subValidator : validator.getSubValidators()) {
			// Each key sub-validator is set to IGNORE in the preferences yet still reports ERROR;
			// finally puts the stored level back to ERROR.
			new PreferenceSeverityManager(subValidator.getUniqueIdentifier()).setSeverity(SeverityLevel.IGNORE);
			try {
				assertEquals(SeverityLevel.ERROR, subValidator.getSeverityLevel());
			} finally {
				new PreferenceSeverityManager(subValidator.getUniqueIdentifier()).setSeverity(SeverityLevel.ERROR);
			}
		}
	}

	@Test
	public void synchronisationWarnsOfReferencedTablesNotMapped() throws Exception {
		// teams exists only in the target, so target people refers to a table with no source
		// counterpart, and teams cannot be mapped.
		DataComparisonFixture.execute(server,
				"CREATE TABLE " + targetSchema + ".teams (id integer PRIMARY KEY)",
				"CREATE TABLE " + sourceSchema + ".people (id integer PRIMARY KEY, team integer)",
				"CREATE TABLE " + targetSchema + ".people (id integer PRIMARY KEY, team integer REFERENCES " + targetSchema + ".teams)");
		DataComparisonJob job = DataComparisonFixture.job("Sync", server, "backend", sourceSchema, server, "backend", targetSchema);
		// Automatic synchronisation makes the mapping use the migration validator, as the cast
		// below expects.
		job.getComparisonOptions().put(EnumComparisonOptions.AUTO_SYNC.getKey(), Boolean.TRUE);
		MappingSpecification mapping = mapping(job);
		IAtom people = DataComparisonFixture.onlyMappedAtom(mapping);
		MigrationMappingValidator validator = (MigrationMappingValidator) mapping.getMappingValidator();

		IValidationResult result = validator.validate(people);

		assertFalse(result.containsErrors());
		// Exactly one warning comes from the dependency rule and names teams. Nothing refers to
		// people, so the child-table rule adds none.
		assertEquals(1, result.getWarningMessages().size());
		assertTrue(result.getWarningMessages().get(0).getMessage(), result.getWarningMessages().get(0).getMessage().contains("teams"));
		// the user may choose to ignore the rule
		PreferenceSeverityManager severity = new PreferenceSeverityManager(DependencyNotMappedValidator.class.getName());
		severity.setSeverity(SeverityLevel.IGNORE);
		try {
			assertFalse(validator.validate(people).containsWarnings());
		} finally {
			// Restores the validator's default level, WARNING.
			severity.setSeverity(SeverityLevel.WARNING);
		}
	}

	/**
	 * Turns the expected texts into a list for comparison with the validator's messages.
	 */
	private static List<String> messages(String... texts) {
		List<String> messages = new ArrayList<String>();
		for (String text : texts) {
			messages.add(text);
		}
		return messages;
	}

	/**
	 * Keeps only the text of each message so the lists can be compared with assertEquals.
	 */
	private static List<String> messages(List<ValidatorMessage> validatorMessages) {
		List<String> messages = new ArrayList<String>();
		for (ValidatorMessage message : validatorMessages) {
			messages.add(message.getMessage());
		}
		return messages;
	}
}
