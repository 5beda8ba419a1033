/*
 * Checks script text from ResolutionUtil, the transaction formatters and ScriptPlatform, and the
 * files ZipDDLGenCallback writes and zips. setUp creates an anonymous CommonResolutionPlugin that
 * answers the test's own store; because its constructor makes it the default, each test controls
 * header inclusion directly. Callback sends output to the temporary folder through a proxy folder
 * and uses a zip name unique to each instance.
 */
package com.lanronia.change.common.resolution.scriptgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.resolution.CommonResolutionPlugin;
import com.lanronia.change.common.resolution.preferences.ResolutionConstants;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.ITransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.SybaseTransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.TransactionFormatterFactory;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.dbconnection.EnumServerType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Synchronization scripts: header, transaction block of the target platform, files written into
 * the output folder and zipped.
 */
public class SyncScriptTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final PreferenceStore store = new PreferenceStore();

    private Callback callback;

    /** Writes into the test's folder; the workspace folder is answered by a proxy. */
    private class Callback extends ZipDDLGenCallback {
        /**
         * nanoTime keeps zip names apart between instances; tearDown deletes whatever zip the
         * callback reports.
         */
        private final String zipName = "sync-" + System.nanoTime();

        @Override
        public IContainer getOutputFolder() {
            // The proxy answers only getLocationURI and returns null for every other method. A
            // proxy call to a method returning a primitive would therefore throw
            // NullPointerException.
            return (IContainer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContainer.class },
                    (proxy, method, args) -> "getLocationURI".equals(method.getName()) ? tmp.getRoot().toURI() : null);
        }

        @Override
        public String getOutputFileName() {
            return zipName;
        }
    }

    @Before
    public void setUp() {
        // The instance is not kept. Its constructor registers it as the default, which is all the
        // test needs.
        new CommonResolutionPlugin() {
            @Override
            public IPreferenceStore getPreferenceStore() {
                return store;
            }
        };
        store.setValue(ResolutionConstants.PREF_INCLUDE_HEADER, true);
        callback = new Callback();
    }

    @After
    public void tearDown() {
        if (callback.getOutputZipFile() != null) {
            callback.getOutputZipFile().delete();
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sqlServerSyncScriptIsWrittenAndZipped() throws IOException {
        ITransactionFormater formater = TransactionFormatterFactory.createFormatter(EnumServerType.SQLSERVER);
        // The script is the header, then the SQL Server begin block, one statement and the end
        // block.
        String script = ResolutionUtil.generateHeader(new Date(), "SALES", "SALES_QA")
                + formater.getBeginTransactionScript() + "UPDATE t SET a = 1\n" + formater.getEndTransactionScript();

        // A full successful run: started, one script for target SALES_QA, then completion.
        callback.notifyGenerationStarted();
        callback.notifyScriptGenerated(null, "SALES_QA", script);
        callback.notifyGenerationComplete(true, null);

        // The file takes the target's name plus ".sql" and holds the script exactly.
        String written = read("SALES_QA.sql");
        assertEquals(script, written);
        assertTrue(written.startsWith("-----"));
        assertTrue(written.contains("-- Source: SALES\n-- Target: SALES_QA\n"));
        assertTrue(written.contains("SET XACT_ABORT ON\n\nBEGIN TRANSACTION\n\nUPDATE t SET a = 1\n"
                + "IF @@TRANCOUNT > 0\n\tCOMMIT TRANSACTION\nELSE\n\tprint '"));
        try (ZipFile zip = new ZipFile(callback.getOutputZipFile())) {
            // A successful completion zips the written file under the same entry name.
            assertTrue(zip.getEntry("SALES_QA.sql") != null);
        }
    }

    @Test
    public void transactionBlocksPerPlatform() {
        // DB2, JDBC and InterBase formatters wrap the statements in nothing at all.
        for (EnumServerType type : new EnumServerType[] { EnumServerType.DB2, EnumServerType.JDBC, EnumServerType.INTERBASE }) {
            ITransactionFormater none = TransactionFormatterFactory.createFormatter(type);
            assertEquals("", none.getBeginTransactionScript() + none.getEndTransactionScript());
        }

        ITransactionFormater oracle = TransactionFormatterFactory.createFormatter(EnumServerType.ORACLE);
        // Oracle opens a block with a savepoint and, on error, rolls back to it and prints a
        // message, committing only at the very end.
        assertTrue(oracle.getBeginTransactionScript().startsWith("BEGIN\n\nSAVEPOINT CMDataSync;"));
        String oracleEnd = oracle.getEndTransactionScript();
        assertTrue(oracleEnd.contains("ROLLBACK TO CMDataSync;\ndbms_output.put_line ( '"));
        assertTrue(oracleEnd.endsWith("');\nEND;\nEND\n\nCOMMIT;\n"));

        SybaseTransactionFormater sybase = (SybaseTransactionFormater) TransactionFormatterFactory.createFormatter(EnumServerType.SYBASE);
        assertEquals("BEGIN TRANSACTION\n\n", sybase.getBeginTransactionScript());
        assertEquals("\nCOMMIT TRANSACTION\n", sybase.getEndTransactionScript());
        // Sybase adds an error check block that rolls back, prints and returns, ending with "go".
        assertTrue(sybase.getErrorCheckBlock().matches("(?s)IF @@ERROR != 0\nBEGIN\n\tROLLBACK TRANSACTION\n\tprint +'.*'\n\tRETURN\nEND\ngo\n"));

        try {
            // A type with no formatter throws, and the message names the type.
            TransactionFormatterFactory.createFormatter(EnumServerType.NOTFOUND);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains(EnumServerType.NOTFOUND.toString()));
        }
    }

    @Test
    public void platformQuoting() {
        // SQL Server quotes with brackets and Oracle with double quotes. Sybase names its own
        // value template.
        assertEquals("[Sales]", ScriptPlatform.SQLServer.quoteValue("Sales"));
        assertEquals("\"Sales\"", ScriptPlatform.Oracle.quoteValue("Sales"));
        assertEquals("sybaseValue.vm", ScriptPlatform.Sybase.getValueTemplateName());
        // JDBC neither quotes nor has a value template
        assertEquals("Sales", ScriptPlatform.JDBC.quoteValue("Sales"));
        assertNull(ScriptPlatform.JDBC.getValueTemplateName());
    }

    @Test
    public void headerAndFileName() {
        Date date = new Date();
        String fileName = ResolutionUtil.generateFileName(date, "QA");
        // The file name is "Sync." plus the target, a space, the default date-time format and
        // ".sql"; for example, "Sync.QA <formatted date>.sql".
        assertEquals("Sync.QA " + DateFormat.getDateTimeInstance().format(date) + ".sql", fileName);

        // With a null target the header names the file from generateFileName(date, null) and
        // leaves out the Target line.
        String header = ResolutionUtil.generateHeader(date, "SALES", null);
        assertTrue(header.contains("-- File: " + ResolutionUtil.generateFileName(date, null) + "\n"));
        assertTrue(header.contains("-- Source: SALES\n"));
        assertFalse(header.contains("-- Target"));

        store.setValue(ResolutionConstants.PREF_INCLUDE_HEADER, false);
        // With headers switched off, the header is the empty string, whatever the names.
        assertEquals("", ResolutionUtil.generateHeader(date, "SALES", "QA"));
    }

    @Test
    public void scriptFilesAndZip() throws IOException {
        // The name a.SQL already ends in the extension in a different case, and the file a.SQL
        // exists with that text.
        callback.notifyScriptGenerated(null, "a.SQL", "SELECT 1");
        // A null script writes no file.
        callback.notifyScriptGenerated(null, "b", null);
        // The iterator form writes the prefix and then each item followed by a blank line: "--
        // c\n" + "A\n\n" + "B\n\n".
        callback.notifyScriptGenerated(null, "c", "-- c\n", Arrays.asList("A", "B").iterator());

        assertEquals("SELECT 1", read("a.SQL"));
        assertFalse(new File(tmp.getRoot(), "b.sql").exists());
        assertEquals("-- c\nA\n\nB\n\n", read("c.sql"));

        // no zip after a failed generation
        callback.notifyGenerationComplete(false, "failed");
        assertNull(callback.getOutputZipFile());
    }
}
