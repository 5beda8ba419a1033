/*
 * Defines a fixed set of EMF enumerator constants, each carrying an int value, a name that spells
 * its own identifier, and a string literal used as its text form. Three static lookups map outside
 * data back to a constant: get(String) scans for a matching literal, getByName scans for a
 * matching name, and get(int) switches on the integer value. Each lookup returns null when nothing
 * matches. The scans walk VALUES_ARRAY in order, while get(int) relies on the parallel _VALUE int
 * constants, so the constructor arguments, the _VALUE constants, the array and the switch must be
 * kept in step whenever a constant is added or changed.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Implementing Enumerator lets EMF code read each constant through getValue, getName and
 * getLiteral, rather than through Java's ordinal and name().
 */
public enum EnumTDF implements Enumerator {
	
	/**
	 * Arguments are, in order, the integer value, the name and the literal; the value is separate
	 * from the ordinal, and the two match only while no number is skipped.
	 */
	TAG_DT_TASK_DEF(0, "TAG_DT_TASK_DEF", "DTTaskDefinition"),
	ATT_TDF(1, "ATT_TDF", "TDF"),
	ATT_IS_TASK_SEGMENT(2, "ATT_IS_TASK_SEGMENT", "IsTaskSegment"),
	TAG_USER_INFO(3, "TAG_USER_INFO", "UserInfo"),
	TAG_PROPERTY(4, "TAG_PROPERTY", "Property"),
	ATT_PROP_NAME(5, "ATT_PROP_NAME", "name"),
	ATT_PROP_VALUE(6, "ATT_PROP_VALUE", "value"),
	TAG_TASK_ACTION(7, "TAG_TASK_ACTION", "TaskAction"),
	TAG_ADDTASK(8, "TAG_ADDTASK", "AddTask"),
	TAG_COMPONENT_INFO(9, "TAG_COMPONENT_INFO", "ComponentInfo"),
	ATT_COMPONENTNAME(10, "ATT_COMPONENTNAME", "ComponentName"),
	ATT_COMPONENTCLASS(11, "ATT_COMPONENTCLASS", "ComponentClass"),
	ATT_COMPONENTJAR(12, "ATT_COMPONENTJAR", "ComponentJar"),
	TAG_TASK(13, "TAG_TASK", "Task"),
	ATT_TASK_ID(14, "ATT_TASK_ID", "TaskId"),
	ATT_NUM_OF_COMP(15, "ATT_NUM_OF_COMP", "NumOfComponents"),
	TAG_COMPONENT(16, "TAG_COMPONENT", "Component"),
	ATT_TASK_COMPONENT_ID(17, "ATT_TASK_COMPONENT_ID", "TaskComponentId"),
	/**
	 * No constant uses 18, so from here on the value runs one above the ordinal, and get(18) falls
	 * through the switch and returns null.
	 */
	ATT_IS_SEGMENT_INSTANCE(19, "ATT_IS_SEGMENT_INSTANCE", "IsSegmentInstance"),
	TAG_UI_PROPERTIES(20, "TAG_UI_PROPERTIES", "UIProperties"),
	TAG_LINKS(21, "TAG_LINKS", "Links"),
	TAG_LINK(22, "TAG_LINK", "Link"),
	ATT_LINK_ID(23, "ATT_LINK_ID", "LinkId"),
	TAG_METADATA(24, "TAG_METADATA", "Metadata"),
	TAG_COLUMN_INFO(25, "TAG_COLUMN_INFO", "ColumnInfo"),
	ATT_NAME(26, "ATT_NAME", "Name"),
	ATT_OWNER(27, "ATT_OWNER", "Owner"),
	ATT_ORDINAL_POSITION(28, "ATT_ORDINAL_POSITION", "OrdinalPosition"),
	ATT_PRECISION(29, "ATT_PRECISION", "Precision"),
	ATT_SCALE(30, "ATT_SCALE", "Scale"),
	ATT_SIZE(31, "ATT_SIZE", "Size"),
	ATT_TYPE(32, "ATT_TYPE", "Type"),
	ATT_NATIVE_TYPE(33, "ATT_NATIVE_TYPE", "NativeType"),
	ATT_NULLS_ALLOWED(34, "ATT_NULLS_ALLOWED", "NullsAllowed"),
	ATT_PRIMARY_KEY(35, "ATT_PRIMARY_KEY", "PrimaryKey"),
	ATT_CASE_SENSITIVE(36, "ATT_CASE_SENSITIVE", "CaseSensitive"),
	ATT_TSD_NAME(37, "ATT_TSD_NAME", "TaskSegmentConnectorName"),
	TAG_START_INDEX(38, "TAG_START_INDEX", "StartIndex"),
	TAG_END_INDEX(39, "TAG_END_INDEX", "EndIndex"),
	COMPONENT_ID_PREFIX(40, "COMPONENT_ID_PREFIX", "C"),
	LINK_ID_PREFIX(41, "LINK_ID_PREFIX", "L"),
	TAG_DESCRIPTION(42, "TAG_DESCRIPTION", "Description"),
	TAG_ATTACHMENTS(43, "TAG_ATTACHMENTS", "Attachments"),
	ATT_ATTACHMENT_NAME(44, "ATT_ATTACHMENT_NAME", "AttachmentName"),
	/**
	 * No constant uses 45 either, so this constant has value 46 at ordinal 44, get(45) returns
	 * null, and from here on the value runs two above the ordinal.
	 */
	ATT_ATTACHMENT_COMPRESSED(46, "ATT_ATTACHMENT_COMPRESSED", "Compressed"),
	PRE_CONDITION(47, "PRE_CONDITION", "PreCondition"),
	/**
	 * Literal and name are the same string here, so get("DEPLOY_MODE") and
	 * getByName("DEPLOY_MODE") both return this constant.
	 */
	DEPLOY_MODE(48, "DEPLOY_MODE", "DEPLOY_MODE"),
	VAL_TASK_SEGMENT_INSTANCE(49, "VAL_TASK_SEGMENT_INSTANCE", "TaskSegmentInstance"),
	VAL_TASK_SEGMENT_DATA(50, "VAL_TASK_SEGMENT_DATA", "TaskSegmentData"),
	/**
	 * The last constant has value 51; get(int) returns null for anything above it or below zero.
	 */
	INTERNAL_PROP_PREFIX(51, "INTERNAL_PROP_PREFIX", "$$INTERNAL$$");

	/**
	 * These must be compile-time int constants because get(int) uses them as case labels, and each
	 * must equal the first constructor argument of its constant, or get(int) returns a constant
	 * whose getValue differs from the number asked for.
	 */
	public static final int TAG_DT_TASK_DEF_VALUE = 0;
	public static final int ATT_TDF_VALUE = 1;
	public static final int ATT_IS_TASK_SEGMENT_VALUE = 2;
	public static final int TAG_USER_INFO_VALUE = 3;
	public static final int TAG_PROPERTY_VALUE = 4;
	public static final int ATT_PROP_NAME_VALUE = 5;
	public static final int ATT_PROP_VALUE_VALUE = 6;
	public static final int TAG_TASK_ACTION_VALUE = 7;
	public static final int TAG_ADDTASK_VALUE = 8;
	public static final int TAG_COMPONENT_INFO_VALUE = 9;
	public static final int ATT_COMPONENTNAME_VALUE = 10;
	public static final int ATT_COMPONENTCLASS_VALUE = 11;
	public static final int ATT_COMPONENTJAR_VALUE = 12;
	public static final int TAG_TASK_VALUE = 13;
	public static final int ATT_TASK_ID_VALUE = 14;
	public static final int ATT_NUM_OF_COMP_VALUE = 15;
	public static final int TAG_COMPONENT_VALUE = 16;
	public static final int ATT_TASK_COMPONENT_ID_VALUE = 17;
	public static final int ATT_IS_SEGMENT_INSTANCE_VALUE = 19;
	public static final int TAG_UI_PROPERTIES_VALUE = 20;
	public static final int TAG_LINKS_VALUE = 21;
	public static final int TAG_LINK_VALUE = 22;
	public static final int ATT_LINK_ID_VALUE = 23;
	public static final int TAG_METADATA_VALUE = 24;
	public static final int TAG_COLUMN_INFO_VALUE = 25;
	public static final int ATT_NAME_VALUE = 26;
	public static final int ATT_OWNER_VALUE = 27;
	public static final int ATT_ORDINAL_POSITION_VALUE = 28;
	public static final int ATT_PRECISION_VALUE = 29;
	public static final int ATT_SCALE_VALUE = 30;
	public static final int ATT_SIZE_VALUE = 31;
	public static final int ATT_TYPE_VALUE = 32;
	public static final int ATT_NATIVE_TYPE_VALUE = 33;
	public static final int ATT_NULLS_ALLOWED_VALUE = 34;
	public static final int ATT_PRIMARY_KEY_VALUE = 35;
	public static final int ATT_CASE_SENSITIVE_VALUE = 36;
	public static final int ATT_TSD_NAME_VALUE = 37;
	public static final int TAG_START_INDEX_VALUE = 38;
	public static final int TAG_END_INDEX_VALUE = 39;
	public static final int COMPONENT_ID_PREFIX_VALUE = 40;
	public static final int LINK_ID_PREFIX_VALUE = 41;
	public static final int TAG_DESCRIPTION_VALUE = 42;
	public static final int TAG_ATTACHMENTS_VALUE = 43;
	public static final int ATT_ATTACHMENT_NAME_VALUE = 44;
	public static final int ATT_ATTACHMENT_COMPRESSED_VALUE = 46;
	public static final int PRE_CONDITION_VALUE = 47;
	public static final int DEPLOY_MODE_VALUE = 48;
	public static final int VAL_TASK_SEGMENT_INSTANCE_VALUE = 49;
	public static final int VAL_TASK_SEGMENT_DATA_VALUE = 50;
	public static final int INTERNAL_PROP_PREFIX_VALUE = 51;
	/**
	 * Lists the constants in declaration order; the string lookups return the first match in this
	 * order, so if two literals or two names ever became equal, the earlier entry would win.
	 */
	private static final EnumTDF[] VALUES_ARRAY =
		new EnumTDF[] {
			TAG_DT_TASK_DEF,
			ATT_TDF,
			ATT_IS_TASK_SEGMENT,
			TAG_USER_INFO,
			TAG_PROPERTY,
			ATT_PROP_NAME,
			ATT_PROP_VALUE,
			TAG_TASK_ACTION,
			TAG_ADDTASK,
			TAG_COMPONENT_INFO,
			ATT_COMPONENTNAME,
			ATT_COMPONENTCLASS,
			ATT_COMPONENTJAR,
			TAG_TASK,
			ATT_TASK_ID,
			ATT_NUM_OF_COMP,
			TAG_COMPONENT,
			ATT_TASK_COMPONENT_ID,
			ATT_IS_SEGMENT_INSTANCE,
			TAG_UI_PROPERTIES,
			TAG_LINKS,
			TAG_LINK,
			ATT_LINK_ID,
			TAG_METADATA,
			TAG_COLUMN_INFO,
			ATT_NAME,
			ATT_OWNER,
			ATT_ORDINAL_POSITION,
			ATT_PRECISION,
			ATT_SCALE,
			ATT_SIZE,
			ATT_TYPE,
			ATT_NATIVE_TYPE,
			ATT_NULLS_ALLOWED,
			ATT_PRIMARY_KEY,
			ATT_CASE_SENSITIVE,
			ATT_TSD_NAME,
			TAG_START_INDEX,
			TAG_END_INDEX,
			COMPONENT_ID_PREFIX,
			LINK_ID_PREFIX,
			TAG_DESCRIPTION,
			TAG_ATTACHMENTS,
			ATT_ATTACHMENT_NAME,
			ATT_ATTACHMENT_COMPRESSED,
			PRE_CONDITION,
			DEPLOY_MODE,
			VAL_TASK_SEGMENT_INSTANCE,
			VAL_TASK_SEGMENT_DATA,
			INTERNAL_PROP_PREFIX,
		};
	/**
	 * A public read-only list of all the '<em><b>EnumTDF</b></em>' enumerators.
	 */
	public static final List<EnumTDF> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	/**
	 * Returns the '<em><b>EnumTDF</b></em>' literal with the specified literal value.
	 */
	public static EnumTDF get(String literal) {
		// A linear scan over all 50 constants, so a miss costs a full pass.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTDF result = VALUES_ARRAY[i];
			// toString returns the literal, so this is an exact, case-sensitive literal match:
			// get("Name") returns ATT_NAME while get("name") returns ATT_PROP_NAME.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Reached for null or for any string that matches no literal; every literal is a non-null
		// string constant, so a null argument never matches.
		return null;
	}
	/**
	 * Returns the '<em><b>EnumTDF</b></em>' literal with the specified name.
	 */
	public static EnumTDF getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTDF result = VALUES_ARRAY[i];
			// Compares against the name field, not the literal, so getByName("ATT_TDF") returns
			// ATT_TDF while getByName("TDF") returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		// Null here means no name matched, which includes a null argument.
		return null;
	}
	/**
	 * Returns the '<em><b>EnumTDF</b></em>' literal with the specified integer value.
	 */
	public static EnumTDF get(int value) {
		// Values with no case label (18, 45, negatives and anything above 51) skip every branch
		// and reach the null return below.
		switch (value) {
			case TAG_DT_TASK_DEF_VALUE: return TAG_DT_TASK_DEF;
			case ATT_TDF_VALUE: return ATT_TDF;
			case ATT_IS_TASK_SEGMENT_VALUE: return ATT_IS_TASK_SEGMENT;
			case TAG_USER_INFO_VALUE: return TAG_USER_INFO;
			case TAG_PROPERTY_VALUE: return TAG_PROPERTY;
			case ATT_PROP_NAME_VALUE: return ATT_PROP_NAME;
			case ATT_PROP_VALUE_VALUE: return ATT_PROP_VALUE;
			case TAG_TASK_ACTION_VALUE: return TAG_TASK_ACTION;
			case TAG_ADDTASK_VALUE: return TAG_ADDTASK;
			case TAG_COMPONENT_INFO_VALUE: return TAG_COMPONENT_INFO;
			case ATT_COMPONENTNAME_VALUE: return ATT_COMPONENTNAME;
			case ATT_COMPONENTCLASS_VALUE: return ATT_COMPONENTCLASS;
			case ATT_COMPONENTJAR_VALUE: return ATT_COMPONENTJAR;
			case TAG_TASK_VALUE: return TAG_TASK;
			case ATT_TASK_ID_VALUE: return ATT_TASK_ID;
			case ATT_NUM_OF_COMP_VALUE: return ATT_NUM_OF_COMP;
			case TAG_COMPONENT_VALUE: return TAG_COMPONENT;
			case ATT_TASK_COMPONENT_ID_VALUE: return ATT_TASK_COMPONENT_ID;
			case ATT_IS_SEGMENT_INSTANCE_VALUE: return ATT_IS_SEGMENT_INSTANCE;
			case TAG_UI_PROPERTIES_VALUE: return TAG_UI_PROPERTIES;
			case TAG_LINKS_VALUE: return TAG_LINKS;
			case TAG_LINK_VALUE: return TAG_LINK;
			case ATT_LINK_ID_VALUE: return ATT_LINK_ID;
			case TAG_METADATA_VALUE: return TAG_METADATA;
			case TAG_COLUMN_INFO_VALUE: return TAG_COLUMN_INFO;
			case ATT_NAME_VALUE: return ATT_NAME;
			case ATT_OWNER_VALUE: return ATT_OWNER;
			case ATT_ORDINAL_POSITION_VALUE: return ATT_ORDINAL_POSITION;
			case ATT_PRECISION_VALUE: return ATT_PRECISION;
			case ATT_SCALE_VALUE: return ATT_SCALE;
			case ATT_SIZE_VALUE: return ATT_SIZE;
			case ATT_TYPE_VALUE: return ATT_TYPE;
			case ATT_NATIVE_TYPE_VALUE: return ATT_NATIVE_TYPE;
			case ATT_NULLS_ALLOWED_VALUE: return ATT_NULLS_ALLOWED;
			case ATT_PRIMARY_KEY_VALUE: return ATT_PRIMARY_KEY;
			case ATT_CASE_SENSITIVE_VALUE: return ATT_CASE_SENSITIVE;
			case ATT_TSD_NAME_VALUE: return ATT_TSD_NAME;
			case TAG_START_INDEX_VALUE: return TAG_START_INDEX;
			case TAG_END_INDEX_VALUE: return TAG_END_INDEX;
			case COMPONENT_ID_PREFIX_VALUE: return COMPONENT_ID_PREFIX;
			case LINK_ID_PREFIX_VALUE: return LINK_ID_PREFIX;
			case TAG_DESCRIPTION_VALUE: return TAG_DESCRIPTION;
			case TAG_ATTACHMENTS_VALUE: return TAG_ATTACHMENTS;
			case ATT_ATTACHMENT_NAME_VALUE: return ATT_ATTACHMENT_NAME;
			case ATT_ATTACHMENT_COMPRESSED_VALUE: return ATT_ATTACHMENT_COMPRESSED;
			case PRE_CONDITION_VALUE: return PRE_CONDITION;
			case DEPLOY_MODE_VALUE: return DEPLOY_MODE;
			case VAL_TASK_SEGMENT_INSTANCE_VALUE: return VAL_TASK_SEGMENT_INSTANCE;
			case VAL_TASK_SEGMENT_DATA_VALUE: return VAL_TASK_SEGMENT_DATA;
			case INTERNAL_PROP_PREFIX_VALUE: return INTERNAL_PROP_PREFIX;
		}
		return null;
	}
	/**
	 * All three fields are final and set once by the constructor; name is a separate field from
	 * the enum's built-in name(), though for every constant here both hold the same text.
	 */
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Only this class can construct instances.
	 */
	private EnumTDF(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	public int getValue() {
	  return value;
	}
	public String getName() {
	  return name;
	}
	public String getLiteral() {
	  return literal;
	}
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// get(String) matches against this returned literal, so changing what toString returns
		// would change which strings that lookup accepts.
		return literal;
	}
	
} //EnumTDF
