/*
 * Builds an in-memory data set job and asks the report generator for its CSV report. The job's
 * source is a published data source on the MariaDB server that registerMariaDb returns. Its only
 * target is that same server, and it maps the "backend" database to itself. The job is wrapped in
 * a DataMaskerResult that holds an empty result list and an empty table mapping. The input map is
 * only passed on to registerMariaDb, and the returned map carries either "report" or "error".
 */
package com.lanronia.change.masker.dataset.editor.tests;

import com.lanronia.change.common.editor.page.item.DatasourceItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.dataset.editor.MaskerExtractReportGenerator;
import com.lanronia.change.masker.dataset.editor.PublishedDatasourceItemBuilder;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerResult;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.common.util.BasicEMap;

/**
 * Runs inside the platform that MaskerExtractTest starts: the CSV report of a data set job's run
 * (masking a MariaDB data source into the same server, no table run yet) as a notification of the
 * run asks for it ("report": its text, or null without one).
 */
public class MaskerReportRunner implements Function<Map<String, String>, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(Map<String, String> in) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// The server returned here feeds both ends of the job: the source refers to it by
			// identifier and the target is initialized with it.
			ServerIdentifier server = MaskerChainRunner.registerMariaDb(in, "uid-report", "MASKER_REPORT");
			PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
			ds.setName("Shop");
			// The data source keeps only the server's unique identifier string, while the target
			// item below is given the ServerIdentifier object itself.
			ds.setServerIdentifier(server.getUniqueIdentifier());
			DataSetJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
			job.setName("MaskShop");
			// Each job item is built empty by its builder and only then bound to its model object
			// through init.
			ChangeJobItem<?> source = new PublishedDatasourceItemBuilder().buildChangeJobItem();
			source.init(ds);
			job.setSourceItem(source);
			ChangeJobItem<?> target = new DatasourceItemBuilder().buildChangeJobItem();
			target.init(server);
			job.getTargetItems().add(target);
			DatabaseMapping databaseMapping = MappingFactory.eINSTANCE.createDatabaseMapping();
			// Source and target name the same database on the same server, so the mapping points
			// back at itself.
			databaseMapping.setSourceDatabaseName("backend");
			databaseMapping.setTargetDatabaseName("backend");
			job.getDatabaseMappings().add(databaseMapping);
			DataMaskerResult result = new DataMaskerResult(job);
			// An empty result list and an empty table map represent a run in which no table was
			// processed.
			result.setResults(new ArrayList<Object>(), new BasicEMap<String, TableMapping>());
			File report = new MaskerExtractReportGenerator(job, result, NotificationReportTypeEnum.CSV, null, null).getReport();
			// A null file still puts the key with a null value, so containsKey("report") is true
			// and the caller can tell "no report" from a failure.
			outcome.put("report", report == null ? null : new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		return outcome;
	}
}
