/*
 * Checks the rules the report rests on. It covers the line difference from LcsList, the data
 * source description that FactoryReportDataSource builds from a server's options, section
 * numbering, and paper sizes in pixels. Two helpers turn lists into marked lines and settings into
 * a ServerIdentifier. One test needs a live PostgreSQL server.
 */
package com.lanronia.change.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.text.util.LcsList;
import com.lanronia.change.report.text.util.LongestCommonSubsequence.DiffEntry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The rules the report rests on: the line difference of the DDL tables, the description of a data
 * source drawn from its connection settings, section numbers and paper sizes.
 */
public class ReportRulesTest {

    @Test
    public void lineDifferenceKeepsSharedLinesOnceAndPutsRemovalsBeforeAdditions() {
        // Trace: a matches; b is not in Y, so "-b"; c matches; at d against x, skipping x keeps
        // the common run longer, so "+x"; d matches; X runs out, so "+e".
        assertEquals(Arrays.asList(" a", "-b", " c", "+x", " d", "+e"),
                diff(Arrays.asList("a", "b", "c", "d"), Arrays.asList("a", "c", "x", "d", "e")));
        // With nothing shared the lengths tie at 0, and a tie takes the removal first.
        assertEquals(Arrays.asList("-old", "+new"), diff(Arrays.asList("old"), Arrays.asList("new")));
        // An empty X skips the main loop; Y's values all come out as additions.
        assertEquals(Arrays.asList("+only"), diff(Collections.<String>emptyList(), Arrays.asList("only")));
    }

    @Test
    public void dataSourceDescriptionFollowsTheServerTypeAndItsSettings() {
        IReportDataSource oracle = FactoryReportDataSource.createReportDataSource(server(EnumServerType.ORACLE,
                "HostName", "orahost", "Port", 1521, "Service", "ORCL", "ServiceName", Boolean.TRUE));
        // With ServiceName true, the Service value is read as a service name.
        assertEquals(IReportDataSource.EOracleServiceType.SERVICENAME, oracle.getOracleServiceType());
        assertEquals("ORCL", oracle.getOracleService());
        assertTrue(oracle.isDirectConnection());
        assertEquals("orahost", oracle.getHostAlias());

        // Named Pipes with an alias and no port.
        IReportDataSource pipes = FactoryReportDataSource.createReportDataSource(server(EnumServerType.SQLSERVER,
                "HostName", "sqlhost", "ServerAlias", "SALES", "Protocol", "Named Pipes"));
        assertEquals(IReportDataSource.ESQLServerProtocol.NAMEDPIPES, pipes.getSQLServerProtocol());
        // an alias without a port is reached through the alias, not directly
        assertFalse(pipes.isDirectConnection());
        assertEquals("SALES", pipes.getHostAlias());

        IReportDataSource db2 = FactoryReportDataSource.createReportDataSource(server(EnumServerType.DB2,
                "Catalog", "SAMPLE", "CurrentSQLID", "ADMIN", "CurrentFunctionPath", "SYSIBM"));
        // The three DB2 options map to database, schema ID and function path.
        assertEquals(Arrays.asList("SAMPLE", "ADMIN", "SYSIBM"),
                Arrays.asList(db2.getDB2Database(), db2.getDB2SchemaID(), db2.getDB2FunctionPath()));

        // A null server is described as "N/A".
        assertEquals("N/A", FactoryReportDataSource.createReportDataSource(null).getName());
    }

    /**
     * A data source registered by URL (the New Data Source dialog's way) is described by the URL's host
     * and port (the driver's default port where the URL names none) and, once connected, the version of
     * this machine's PostgreSQL server (system properties backend.pg.url, backend.db.user,
     * backend.db.password).
     */
    @Test
    public void dataSourceRegisteredByUrlIsDescribedByTheUrlAndTheServersVersion() throws Exception {
        // The connection settings come from system properties, with local defaults when none are
        // set.
        ServerIdentifier postgres = server(EnumServerType.SQLSERVER, "JDBCDriverClass", "org.postgresql.Driver",
                "URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"),
                "UserName", System.getProperty("backend.db.user", "backend"), "Password", System.getProperty("backend.db.password", "backend"));
        postgres.connect();
        java.sql.DatabaseMetaData server = postgres.getConnection().getMetaData();
        IReportDataSource described = FactoryReportDataSource.createReportDataSource(postgres);
        // Dropping the first five characters, "jdbc:", leaves a URI whose host and port can be
        // parsed.
        assertEquals(new java.net.URI(server.getURL().substring(5)).getHost(), described.getHostAlias());
        assertEquals(new java.net.URI(server.getURL().substring(5)).getPort(), described.getPort());
        // The version is framed by a space and a trailing dot, so major 1 minor 2 must appear as "
        // 1.2.", not inside a longer number.
        assertTrue(described.getPlatform(), described.getPlatform().contains(
                " " + server.getDatabaseMajorVersion() + "." + server.getDatabaseMinorVersion() + "."));
        // The URL names no port, so the MariaDB driver's default, 3306, is expected.
        assertEquals(3306, FactoryReportDataSource.createReportDataSource(server(EnumServerType.SYBASE,
                "URL", "jdbc:mariadb://db.example/backend")).getPort());
    }

    @Test
    public void sectionNumbersAndPaperSizesInPixels() {
        // A negative second level ends the number there, so the third level, 5, is dropped.
        assertEquals("3 - ", CMReportUtil.formatSection(3, -1, 5));
        assertEquals("3.2 - ", CMReportUtil.formatSection(3, 2, -1));
        assertEquals("3.2.1 - ", CMReportUtil.formatSection(3, 2, 1));
        // At 72 pixels to the inch, A4 (210 by 297 mm) rounds to 595 by 842 and Letter (8.5 by 11
        // in) is 612 by 792.
        assertEquals(Arrays.asList(595, 842), Arrays.asList(PaperSize.A4.getPixelSize().getWidth(),
                PaperSize.A4.getPixelSize().getHeight()));
        assertEquals(Arrays.asList(612, 792), Arrays.asList(PaperSize.LETTER.getPixelSize().getWidth(),
                PaperSize.LETTER.getPixelSize().getHeight()));
    }

    /**
     * Each entry becomes its marker, " ", "-" or "+", followed by the value.
     */
    private static List<String> diff(List<String> x, List<String> y) {
        List<String> lines = new ArrayList<String>();
        for (DiffEntry<String> entry : new LcsList(x, y).diff()) {
            lines.add(entry.getType().getVal() + entry.getValue());
        }
        return lines;
    }

    /**
     * Settings come in name and value pairs: even indexes are option names, odd indexes their
     * values.
     */
    private static ServerIdentifier server(EnumServerType type, Object... settings) {
        ServerOptionList options = new ServerOptionList();
        for (int i = 0; i < settings.length; i += 2) {
            options.setCustomOption((String) settings[i], settings[i + 1]);
        }
        return new ServerIdentifier("id", "SALES_" + type.name(), type, options);
    }
}
