/* Stand-in for the maker's transformation engine (com.lanronia.dt): runs one task of the engine
 * that runs inside the program (see LocalEngine), over JDBC:
 * - the task's PRE_TASK_EXECUTION command (a JDBCCommand user application) first;
 * - the reader (the transformer whose STATE is Reader) runs its SELECTQUERY on the server its
 *   DRIVER, URL, USER and PASSWORD name (SOURCEDATABASE selects the catalog); the identifiers the
 *   query quotes as ANSI SQL does ("a"."b") are quoted as the server's driver says (as are those
 *   of the PRE_ and POST_TASK_EXECUTION commands);
 * - a column map transformer (JSCLASSNAME holds its script) masks the columns its script names:
 *   replaceRandomValues("c") puts random values of the same kind and length in column c,
 *   randomShuffle("c") shuffles the values of column c among the rows, replaceFromList("c", "l")
 *   puts in column c values picked at random from the selection list l (the property group l:
 *   the column COLUMN0, else COLUMN1, of the data source whose property group DATASOURCE_SL
 *   names: of its table TARGETTABLE in SOURCEDATABASE (DATASOURCE_TYPE JDBC), of its flat file
 *   (FF; its columns those of the program's model of its file data sources) or of its XML file
 *   (XML)), or for a list of DATASOURCE_TYPE REGEX values generated to match its REGEX (RgxGen);
 * - the writer (STATE Writer) inserts the rows into OWNER.TARGETTABLE of its server, column by
 *   column as MAP_COLUMNS pairs them (source:target;..., ":" escaped as "\:"); with TRUNCATE_TABLE
 *   true its table is cleared first (clearTarget: a chain clears the tables of all its tasks, last
 *   task first, before its first task runs); on a server without schemas an OWNER that is none of
 *   its databases (a platform's dbo) is left out of the reader's query and the writer's table;
 * - without a STATE, the component whose instance name holds "Reader" reads and the one whose
 *   name holds "Writer" writes (as the masking tasks name them); a writer the deployed task types
 *   FlatFileTransformer writes the rows to its DATAFILE (COLTERMINATOR, ROWTERMINATOR,
 *   STRING_DELIMITER, METADATA_IN_FILE for a header line, NULL_VALUE, DATAFILEFORMAT);
 * - the POST_TASK_EXECUTION command last; after a failure only when EXECUTE_CONDITION is
 *   EXECUTE_CONDITION_ALWAYS. */
package com.lanronia.dt.console.communication.accessor;

import com.github.curiousoddman.rgxgen.RgxGen;
import com.lanronia.dt.console.communication.dataobjects.PropertyGroupInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.shared.io.CharsetSupporter;
import com.lanronia.dt.shared.parser.property.model.UserAppInfo;
import com.lanronia.dt.shared.util.ParserUtil;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class TaskRunner {

    private static final Pattern MASK_COMMAND = Pattern
            .compile("\\.(replaceRandomValues|randomShuffle|replaceFromList)\\(\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*" //$NON-NLS-1$
                    + "(?:,\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*)?[,)]"); //$NON-NLS-1$

    private final TaskRuntimeProperties properties;
    private final Random random = new Random();
    private int inputRows;
    private int outputRows;

    TaskRunner(TaskRuntimeProperties properties) {
        this.properties = properties;
    }

    int getInputRows() {
        return inputRows;
    }

    int getOutputRows() {
        return outputRows;
    }

    void run() throws Exception {
        Properties taskProperties = properties.getTaskRuntimeProperties() == null ? new Properties()
                : properties.getTaskRuntimeProperties();
        runCommand(taskProperties.getProperty("PRE_TASK_EXECUTION")); //$NON-NLS-1$
        boolean done = false;
        try {
            transform();
            done = true;
        } finally {
            if (done || "EXECUTE_CONDITION_ALWAYS".equals(taskProperties.getProperty("EXECUTE_CONDITION"))) { //$NON-NLS-1$ //$NON-NLS-2$
                runCommand(taskProperties.getProperty("POST_TASK_EXECUTION")); //$NON-NLS-1$
            }
        }
    }

    private void transform() throws SQLException {
        Properties reader = null;
        Properties writer = null;
        boolean flatFileWriter = false;
        String script = null;
        TransformerRuntimeProperties[] transformers = properties.getTransformerRuntimeProperties();
        for (int i = 0; transformers != null && i < transformers.length; i++) {
            Properties props = transformers[i].getRuntimeProperties();
            if (props == null) {
                continue;
            }
            if ("Reader".equalsIgnoreCase(props.getProperty("STATE")) || hasRole(transformers[i], "Reader")) { //$NON-NLS-1$ //$NON-NLS-2$
                reader = props;
            } else if ("Writer".equalsIgnoreCase(props.getProperty("STATE")) || hasRole(transformers[i], "Writer")) { //$NON-NLS-1$ //$NON-NLS-2$
                writer = props;
                flatFileWriter = "FlatFileTransformer".equals(componentType(transformers[i].getComponentInstanceName())); //$NON-NLS-1$
            } else if (props.getProperty("JSCLASSNAME") != null) { //$NON-NLS-1$
                script = props.getProperty("JSCLASSNAME"); //$NON-NLS-1$
            }
        }
        if (reader == null && writer == null) {
            return;
        }
        if (reader == null) {
            throw new SQLException("The task has a writer but no reader"); //$NON-NLS-1$
        }
        List<String> columns = new ArrayList<String>();
        List<Object[]> rows = read(reader, reader.getProperty("SELECTQUERY"), //$NON-NLS-1$
                reader.getProperty("SOURCEDATABASE"), -1, columns); //$NON-NLS-1$
        inputRows = rows.size();
        if (script != null) {
            mask(script, columns, rows);
        }
        if (writer != null && flatFileWriter) {
            writeFlatFile(writer, columns, rows);
        } else if (writer != null) {
            write(writer, columns, rows);
        }
    }

    /** Opens a connection to the server the properties name (DRIVER, URL, USER, PASSWORD). */
    static Connection connect(Map<?, ?> props) throws SQLException {
        String url = (String) props.get("URL"); //$NON-NLS-1$
        String driverClass = (String) props.get("DRIVER"); //$NON-NLS-1$
        Properties login = new Properties();
        if (!"true".equalsIgnoreCase((String) props.get("TRUSTED_CONNECTION"))) { //$NON-NLS-1$ //$NON-NLS-2$
            if (props.get("USER") != null) { //$NON-NLS-1$
                login.setProperty("user", (String) props.get("USER")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            if (props.get("PASSWORD") != null) { //$NON-NLS-1$
                login.setProperty("password", (String) props.get("PASSWORD")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        if (url == null) {
            throw new SQLException("No URL given for the connection"); //$NON-NLS-1$
        }
        if (driverClass != null && driverClass.length() > 0) {
            try {
                Driver driver = (Driver) Class.forName(driverClass).getDeclaredConstructor().newInstance();
                Connection connection = driver.connect(url, login);
                if (connection == null) {
                    throw new SQLException("The driver " + driverClass + " does not accept " + url); //$NON-NLS-1$ //$NON-NLS-2$
                }
                return connection;
            } catch (ReflectiveOperationException e) {
                throw new SQLException("Cannot load the JDBC driver " + driverClass, e); //$NON-NLS-1$
            }
        }
        return DriverManager.getConnection(url, login);
    }

    /**
     * Runs the query on the server the properties name.
     * @param maxRows rows to read at most, -1 for all
     * @param columns receives the labels of the result's columns
     */
    static List<Object[]> read(Map<?, ?> props, String query, String catalog, int maxRows, List<String> columns)
            throws SQLException {
        if (query == null || query.trim().length() == 0) {
            throw new SQLException("The reader has no SELECTQUERY"); //$NON-NLS-1$
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        try (Connection connection = connect(props)) {
            if (catalog != null && catalog.length() > 0) {
                connection.setCatalog(catalog);
            }
            String owner = (String) props.get("OWNER"); //$NON-NLS-1$
            if (owner != null && owner.length() > 0 && !namesTables(connection, owner)) {
                // the owner a server without schemas is named under as a platform (dbo) is no part of its names
                query = query.replace("\"" + owner.replace("\"", "\"\"") + "\".", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            }
            try (Statement statement = connection.createStatement();
                    ResultSet rs = statement.executeQuery(quoteIdentifiers(query, identifierQuote(connection)))) {
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    columns.add(meta.getColumnLabel(i));
                }
                while ((maxRows < 0 || rows.size() < maxRows) && rs.next()) {
                    Object[] row = new Object[columns.size()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private void write(Properties writer, List<String> columns, List<Object[]> rows) throws SQLException {
        List<String[]> pairs = parseColumnMap(writer.getProperty("MAP_COLUMNS", "")); //$NON-NLS-1$ //$NON-NLS-2$
        int[] sourceIndexes = new int[pairs.size()];
        for (int i = 0; i < sourceIndexes.length; i++) {
            sourceIndexes[i] = indexOf(columns, pairs.get(i)[0]);
            if (sourceIndexes[i] < 0) {
                throw new SQLException("The reader gives no column " + pairs.get(i)[0]); //$NON-NLS-1$
            }
        }
        try (Connection connection = connectTarget(writer)) {
            String quote = identifierQuote(connection);
            StringBuilder sql = new StringBuilder("INSERT INTO "); //$NON-NLS-1$
            sql.append(targetTable(writer, connection, quote)).append(" ("); //$NON-NLS-1$
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < pairs.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(quote(pairs.get(i)[1], quote)); //$NON-NLS-1$ //$NON-NLS-2$
                values.append(i > 0 ? ", ?" : "?"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            sql.append(") VALUES (").append(values).append(')'); //$NON-NLS-1$
            connection.setAutoCommit(false);
            try (PreparedStatement insert = connection.prepareStatement(sql.toString())) {
                for (Object[] row : rows) {
                    for (int i = 0; i < sourceIndexes.length; i++) {
                        insert.setObject(i + 1, row[sourceIndexes[i]]);
                    }
                    insert.addBatch();
                }
                insert.executeBatch();
                connection.commit();
                outputRows = rows.size();
            } catch (SQLException e) {
                connection.rollback();
                throw e;
            }
        }
    }

    /** Clears the writer's table when its TRUNCATE_TABLE is true (the "clear target" option). */
    void clearTarget() throws SQLException {
        TransformerRuntimeProperties[] transformers = properties.getTransformerRuntimeProperties();
        for (int i = 0; transformers != null && i < transformers.length; i++) {
            Properties props = transformers[i].getRuntimeProperties();
            if (props != null && ("Writer".equalsIgnoreCase(props.getProperty("STATE")) || hasRole(transformers[i], "Writer")) //$NON-NLS-1$ //$NON-NLS-2$
                    && Boolean.parseBoolean(props.getProperty("TRUNCATE_TABLE"))) { //$NON-NLS-1$
                try (Connection connection = connectTarget(props); Statement statement = connection.createStatement()) {
                    statement.executeUpdate("DELETE FROM " + targetTable(props, connection, identifierQuote(connection))); //$NON-NLS-1$
                }
            }
        }
    }

    /** Connects to the writer's server, TARGETDATABASE selecting the catalog. */
    private static Connection connectTarget(Properties writer) throws SQLException {
        Connection connection = connect(writer);
        String catalog = writer.getProperty("TARGETDATABASE"); //$NON-NLS-1$
        if (catalog != null && catalog.length() > 0) {
            connection.setCatalog(catalog);
        }
        return connection;
    }

    /** @return OWNER.TARGETTABLE of the writer (TABLENAME without a TARGETTABLE), quoted */
    private static String targetTable(Properties writer, Connection connection, String quote) throws SQLException {
        String table = writer.getProperty("TARGETTABLE", writer.getProperty("TABLENAME")); //$NON-NLS-1$ //$NON-NLS-2$
        String owner = writer.getProperty("OWNER"); //$NON-NLS-1$
        boolean named = owner != null && owner.length() > 0 && namesTables(connection, owner);
        return (named ? quote(owner, quote) + '.' : "") + quote(table, quote); //$NON-NLS-1$
    }

    /**
     * @return whether the owner is a level of the server's names: a schema, or on a server without
     *         schemas one of its databases (as an Oracle or DB2 schema is named there)
     */
    private static boolean namesTables(Connection connection, String owner) throws SQLException {
        if (connection.getMetaData().supportsSchemasInDataManipulation()) {
            return true;
        }
        try (ResultSet rs = connection.getMetaData().getCatalogs()) {
            while (rs.next()) {
                if (owner.equals(rs.getString("TABLE_CAT"))) { //$NON-NLS-1$
                    return true;
                }
            }
        }
        return false;
    }

    /** @return the string the server's driver quotes identifiers with, "" when it quotes none */
    private static String identifierQuote(Connection connection) throws SQLException {
        String quote = connection.getMetaData().getIdentifierQuoteString();
        return quote == null || quote.trim().length() == 0 ? "" : quote.trim(); //$NON-NLS-1$
    }

    /**
     * @return the statement with each identifier it quotes as ANSI SQL does ("a""b") quoted with
     *         the quote string given; its string literals ('..') stay as they are
     */
    private static String quoteIdentifiers(String sql, String quote) {
        if (quote.equals("\"")) { //$NON-NLS-1$
            return sql;
        }
        StringBuilder result = new StringBuilder(sql.length());
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c != '"' && c != '\'') {
                result.append(c);
                continue;
            }
            StringBuilder text = new StringBuilder();
            int end = i + 1;
            for (; end < sql.length(); end++) {
                if (sql.charAt(end) == c && (end + 1 >= sql.length() || sql.charAt(end + 1) != c)) {
                    break;
                }
                text.append(sql.charAt(end));
                end += sql.charAt(end) == c ? 1 : 0;
            }
            result.append(c == '"' ? quote(text.toString(), quote) : sql.substring(i, Math.min(end + 1, sql.length())));
            i = end;
        }
        return result.toString();
    }

    private static String quote(String name, String quote) {
        return quote + name.replace(quote.length() == 0 ? "\u0000" : quote, quote + quote) + quote; //$NON-NLS-1$
    }

    private static int indexOf(List<String> columns, String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** "a:x;b\:1:y" gives [a, x], [b:1, y]. */
    static List<String[]> parseColumnMap(String map) {
        List<String[]> pairs = new ArrayList<String[]>();
        StringBuilder current = new StringBuilder();
        List<String> parts = new ArrayList<String>();
        for (int i = 0; i < map.length(); i++) {
            char c = map.charAt(i);
            if (c == '\\' && i + 1 < map.length() && map.charAt(i + 1) == ':') {
                current.append(':');
                i++;
            } else if (c == ':') {
                parts.add(current.toString());
                current.setLength(0);
            } else if (c == ';') {
                parts.add(current.toString());
                current.setLength(0);
                addPair(pairs, parts);
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0 || !parts.isEmpty()) {
            parts.add(current.toString());
            addPair(pairs, parts);
        }
        return pairs;
    }

    private static void addPair(List<String[]> pairs, List<String> parts) {
        if (parts.size() == 2) {
            pairs.add(new String[] { parts.get(0), parts.get(1) });
        }
        parts.clear();
    }

    void mask(String script, List<String> columns, List<Object[]> rows) throws SQLException {
        Matcher matcher = MASK_COMMAND.matcher(script);
        while (matcher.find()) {
            String column = matcher.group(2).replace("\\\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
            int index = indexOf(columns, column);
            if (index < 0) {
                throw new SQLException("The masking script names no column of the reader: " + column); //$NON-NLS-1$
            }
            if ("replaceFromList".equals(matcher.group(1))) { //$NON-NLS-1$
                String name = String.valueOf(matcher.group(3)).replace("\\\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
                PropertyGroupInfo list = LocalEngine.get().getPropertyGroups().get(name);
                if (list == null) {
                    throw new SQLException("The engine has no selection list " + name); //$NON-NLS-1$
                }
                if ("REGEX".equals(list.getPropertyGroupProperties().getProperty("DATASOURCE_TYPE"))) { //$NON-NLS-1$ //$NON-NLS-2$
                    RgxGen values = RgxGen.parse(list.getPropertyGroupProperties().getProperty("REGEX")); //$NON-NLS-1$
                    for (Object[] row : rows) {
                        row[index] = values.generate(random);
                    }
                } else {
                    List<Object> values = selectionListValues(name, list.getPropertyGroupProperties());
                    for (Object[] row : rows) {
                        row[index] = values.get(random.nextInt(values.size()));
                    }
                }
            } else if ("randomShuffle".equals(matcher.group(1))) { //$NON-NLS-1$
                List<Object> values = new ArrayList<Object>();
                for (Object[] row : rows) {
                    values.add(row[index]);
                }
                Collections.shuffle(values, random);
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i)[index] = values.get(i);
                }
            } else {
                for (Object[] row : rows) {
                    row[index] = randomValue(row[index]);
                }
            }
        }
    }

    /**
     * @return the values of the selection list (the property group props): its column COLUMN0, else
     *         COLUMN1, of the table TARGETTABLE in SOURCEDATABASE of a database (JDBC), or of the
     *         rows of a flat file (FF) or an XML file (XML), of the data source its DATASOURCE_SL
     *         names
     */
    private static List<Object> selectionListValues(String name, Properties props) throws SQLException {
        Map<String, PropertyGroupInfo> groups = LocalEngine.get().getPropertyGroups();
        PropertyGroupInfo source = groups.get(props.getProperty("DATASOURCE_SL")); //$NON-NLS-1$
        String type = props.getProperty("DATASOURCE_TYPE"); //$NON-NLS-1$
        if (source == null || !("JDBC".equals(type) || "FF".equals(type) || "XML".equals(type))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new SQLException("The selection list " + name + " names no data source"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        String column = props.getProperty("COLUMN0", props.getProperty("COLUMN1")); //$NON-NLS-1$ //$NON-NLS-2$
        List<Object> values = new ArrayList<Object>();
        if ("JDBC".equals(type)) { //$NON-NLS-1$
            for (Object[] row : read(source.getPropertyGroupProperties(), "SELECT " + quote(column, "\"") + " FROM " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + quote(props.getProperty("TARGETTABLE"), "\""), props.getProperty("SOURCEDATABASE"), -1, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    new ArrayList<String>())) {
                values.add(row[0]);
            }
        } else {
            List<String> columns = new ArrayList<String>();
            List<String[]> rows;
            if ("FF".equals(type)) { //$NON-NLS-1$
                columns = flatFileColumns(groups, source.getPropertyGroupName());
                rows = readFlatFile(source.getPropertyGroupProperties());
            } else {
                rows = PreviewAccessor.readXML(source.getPropertyGroupProperties(), -1, columns);
            }
            int index = indexOf(columns, column);
            if (index < 0) {
                throw new SQLException("The data source " + source.getPropertyGroupName() + " of the selection list " + name //$NON-NLS-1$ //$NON-NLS-2$
                        + " has no column " + column); //$NON-NLS-1$
            }
            for (String[] row : rows) {
                if (index < row.length) {
                    values.add(row[index]);
                }
            }
        }
        if (values.isEmpty()) {
            throw new SQLException("The selection list " + name + " has no values"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return values;
    }

    /**
     * @return the names of the columns of the flat file data source, in order, as the program
     *         registers them: in the model of its file data sources (a group's OtherDataSourceString)
     */
    private static List<String> flatFileColumns(Map<String, PropertyGroupInfo> groups, String dataSource) throws SQLException {
        for (PropertyGroupInfo group : groups.values()) {
            String model = group.getPropertyGroupProperties().getProperty("OtherDataSourceString"); //$NON-NLS-1$
            if (model == null) {
                continue;
            }
            try {
                NodeList sources = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(model))).getElementsByTagName("dataSources"); //$NON-NLS-1$
                for (int i = 0; i < sources.getLength(); i++) {
                    List<String> columns = new ArrayList<String>();
                    boolean named = false;
                    for (Node child = sources.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
                        if (child instanceof Element && "userObject".equals(child.getNodeName())) { //$NON-NLS-1$
                            named = dataSource.equals(((Element) child).getAttribute("name")); //$NON-NLS-1$
                        } else if (child instanceof Element && "children".equals(child.getNodeName())) { //$NON-NLS-1$
                            NodeList info = ((Element) child).getElementsByTagName("colInfo"); //$NON-NLS-1$
                            columns.add(info.getLength() == 0 ? "" : ((Element) info.item(0)).getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    if (named) {
                        return columns;
                    }
                }
            } catch (Exception e) {
                throw new SQLException("Cannot read the file data sources of the group " + group.getPropertyGroupName(), e); //$NON-NLS-1$
            }
        }
        throw new SQLException("No columns are registered for the flat file data source " + dataSource); //$NON-NLS-1$
    }

    /** A random value of the same kind: same digit count, same letter cases, dates within a year. */
    private Object randomValue(Object value) {
        if (value instanceof String) {
            return randomText((String) value);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            long n = Long.parseLong(randomText(String.valueOf(((Number) value).longValue())));
            return value instanceof Integer ? Integer.valueOf((int) n)
                    : value instanceof Short ? Short.valueOf((short) n) : Byte.valueOf((byte) n);
        }
        if (value instanceof Long) {
            return Long.valueOf(randomText(value.toString()));
        }
        if (value instanceof BigInteger) {
            return new BigInteger(randomText(value.toString()));
        }
        if (value instanceof BigDecimal) {
            return new BigDecimal(randomText(((BigDecimal) value).toPlainString()));
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue() * random.nextDouble() * 2;
            return value instanceof Double ? (Object) Double.valueOf(d) : (Object) Float.valueOf((float) d);
        }
        if (value instanceof java.sql.Timestamp) {
            return new java.sql.Timestamp(((java.util.Date) value).getTime() + randomDays());
        }
        if (value instanceof java.sql.Date) {
            return new java.sql.Date(((java.util.Date) value).getTime() + randomDays());
        }
        if (value instanceof Boolean) {
            return Boolean.valueOf(random.nextBoolean());
        }
        return value;
    }

    private long randomDays() {
        return (random.nextInt(730) - 365) * 86400000L;
    }

    /** Digits become random digits (a leading one not 0), letters random letters of the same case. */
    private String randomText(String text) {
        StringBuilder masked = new StringBuilder(text.length());
        boolean firstDigit = true;
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                masked.append((char) ((firstDigit ? '1' + random.nextInt(9) : '0' + random.nextInt(10))));
                firstDigit = false;
            } else if (Character.isUpperCase(c)) {
                masked.append((char) ('A' + random.nextInt(26)));
            } else if (Character.isLowerCase(c)) {
                masked.append((char) ('a' + random.nextInt(26)));
            } else {
                masked.append(c);
            }
        }
        return masked.toString();
    }

    /** Runs a JDBCCommand user application: its COMMAND's statements, split at ";". */
    private static void runCommand(String userApp) throws SQLException {
        if (userApp == null || userApp.trim().length() == 0) {
            return;
        }
        UserAppInfo info = UserAppInfo.fromPropertyValue(userApp);
        Map<String, String> params = info.getParameters();
        try (Connection connection = connect(params); Statement statement = connection.createStatement()) {
            for (String sql : params.get("COMMAND").split(";")) { //$NON-NLS-1$ //$NON-NLS-2$
                if (sql.trim().length() > 0) {
                    statement.execute(quoteIdentifiers(sql, identifierQuote(connection)));
                }
            }
        }
    }

    /** @return whether the component has no STATE and its instance name holds the role */
    private static boolean hasRole(TransformerRuntimeProperties transformer, String role) {
        String name = transformer.getComponentInstanceName();
        return transformer.getRuntimeProperties().getProperty("STATE") == null && name != null && name.contains(role); //$NON-NLS-1$
    }

    /** @return the type the deployed task gives the component, null when unknown */
    private String componentType(String componentName) {
        String name = properties.getTaskName() == null ? "" : properties.getTaskName(); //$NON-NLS-1$
        int dollar = name.indexOf('$');
        ComponentInfo[] components = LocalEngine.get().getTask(dollar < 0 ? name : name.substring(0, dollar));
        for (int i = 0; components != null && i < components.length; i++) {
            if (components[i].getComponentName().equals(componentName)) {
                return components[i].getComponentType();
            }
        }
        return null;
    }

    /** Writes the rows to the writer's DATAFILE, delimited, with the reader's columns in order. */
    private void writeFlatFile(Properties writer, List<String> columns, List<Object[]> rows) throws SQLException {
        String file = writer.getProperty("DATAFILE"); //$NON-NLS-1$
        if (file == null || file.trim().length() == 0) {
            throw new SQLException("The flat file writer has no DATAFILE"); //$NON-NLS-1$
        }
        String colTerminator = unescape(writer.getProperty("COLTERMINATOR", ",")); //$NON-NLS-1$ //$NON-NLS-2$
        String rowTerminator = unescape(writer.getProperty("ROWTERMINATOR", "\\n")); //$NON-NLS-1$ //$NON-NLS-2$
        String quoted = writer.getProperty("STRING_DELIMITER", "STRING"); //$NON-NLS-1$ //$NON-NLS-2$
        int text = quoted.indexOf("STRING"); //$NON-NLS-1$
        String quoteBefore = text < 0 ? "" : quoted.substring(0, text); //$NON-NLS-1$
        String quoteAfter = text < 0 ? "" : quoted.substring(text + "STRING".length()); //$NON-NLS-1$ //$NON-NLS-2$
        String nullValue = writer.getProperty("NULL_VALUE", ""); //$NON-NLS-1$ //$NON-NLS-2$
        Charset charset = StandardCharsets.UTF_8;
        String format = writer.getProperty("DATAFILEFORMAT"); //$NON-NLS-1$
        if (format != null && Charset.isSupported(format)) {
            charset = Charset.forName(format);
        }
        try (Writer out = Files.newBufferedWriter(Paths.get(file), charset)) {
            if (Boolean.parseBoolean(writer.getProperty("METADATA_IN_FILE"))) { //$NON-NLS-1$
                for (int i = 0; i < columns.size(); i++) {
                    out.write((i > 0 ? colTerminator : "") + columns.get(i)); //$NON-NLS-1$
                }
                out.write(rowTerminator);
            }
            for (Object[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    if (i > 0) {
                        out.write(colTerminator);
                    }
                    if (row[i] == null) {
                        out.write(nullValue);
                    } else if (row[i] instanceof String) {
                        out.write(quoteBefore + row[i] + quoteAfter);
                    } else {
                        out.write(String.valueOf(row[i]));
                    }
                }
                out.write(rowTerminator);
            }
            outputRows = rows.size();
        } catch (IOException e) {
            throw new SQLException("Cannot write the flat file " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Reads the rows of a flat file data source: its DATAFILE in DATAFILEFORMAT, split into rows at
     * ROWTERMINATOR (a fixed width file without one into rows of the width of all its fields), a
     * DELIMITED row into values at COLTERMINATOR (a value enclosed as STRING_DELIMITER says without
     * the enclosure), a FIXEDLENGTH row by its FIELD_LENGTHS; with METADATA_IN_FILE the first row
     * (the column names) is left out.
     */
    private static List<String[]> readFlatFile(Properties props) throws SQLException {
        String file = props.getProperty("DATAFILE"); //$NON-NLS-1$
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(file)), CharsetSupporter.getCharset(props.getProperty("DATAFILEFORMAT"))); //$NON-NLS-1$
        } catch (IOException | RuntimeException e) {
            throw new SQLException("Cannot read the flat file " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
        }
        boolean fixedWidth = "FIXEDLENGTH".equalsIgnoreCase(props.getProperty("DATASOURCE")); //$NON-NLS-1$ //$NON-NLS-2$
        List<Integer> widths = new ArrayList<Integer>();
        int rowWidth = 0;
        for (String width : props.getProperty("FIELD_LENGTHS", "").split(",")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            if (width.trim().length() > 0) {
                widths.add(Integer.valueOf(width.trim()));
                rowWidth += widths.get(widths.size() - 1);
            }
        }
        String rowTerminator = new String(ParserUtil.parseTerminator(props.getProperty("ROWTERMINATOR", fixedWidth ? "" : "\\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        String colTerminator = new String(ParserUtil.parseTerminator(props.getProperty("COLTERMINATOR", ","))); //$NON-NLS-1$ //$NON-NLS-2$
        String quoted = props.getProperty("STRING_DELIMITER", "STRING").trim(); //$NON-NLS-1$ //$NON-NLS-2$
        int enclosed = quoted.indexOf("STRING"); //$NON-NLS-1$
        String quoteBefore = enclosed < 1 ? "" : quoted.substring(0, enclosed); //$NON-NLS-1$
        String quoteAfter = enclosed < 1 ? "" : quoted.substring(enclosed + "STRING".length()); //$NON-NLS-1$ //$NON-NLS-2$
        List<String[]> rows = new ArrayList<String[]>();
        boolean header = Boolean.parseBoolean(props.getProperty("METADATA_IN_FILE")); //$NON-NLS-1$
        for (int start = 0; start < text.length();) {
            int end = rowTerminator.length() > 0 ? text.indexOf(rowTerminator, start) : Math.min(start + Math.max(rowWidth, 1), text.length());
            end = end < 0 ? text.length() : end;
            String row = text.substring(start, end);
            start = end + rowTerminator.length();
            if (header) {
                header = false;
            } else if (fixedWidth) {
                String[] values = new String[widths.size()];
                for (int i = 0, at = 0; i < values.length; at += widths.get(i++)) {
                    values[i] = row.substring(Math.min(at, row.length()), Math.min(at + widths.get(i), row.length()));
                }
                rows.add(values);
            } else {
                rows.add(delimitedValues(row, colTerminator, quoteBefore, quoteAfter));
            }
        }
        return rows;
    }

    /** @return the values of a delimited row; "" for an empty one */
    private static String[] delimitedValues(String row, String colTerminator, String quoteBefore, String quoteAfter) {
        List<String> values = new ArrayList<String>();
        StringBuilder value = new StringBuilder();
        boolean valueStart = true;
        for (int i = 0; i < row.length();) {
            int close = valueStart && quoteBefore.length() > 0 && row.startsWith(quoteBefore, i)
                    ? row.indexOf(quoteAfter, i + quoteBefore.length()) : -1;
            valueStart = false;
            if (close >= 0) {
                value.append(row, i + quoteBefore.length(), close);
                i = close + quoteAfter.length();
            } else if (row.startsWith(colTerminator, i)) {
                values.add(value.toString());
                value.setLength(0);
                valueStart = true;
                i += colTerminator.length();
            } else {
                value.append(row.charAt(i++));
            }
        }
        values.add(value.toString());
        return values.toArray(new String[0]);
    }

    /** "\\t", "\\n", "\\r", "\\f" as the flat file settings show them give the characters. */
    static String unescape(String delimiter) {
        return delimiter.replace("\\t", "\t").replace("\\n", "\n").replace("\\r", "\r").replace("\\f", "\f"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }
}
