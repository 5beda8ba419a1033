/*
 * Checks two rules of the comparison report model, using interface proxies that each answer a
 * single method. The first rule is how the per-type statistics of a result are summed into the
 * report's columns. The second is how each alter type of a compared object is told as an existence
 * and a synchronization action. Both tests build the report objects straight from a proxy of
 * SchemaComparisonResult, each proxy answering only the method the rule under test reads.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.IAlterResultStatistics;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.StatisticType;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * How a comparison result is told in the reports: the counts of each object type by what the
 * comparison found (as the result's statistics keep them, synchronization failures under -1), and
 * where each compared object exists and what its synchronization does, by its alter type.
 */
public class ComparisonResultRulesTest {

	@Test
	public void countsAddUpTheAlterTypesOfEachColumnAndTheSynchronizationFailures() {
		Map<StatisticType<?>, Long> tables = new HashMap<StatisticType<?>, Long>();
		tables.put(new StatisticType<AlterType>(AlterType.CREATE), 4L);
		tables.put(new StatisticType<AlterType>(AlterType.INCOMPATIBLE_CREATE), 1L);
		tables.put(new StatisticType<AlterType>(AlterType.NONE), 10L);
		tables.put(new StatisticType<AlterType>(AlterType.RECREATE), 2L);
		tables.put(new StatisticType<AlterType>(AlterType.SIMPLE), 3L);
		tables.put(new StatisticType<AlterType>(AlterType.EXTENDED), 1L);
		tables.put(new StatisticType<AlterType>(AlterType.DEPENDENCIES), 1L);
		tables.put(new StatisticType<AlterType>(AlterType.INCOMPATIBLE_ALTER), 1L);
		tables.put(new StatisticType<AlterType>(AlterType.DROP), 5L);
		// This entry is keyed by a Long rather than an AlterType, so it falls in none of the four
		// columns. The nine alter-type counts sum to 28, exactly 5 + 12 + 6 + 5, and this entry's
		// 7 comes back only as the failure count.
		tables.put(new StatisticType<Long>(-1L), 7L);
		Map<EnumObjectType, Map<StatisticType<?>, Long>> statistics = new HashMap<EnumObjectType, Map<StatisticType<?>, Long>>();
		statistics.put(EnumObjectType.TABLE, tables);
		// Answers getStatistics with the map whatever the arguments; every other call on it
		// returns null.
		IAlterResultStatistics alterStatistics = proxy(IAlterResultStatistics.class, "getStatistics", statistics);
		DefaultSchemaComparisonResults results = new DefaultSchemaComparisonResults(
				proxy(SchemaComparisonResult.class, "getAlterStatistics", alterStatistics),
				Collections.<String, java.util.List<ISchemaObjectComparisonResult>>emptyMap(), true);

		// Counts are asked for by the type's name, not by the enum value.
		String type = EnumObjectType.TABLE.getName();
		// The 5 equals CREATE 4 plus INCOMPATIBLE_CREATE 1, the two types the second test places
		// on the source only.
		assertEquals(5, results.getOnlyInSourceCount(type));
		assertEquals(12, results.getMatchedCount(type));
		assertEquals(6, results.getDidNotMatchCount(type));
		assertEquals(5, results.getOnlyInTargetCount(type));
		assertEquals(7, results.getSyncFailureCount(type));
	}

	@Test
	public void eachAlterTypeTellsWhereTheObjectIsAndWhatSynchronizingDoes() {
		Map<AlterType, String> told = new LinkedHashMap<AlterType, String>();
		for (AlterType type : AlterType.values()) {
			// A fresh table each pass, used as both the source and the target object of the
			// result.
			ObjectRoot table = table();
			AlterResultInfo info = new AlterResultInfo(type, table, table);
			// The repository proxy returns this info whatever result ID is asked for, so the ID 1
			// given below only has to be accepted.
			AlterResultRepository repository = proxy(AlterResultRepository.class, "getAlterResultInfo", info);
			DefaultSchemaObjectComparisonResult object = new DefaultSchemaObjectComparisonResult(
					proxy(SchemaComparisonResult.class, "getAlterRepository", repository), 1L, false);
			told.put(type, object.getExistence() + " " + object.getSyncAction());
		}
		// Map.equals ignores insertion order, but the key sets must be equal, so a new AlterType
		// value makes this test fail until its telling is added here.
		Map<AlterType, String> expected = new LinkedHashMap<AlterType, String>();
		expected.put(AlterType.NONE, "EXISTS_ON_BOTH NONE");
		expected.put(AlterType.CREATE, "EXISTS_ON_SOURCE_ONLY CREATE");
		expected.put(AlterType.DROP, "EXISTS_ON_TARGET_ONLY DROP");
		expected.put(AlterType.RECREATE, "EXISTS_ON_BOTH RECREATE");
		// Not every action name follows the enum: SIMPLE is told as ALTER and EXTENDED as
		// EXTENDEDALTER.
		expected.put(AlterType.SIMPLE, "EXISTS_ON_BOTH ALTER");
		expected.put(AlterType.EXTENDED, "EXISTS_ON_BOTH EXTENDEDALTER");
		expected.put(AlterType.DEPENDENCIES, "EXISTS_ON_BOTH DEPENDENCIES");
		expected.put(AlterType.INCOMPATIBLE_CREATE, "EXISTS_ON_SOURCE_ONLY INCOMPATIBLE_CREATE");
		expected.put(AlterType.INCOMPATIBLE_ALTER, "EXISTS_ON_BOTH INCOMPATIBLE_ALTER");
		assertEquals(expected, told);
	}

	/** @return an instance of the interface answering the one method with the value */
	private static <T> T proxy(Class<T> type, String method, Object value) {
		// Matches on the method name alone, whatever the arguments. Any other method returns null,
		// which for a method with a primitive return type throws NullPointerException at the call.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, called, args) -> called.getName().equals(method) ? value : null));
	}

	/**
	 * Only type and name are set; the table has no catalog or schema.
	 */
	private static ObjectRoot table() {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(EnumObjectType.TABLE);
		identifier.setName("orders");
		return FactoryObjectRoot.create(identifier);
	}
}
