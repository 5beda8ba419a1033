/*
 * Checks, without a database, the strings the synchronisation builds for its tasks. These are the
 * SELECT, DELETE and COUNT queries a QueryBuilderFactory gives for pairs of server types, the
 * runtime properties of the live masking task's writer, and the script from the JavaScript
 * builder. It also checks how SyncUtils maps engine task states to ExecutionStatus. Servers are
 * bare identifiers with empty option lists, except the writer's target, which gets connection
 * options.
 */
package com.lanronia.change.masker.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.javascript.JavaScriptBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderType;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;

import java.util.Properties;

import org.junit.Test;

/**
 * The rules the synchronisation's tasks are built with: queries per server type, the writer's
 * column map and the masking script, and the engine's task states.
 */
public class SyncRulesTest {

    /**
     * A server of the given type with no options; the query checks depend only on its type.
     */
    private static ServerIdentifier server(EnumServerType type) {
        return new ServerIdentifier("uid", "s", type, new ServerOptionList());
    }

    @Test
    public void queriesQuoteNamesAsTheServerTypeNeeds() {
        // The second column name holds a double quote, which the expected query doubles as
        // "my""col".
        ITableMapping table = TestMapping.table("dbo", "src", "tgt", "id > 5",
                TestMapping.column("id", MaskingRuleType.NONE), TestMapping.column("my\"col", MaskingRuleType.NONE));
        // The source has the JDBC type and the target the SQLSERVER type.
        QueryBuilderFactory jdbc = new QueryBuilderFactory(server(EnumServerType.JDBC), server(EnumServerType.SQLSERVER));

        // Owner, table and column names are quoted, and the filter follows WHERE unchanged.
        assertEquals("SELECT \"dbo\".\"src\".\"id\", \"dbo\".\"src\".\"my\"\"col\" FROM \"dbo\".\"src\" WHERE id > 5",
                jdbc.createQueryBuilder(QueryBuilderType.SELECT).generateQuery(table));
        // the target is a SQL Server: its catalog comes first
        assertEquals("DELETE FROM \"backend\".\"dbo\".\"tgt\"", jdbc.createQueryBuilder(QueryBuilderType.DELETE).generateQuery(table));
        // The target count reuses the mapping's filter.
        assertEquals("SELECT COUNT(*) FROM \"backend\".\"dbo\".\"tgt\" WHERE id > 5",
                jdbc.createQueryBuilder(QueryBuilderType.COUNT_TARGET).generateQuery(table));

        // A 29-character name: for the SYBASE type the expected count leaves it unquoted while
        // catalog and owner stay quoted, and a filter that already starts with "where" is appended
        // without another WHERE.
        String longName = "a_table_name_of_twenty_nine_c";
        ITableMapping sybase = TestMapping.table("o", longName, longName, "where x = 1", TestMapping.column("c", MaskingRuleType.NONE));
        assertEquals("SELECT COUNT(*) FROM \"backend\".\"o\"." + longName + " where x = 1",
                new QueryBuilderFactory(server(EnumServerType.SYBASE), server(EnumServerType.SYBASE))
                        .createQueryBuilder(QueryBuilderType.COUNT_SOURCE).generateQuery(sybase));
    }

    @Test
    public void writerMapsColumnsAndMaskingScriptNamesMaskedColumns() {
        // "a:b" contains a colon, the separator inside each pair of the writer's column map.
        ITableMapping table = TestMapping.table("o", "s", "t", "", TestMapping.column("a:b", MaskingRuleType.NONE),
                TestMapping.column("ssn", MaskingRuleType.RANDOMIZE), TestMapping.column("city", MaskingRuleType.SHUFFLE));
        ServerIdentifier target = server(EnumServerType.JDBC);
        // Connection options for the JDBC target, whose first target item the writer properties
        // are built from.
        target.getServerOptionList().setCustomOption("URL", "jdbc:postgresql://localhost/backend");
        target.getServerOptionList().setCustomOption("UserName", "u");
        target.getServerOptionList().setCustomOption("Password", "p");
        target.getServerOptionList().setCustomOption("JDBCDriverClass", "org.postgresql.Driver");

        Properties writer = MaskingTaskType.LIVE.getWriterProperties(
                TestMapping.job("j", target, target).getTargetItems().get(0), "JDBCWriter", table).getRuntimeProperties();
        // Pairs are source:target joined by ";" in mapping order, with ":" inside a name escaped
        // as "\:", so a:b becomes a\:b:a\:b.
        assertEquals("a\\:b:a\\:b;ssn:ssn;city:city", writer.getProperty("MAP_COLUMNS"));
        assertEquals("INSERT_APPEND", writer.getProperty("WRITER_MODE"));

        // A single masked column is enough for the table to need masking.
        assertTrue(SyncUtils.isRequiresMasking(table));
        // RANDOMIZE becomes replaceRandomValues and SHUFFLE becomes randomShuffle, while the
        // unmasked column a:b is not named in the script.
        String script = JavaScriptBuilderFactory.createJavaScriptBuilder().generateJavascript(table, "ColumnMap");
        assertTrue(script, script.contains("transformer.replaceRandomValues(\"ssn\");"));
        assertTrue(script, script.contains("transformer.randomShuffle(\"city\");"));
        assertTrue(script, !script.contains("\"a:b\""));
    }

    @Test
    public void engineStatesMapToExecutionStatus() {
        assertEquals(ExecutionStatus.COMPLETE, SyncUtils.getExecutionStatus(progress("Completed")));
        assertEquals(ExecutionStatus.QUEUED, SyncUtils.getExecutionStatus(progress("Waiting")));
        assertEquals(ExecutionStatus.RUNNING, SyncUtils.getExecutionStatus(progress("Starting")));
        assertEquals(ExecutionStatus.ERROR, SyncUtils.getExecutionStatus(progress("Stopped")));
        // An unknown state falls to ERROR, as Stopped does.
        assertEquals(ExecutionStatus.ERROR, SyncUtils.getExecutionStatus(progress("no such state")));
    }

    /**
     * Only the state string varies; the other arguments are fixed.
     */
    private static TaskProgress progress(String state) {
        return new TaskProgress("T", "", 1, state, 0, 0);
    }
}
