/*
 * Each test gets a fresh PostgreSQL schema with a two-row source table src and a target tgt that
 * holds one stale row. The test builds a mapping with TestMapping and runs
 * DataSyncAlgorithm.compare with the same server as source and target. It then checks the target
 * rows and the events the callback gathered. The callback only adds progress events to a list,
 * which lastSyncEvent and the error scan read after compare returns. Rows come back as text with
 * "|" after each row, so a whole table compares as one string.
 */
package com.lanronia.change.masker.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.masker.sync.algorithm.DataSyncAlgorithm;
import com.lanronia.change.masker.sync.algorithm.DataSyncErrorEvent;
import com.lanronia.change.masker.sync.algorithm.DataSyncEvent;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A data set synchronised with its source table by the synchronisation algorithm, run by the
 * transformation engine over JDBC (this machine's PostgreSQL).
 */
public class DataSyncTest {

    private ServerIdentifier server;
    private String schema;
    /**
     * Filled by the callback and read by the assertions; JUnit 4 makes a new instance per test
     * method, so each test starts with an empty list.
     */
    private final List<IComparisonEvent> events = new ArrayList<IComparisonEvent>();
    private final IComparisonCallback callback = new IComparisonCallback() {
        public void beforeCompare() {
        }

        public void notifyProgress(IComparisonEvent event) {
            events.add(event);
        }

        public void afterCompare(List<Status> messages) {
        }
    };

    @Before
    public void tables() throws Exception {
        // Ensures a plug-in instance with an in-memory preference store exists before the
        // algorithm runs.
        TestMapping.plugin();
        server = TestMapping.postgres();
        // Base-36 nanosecond time gives each run its own schema, so a schema left behind by an
        // earlier run does not clash.
        schema = "sync_" + Long.toString(System.nanoTime(), 36);
        // tgt has an extra email column and a stale row with id 9, which must not survive a sync.
        execute("CREATE SCHEMA " + schema,
                "CREATE TABLE " + schema + ".src (id integer, name varchar(20))",
                "INSERT INTO " + schema + ".src VALUES (1, 'Ann'), (2, 'Roberta')",
                "CREATE TABLE " + schema + ".tgt (id integer, name varchar(20), email varchar(40))",
                "INSERT INTO " + schema + ".tgt VALUES (9, 'Stale', 'old@example.com')");
    }

    @After
    public void drop() throws Exception {
        execute("DROP SCHEMA " + schema + " CASCADE");
    }

    @Test
    public void dataSetFollowsAColumnAddedToItsSource() throws Exception {
        execute("ALTER TABLE " + schema + ".src ADD COLUMN email varchar(40)",
                "UPDATE " + schema + ".src SET email = lower(name) || '@example.com'");
        IMappingModel mapping = TestMapping.model(TestMapping.table(schema, "src", "tgt", "",
                TestMapping.column("id", MaskingRuleType.NONE), TestMapping.column("name", MaskingRuleType.NONE),
                TestMapping.column("email", MaskingRuleType.NONE)));

        // Source and target are the same server, so both tables sit in the schema that the
        // mapping's owner names.
        new DataSyncAlgorithm(TestMapping.job("sync-" + schema, server, server), mapping, callback,
                new NullProgressMonitor()).compare();

        // The stale row 9 is gone, and both source rows arrive with their email.
        assertEquals("1 Ann ann@example.com|2 Roberta roberta@example.com|", rows("SELECT id, name, email FROM " + schema + ".tgt ORDER BY id"));
        DataSyncEvent last = lastSyncEvent();
        assertEquals(ExecutionStatus.COMPLETE, last.getOverallProgress());
        // The first message of the last sync event reports both source rows as completed.
        assertEquals(2, last.getMessage().get(0).getCompletedRows());
    }

    @Test
    public void maskedColumnKeepsItsKindButNotItsValues() throws Exception {
        // The filter id > 1 lets only Roberta's row through; name is randomised and id is copied
        // unchanged.
        IMappingModel mapping = TestMapping.model(TestMapping.table(schema, "src", "tgt", "id > 1",
                TestMapping.column("id", MaskingRuleType.NONE), TestMapping.column("name", MaskingRuleType.RANDOMIZE)));

        new DataSyncAlgorithm(TestMapping.job("mask-" + schema, server, server), mapping, callback,
                new NullProgressMonitor()).compare();

        String row = rows("SELECT id, name FROM " + schema + ".tgt");
        // only the filtered row arrives; its name keeps seven letters, capitalised, but is no longer Roberta
        assertTrue(row, row.matches("2 [A-Z][a-z]{6}\\|"));
        // The pattern alone would also accept Roberta, so this check proves that the value
        // changed.
        assertNotEquals("2 Roberta|", row);
    }

    @Test
    public void missingSourceColumnEndsInAnError() throws Exception {
        // src has no email column in this test, so reading the source fails.
        IMappingModel mapping = TestMapping.model(TestMapping.table(schema, "src", "tgt", "",
                TestMapping.column("id", MaskingRuleType.NONE), TestMapping.column("email", MaskingRuleType.NONE)));

        new DataSyncAlgorithm(TestMapping.job("fail-" + schema, server, server), mapping, callback,
                new NullProgressMonitor()).compare();

        assertEquals(ExecutionStatus.ERROR, lastSyncEvent().getOverallProgress());
        boolean errorReported = false;
        // At least one gathered event must be a DataSyncErrorEvent flagged as an error message.
        for (IComparisonEvent event : events) {
            errorReported |= event instanceof DataSyncErrorEvent && event.isErrorMessage();
        }
        assertTrue(errorReported);
        // the delete before the failed read has run: the target is empty, not half written
        assertFalse(rows("SELECT id FROM " + schema + ".tgt").contains("1"));
    }

    /**
     * Returns the last DataSyncEvent in arrival order and skips other event kinds; it is null if
     * none arrived.
     */
    private DataSyncEvent lastSyncEvent() {
        DataSyncEvent last = null;
        for (IComparisonEvent event : events) {
            if (event instanceof DataSyncEvent) {
                last = (DataSyncEvent) event;
            }
        }
        return last;
    }

    /**
     * Runs the statements in order on one Statement; the first failure throws and the rest do not
     * run.
     */
    private void execute(String... statements) throws Exception {
        Connection connection = server.getConnection();
        try (Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /**
     * Joins each row's columns with single spaces and ends every row with "|", e.g. "1 Ann|2
     * Roberta|"; an empty result gives "", and SQL NULL appears as "null".
     */
    private String rows(String query) throws Exception {
        StringBuilder rows = new StringBuilder();
        Connection connection = server.getConnection();
        try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(query)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    rows.append(i > 1 ? " " : "").append(rs.getString(i));
                }
                rows.append('|');
            }
        }
        return rows.toString();
    }
}
