package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>EDT Task Capability</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EnumDTTaskCapability implements Enumerator {
    /**
     * The '<em><b>DTROWSET BUFFERS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DTROWSET_BUFFERS_VALUE
     * @generated
     * @ordered
     */
    DTROWSET_BUFFERS(0, "DTROWSET_BUFFERS", "DTROWSET_BUFFERS"),

    /**
     * The '<em><b>TASK PRIORITY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_PRIORITY_VALUE
     * @generated
     * @ordered
     */
    TASK_PRIORITY(1, "TASK_PRIORITY", "TASK_PRIORITY"),

    /**
     * The '<em><b>PRE TASK EXECUTION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #PRE_TASK_EXECUTION_VALUE
     * @generated
     * @ordered
     */
    PRE_TASK_EXECUTION(2, "PRE_TASK_EXECUTION", "PRE_TASK_EXECUTION"),

    /**
     * The '<em><b>EXECUTION MODE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EXECUTION_MODE_VALUE
     * @generated
     * @ordered
     */
    EXECUTION_MODE(3, "EXECUTION_MODE", "EXECUTION_MODE"),

    /**
     * The '<em><b>SYSTEM TASK</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SYSTEM_TASK_VALUE
     * @generated
     * @ordered
     */
    SYSTEM_TASK(4, "SYSTEM_TASK", "SYSTEM_TASK"),

    /**
     * The '<em><b>TASK RETRY LIMIT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_RETRY_LIMIT_VALUE
     * @generated
     * @ordered
     */
    TASK_RETRY_LIMIT(5, "TASK_RETRY_LIMIT", "TASK_RETRY_LIMIT"),

    /**
     * The '<em><b>CHUNKSIZE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CHUNKSIZE_VALUE
     * @generated
     * @ordered
     */
    CHUNKSIZE(6, "CHUNKSIZE", "CHUNKSIZE"),

    /**
     * The '<em><b>LOG DB LEVEL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LOG_DB_LEVEL_VALUE
     * @generated
     * @ordered
     */
    LOG_DB_LEVEL(7, "LOG_DB_LEVEL", "LOG_DB_LEVEL"),

    /**
     * The '<em><b>DATA COMMIT ON COMPLETION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DATA_COMMIT_ON_COMPLETION_VALUE
     * @generated
     * @ordered
     */
    DATA_COMMIT_ON_COMPLETION(8, "DATA_COMMIT_ON_COMPLETION", "DATA_COMMIT_ON_COMPLETION"),

    /**
     * The '<em><b>LOG FILE LEVEL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LOG_FILE_LEVEL_VALUE
     * @generated
     * @ordered
     */
    LOG_FILE_LEVEL(9, "LOG_FILE_LEVEL", "LOG_FILE_LEVEL"),

    /**
     * The '<em><b>NO OF ROWS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NO_OF_ROWS_VALUE
     * @generated
     * @ordered
     */
    NO_OF_ROWS(10, "NO_OF_ROWS", "NO_OF_ROWS"),

    /**
     * The '<em><b>IS RESUMABLE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_RESUMABLE_VALUE
     * @generated
     * @ordered
     */
    IS_RESUMABLE(11, "IS_RESUMABLE", "IS_RESUMABLE"),

    /**
     * The '<em><b>PARALLEL COMPONENT DATAFLOWS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #PARALLEL_COMPONENT_DATAFLOWS_VALUE
     * @generated
     * @ordered
     */
    PARALLEL_COMPONENT_DATAFLOWS(12, "PARALLEL_COMPONENT_DATAFLOWS", "PARALLEL_COMPONENT_DATAFLOWS"),

    /**
     * The '<em><b>DEFAULT RUNTIME PROPERTY GROUP</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEFAULT_RUNTIME_PROPERTY_GROUP_VALUE
     * @generated
     * @ordered
     */
    DEFAULT_RUNTIME_PROPERTY_GROUP(13, "DEFAULT_RUNTIME_PROPERTY_GROUP", "DEFAULT_RUNTIME_PROPERTY_GROUP"),

    /**
     * The '<em><b>DT1 FILE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DT1_FILE_VALUE
     * @generated
     * @ordered
     */
    DT1_FILE(14, "DT1_FILE", "DT1_FILE"),

    /**
     * The '<em><b>WRITE ALL PROPERTIES</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #WRITE_ALL_PROPERTIES_VALUE
     * @generated
     * @ordered
     */
    WRITE_ALL_PROPERTIES(15, "WRITE_ALL_PROPERTIES", "WRITE_ALL_PROPERTIES"),

    /**
     * The '<em><b>TASK EXECUTION TYPE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_EXECUTION_TYPE_VALUE
     * @generated
     * @ordered
     */
    TASK_EXECUTION_TYPE(16, "TASK_EXECUTION_TYPE", "TASK_EXECUTION_TYPE"),

    /**
     * The '<em><b>IO MODE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IO_MODE_VALUE
     * @generated
     * @ordered
     */
    IO_MODE(17, "IO_MODE", "IO_MODE"),

    /**
     * The '<em><b>IS PRE POST ENCRYPTED</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_PRE_POST_ENCRYPTED_VALUE
     * @generated
     * @ordered
     */
    IS_PRE_POST_ENCRYPTED(18, "IS_PRE_POST_ENCRYPTED", "IS_PRE_POST_ENCRYPTED"),

    /**
     * The '<em><b>POST TASK EXECUTION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #POST_TASK_EXECUTION_VALUE
     * @generated
     * @ordered
     */
    POST_TASK_EXECUTION(19, "POST_TASK_EXECUTION", "POST_TASK_EXECUTION"),

    /**
     * The '<em><b>LINK QUEUE SIZE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LINK_QUEUE_SIZE_VALUE
     * @generated
     * @ordered
     */
    LINK_QUEUE_SIZE(20, "LINK_QUEUE_SIZE", "LINK_QUEUE_SIZE"),

    /**
     * The '<em><b>IS ENCRYPTED</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_ENCRYPTED_VALUE
     * @generated
     * @ordered
     */
    IS_ENCRYPTED(21, "IS_ENCRYPTED", "IS_ENCRYPTED"),

    /**
     * The '<em><b>DEPLOY MODE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE_VALUE
     * @generated
     * @ordered
     */
    DEPLOY_MODE(22, "DEPLOY_MODE", "DEPLOY_MODE"),

    /**
     * The '<em><b>DEPLOY MODE STORE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE_STORE_VALUE
     * @generated
     * @ordered
     */
    DEPLOY_MODE_STORE(23, "DEPLOY_MODE_STORE", "STORE"),

    /**
     * The '<em><b>DEPLOY MODE EXECUTE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE_EXECUTE_VALUE
     * @generated
     * @ordered
     */
    DEPLOY_MODE_EXECUTE(24, "DEPLOY_MODE_EXECUTE", "EXECUTE"),

    /**
     * The '<em><b>ATTACHMENT TYPE XSL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_XSL_VALUE
     * @generated
     * @ordered
     */
    ATTACHMENT_TYPE_XSL(25, "ATTACHMENT_TYPE_XSL", "XML_WRITER_XSL"),

    /**
     * The '<em><b>ATTACHMENT TYPE XMLGRAMMER</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_XMLGRAMMER_VALUE
     * @generated
     * @ordered
     */
    ATTACHMENT_TYPE_XMLGRAMMER(26, "ATTACHMENT_TYPE_XMLGRAMMER", "XML_READ_XMLGRAMMAR"),

    /**
     * The '<em><b>ATTACHMENT TYPE JAVASCRIPT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_JAVASCRIPT_VALUE
     * @generated
     * @ordered
     */
    ATTACHMENT_TYPE_JAVASCRIPT(27, "ATTACHMENT_TYPE_JAVASCRIPT", "JAVASCRIPT"),

    /**
     * The '<em><b>ATTACHMENT TYPE LAYOUT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_LAYOUT_VALUE
     * @generated
     * @ordered
     */
    ATTACHMENT_TYPE_LAYOUT(28, "ATTACHMENT_TYPE_LAYOUT", "TASK_LAYOUT_DATA");

    /**
     * The '<em><b>DTROWSET BUFFERS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DTROWSET_BUFFERS
     * @model
     * @generated
     * @ordered
     */
    public static final int DTROWSET_BUFFERS_VALUE = 0;

    /**
     * The '<em><b>TASK PRIORITY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_PRIORITY
     * @model
     * @generated
     * @ordered
     */
    public static final int TASK_PRIORITY_VALUE = 1;

    /**
     * The '<em><b>PRE TASK EXECUTION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #PRE_TASK_EXECUTION
     * @model
     * @generated
     * @ordered
     */
    public static final int PRE_TASK_EXECUTION_VALUE = 2;

    /**
     * The '<em><b>EXECUTION MODE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EXECUTION_MODE
     * @model
     * @generated
     * @ordered
     */
    public static final int EXECUTION_MODE_VALUE = 3;

    /**
     * The '<em><b>SYSTEM TASK</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SYSTEM_TASK
     * @model
     * @generated
     * @ordered
     */
    public static final int SYSTEM_TASK_VALUE = 4;

    /**
     * The '<em><b>TASK RETRY LIMIT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_RETRY_LIMIT
     * @model
     * @generated
     * @ordered
     */
    public static final int TASK_RETRY_LIMIT_VALUE = 5;

    /**
     * The '<em><b>CHUNKSIZE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CHUNKSIZE
     * @model
     * @generated
     * @ordered
     */
    public static final int CHUNKSIZE_VALUE = 6;

    /**
     * The '<em><b>LOG DB LEVEL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LOG_DB_LEVEL
     * @model
     * @generated
     * @ordered
     */
    public static final int LOG_DB_LEVEL_VALUE = 7;

    /**
     * The '<em><b>DATA COMMIT ON COMPLETION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DATA_COMMIT_ON_COMPLETION
     * @model
     * @generated
     * @ordered
     */
    public static final int DATA_COMMIT_ON_COMPLETION_VALUE = 8;

    /**
     * The '<em><b>LOG FILE LEVEL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LOG_FILE_LEVEL
     * @model
     * @generated
     * @ordered
     */
    public static final int LOG_FILE_LEVEL_VALUE = 9;

    /**
     * The '<em><b>NO OF ROWS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NO_OF_ROWS
     * @model
     * @generated
     * @ordered
     */
    public static final int NO_OF_ROWS_VALUE = 10;

    /**
     * The '<em><b>IS RESUMABLE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_RESUMABLE
     * @model
     * @generated
     * @ordered
     */
    public static final int IS_RESUMABLE_VALUE = 11;

    /**
     * The '<em><b>PARALLEL COMPONENT DATAFLOWS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #PARALLEL_COMPONENT_DATAFLOWS
     * @model
     * @generated
     * @ordered
     */
    public static final int PARALLEL_COMPONENT_DATAFLOWS_VALUE = 12;

    /**
     * The '<em><b>DEFAULT RUNTIME PROPERTY GROUP</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEFAULT_RUNTIME_PROPERTY_GROUP
     * @model
     * @generated
     * @ordered
     */
    public static final int DEFAULT_RUNTIME_PROPERTY_GROUP_VALUE = 13;

    /**
     * The '<em><b>DT1 FILE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DT1_FILE
     * @model
     * @generated
     * @ordered
     */
    public static final int DT1_FILE_VALUE = 14;

    /**
     * The '<em><b>WRITE ALL PROPERTIES</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #WRITE_ALL_PROPERTIES
     * @model
     * @generated
     * @ordered
     */
    public static final int WRITE_ALL_PROPERTIES_VALUE = 15;

    /**
     * The '<em><b>TASK EXECUTION TYPE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TASK_EXECUTION_TYPE
     * @model
     * @generated
     * @ordered
     */
    public static final int TASK_EXECUTION_TYPE_VALUE = 16;

    /**
     * The '<em><b>IO MODE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IO_MODE
     * @model
     * @generated
     * @ordered
     */
    public static final int IO_MODE_VALUE = 17;

    /**
     * The '<em><b>IS PRE POST ENCRYPTED</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_PRE_POST_ENCRYPTED
     * @model
     * @generated
     * @ordered
     */
    public static final int IS_PRE_POST_ENCRYPTED_VALUE = 18;

    /**
     * The '<em><b>POST TASK EXECUTION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #POST_TASK_EXECUTION
     * @model
     * @generated
     * @ordered
     */
    public static final int POST_TASK_EXECUTION_VALUE = 19;

    /**
     * The '<em><b>LINK QUEUE SIZE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LINK_QUEUE_SIZE
     * @model
     * @generated
     * @ordered
     */
    public static final int LINK_QUEUE_SIZE_VALUE = 20;

    /**
     * The '<em><b>IS ENCRYPTED</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IS_ENCRYPTED
     * @model
     * @generated
     * @ordered
     */
    public static final int IS_ENCRYPTED_VALUE = 21;

    /**
     * The '<em><b>DEPLOY MODE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE
     * @model
     * @generated
     * @ordered
     */
    public static final int DEPLOY_MODE_VALUE = 22;

    /**
     * The '<em><b>DEPLOY MODE STORE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE_STORE
     * @model
     * @generated
     * @ordered
     */
    public static final int DEPLOY_MODE_STORE_VALUE = 23;

    /**
     * The '<em><b>DEPLOY MODE EXECUTE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEPLOY_MODE_EXECUTE
     * @model
     * @generated
     * @ordered
     */
    public static final int DEPLOY_MODE_EXECUTE_VALUE = 24;

    /**
     * The '<em><b>ATTACHMENT TYPE XSL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_XSL
     * @model
     * @generated
     * @ordered
     */
    public static final int ATTACHMENT_TYPE_XSL_VALUE = 25;

    /**
     * The '<em><b>ATTACHMENT TYPE XMLGRAMMER</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_XMLGRAMMER
     * @model
     * @generated
     * @ordered
     */
    public static final int ATTACHMENT_TYPE_XMLGRAMMER_VALUE = 26;

    /**
     * The '<em><b>ATTACHMENT TYPE JAVASCRIPT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_JAVASCRIPT
     * @model
     * @generated
     * @ordered
     */
    public static final int ATTACHMENT_TYPE_JAVASCRIPT_VALUE = 27;

    /**
     * The '<em><b>ATTACHMENT TYPE LAYOUT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ATTACHMENT_TYPE_LAYOUT
     * @model
     * @generated
     * @ordered
     */
    public static final int ATTACHMENT_TYPE_LAYOUT_VALUE = 28;

    /**
     * An array of all the '<em><b>EDT Task Capability</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final EnumDTTaskCapability[] VALUES_ARRAY =
      new EnumDTTaskCapability[] {
        DTROWSET_BUFFERS,
        TASK_PRIORITY,
        PRE_TASK_EXECUTION,
        EXECUTION_MODE,
        SYSTEM_TASK,
        TASK_RETRY_LIMIT,
        CHUNKSIZE,
        LOG_DB_LEVEL,
        DATA_COMMIT_ON_COMPLETION,
        LOG_FILE_LEVEL,
        NO_OF_ROWS,
        IS_RESUMABLE,
        PARALLEL_COMPONENT_DATAFLOWS,
        DEFAULT_RUNTIME_PROPERTY_GROUP,
        DT1_FILE,
        WRITE_ALL_PROPERTIES,
        TASK_EXECUTION_TYPE,
        IO_MODE,
        IS_PRE_POST_ENCRYPTED,
        POST_TASK_EXECUTION,
        LINK_QUEUE_SIZE,
        IS_ENCRYPTED,
        DEPLOY_MODE,
        DEPLOY_MODE_STORE,
        DEPLOY_MODE_EXECUTE,
        ATTACHMENT_TYPE_XSL,
        ATTACHMENT_TYPE_XMLGRAMMER,
        ATTACHMENT_TYPE_JAVASCRIPT,
        ATTACHMENT_TYPE_LAYOUT,
      };

    /**
     * A public read-only list of all the '<em><b>EDT Task Capability</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<EnumDTTaskCapability> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * The integer value of the enumerator.
     * @generated
     */
    private final int value;

    /**
     * The name of the enumerator.
     * @generated
     */
    private final String name;

    /**
     * The literal value of the enumerator.
     * @generated
     */
    private final String literal;

    /**
     * Returns the '<em><b>EDT Task Capability</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDTTaskCapability get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumDTTaskCapability result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>EDT Task Capability</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDTTaskCapability getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EnumDTTaskCapability result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>EDT Task Capability</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static EnumDTTaskCapability get(int value) {
        switch (value) {
            case DTROWSET_BUFFERS_VALUE: return DTROWSET_BUFFERS;
            case TASK_PRIORITY_VALUE: return TASK_PRIORITY;
            case PRE_TASK_EXECUTION_VALUE: return PRE_TASK_EXECUTION;
            case EXECUTION_MODE_VALUE: return EXECUTION_MODE;
            case SYSTEM_TASK_VALUE: return SYSTEM_TASK;
            case TASK_RETRY_LIMIT_VALUE: return TASK_RETRY_LIMIT;
            case CHUNKSIZE_VALUE: return CHUNKSIZE;
            case LOG_DB_LEVEL_VALUE: return LOG_DB_LEVEL;
            case DATA_COMMIT_ON_COMPLETION_VALUE: return DATA_COMMIT_ON_COMPLETION;
            case LOG_FILE_LEVEL_VALUE: return LOG_FILE_LEVEL;
            case NO_OF_ROWS_VALUE: return NO_OF_ROWS;
            case IS_RESUMABLE_VALUE: return IS_RESUMABLE;
            case PARALLEL_COMPONENT_DATAFLOWS_VALUE: return PARALLEL_COMPONENT_DATAFLOWS;
            case DEFAULT_RUNTIME_PROPERTY_GROUP_VALUE: return DEFAULT_RUNTIME_PROPERTY_GROUP;
            case DT1_FILE_VALUE: return DT1_FILE;
            case WRITE_ALL_PROPERTIES_VALUE: return WRITE_ALL_PROPERTIES;
            case TASK_EXECUTION_TYPE_VALUE: return TASK_EXECUTION_TYPE;
            case IO_MODE_VALUE: return IO_MODE;
            case IS_PRE_POST_ENCRYPTED_VALUE: return IS_PRE_POST_ENCRYPTED;
            case POST_TASK_EXECUTION_VALUE: return POST_TASK_EXECUTION;
            case LINK_QUEUE_SIZE_VALUE: return LINK_QUEUE_SIZE;
            case IS_ENCRYPTED_VALUE: return IS_ENCRYPTED;
            case DEPLOY_MODE_VALUE: return DEPLOY_MODE;
            case DEPLOY_MODE_STORE_VALUE: return DEPLOY_MODE_STORE;
            case DEPLOY_MODE_EXECUTE_VALUE: return DEPLOY_MODE_EXECUTE;
            case ATTACHMENT_TYPE_XSL_VALUE: return ATTACHMENT_TYPE_XSL;
            case ATTACHMENT_TYPE_XMLGRAMMER_VALUE: return ATTACHMENT_TYPE_XMLGRAMMER;
            case ATTACHMENT_TYPE_JAVASCRIPT_VALUE: return ATTACHMENT_TYPE_JAVASCRIPT;
            case ATTACHMENT_TYPE_LAYOUT_VALUE: return ATTACHMENT_TYPE_LAYOUT;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EnumDTTaskCapability(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }
    
  /**
   * Returns the integer value of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the integer value.
   * @generated
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the name of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the name.
   * @generated
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the literal value.
   * @generated
   */
  public String getLiteral() {
    return literal;
  }
    
}
