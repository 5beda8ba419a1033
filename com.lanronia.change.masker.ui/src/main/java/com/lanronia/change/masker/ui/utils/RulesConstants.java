/*
 * Names of the XML elements and attributes used when rules files are loaded or saved; TAG_
 * constants name elements and ATT_ constants name attributes. The class holds only these string
 * constants and cannot be instantiated.
 */
package com.lanronia.change.masker.ui.utils;

/**
 * Constants define XML tag names while loading or saving rules file.
 * 
 * 
 */
public final class RulesConstants {

    /**
     * Names for the column rules part of the file, where each column rule carries a rule name,
     * parameter values and options.
     */
    public static final String TAG_COLUMN_RULES = "ColumnRules";
    public static final String TAG_COLUMN_RULE = "ColumnRule";
    public static final String ATT_RULE_NAME = "RuleName";
    public static final String TAG_PARM_VALUE = "ParmValue";
    public static final String ATT_VALUE = "Value";
    public static final String TAG_OPTION = "Option";

    /**
     * Names for the masking rules part of the file: rule name, description and type, its options,
     * valid data types and parameters with label, type and default.
     */
    public static final String TAG_MASKING_RULES = "MaskingRules";
    public static final String TAG_MASKING_RULE = "MaskingRule";
    public static final String ATT_MASK_RULE_NAME = "MaskRuleName";
    public static final String ATT_MASK_RULE_DESC = "MaskRuleDesc";
    public static final String ATT_MASK_RULE_TYPE = "MaskRuleType";
    public static final String TAG_MASK_OPTION = "MaskOption";
    public static final String ATT_OPT_VALUE = "MaskValue";
    public static final String TAG_MASK_DTYPE = "ValidType";
    public static final String ATT_DTYPE = "DatatypeValue";
    public static final String TAG_MASK_PARM = "MaskParm";
    public static final String ATT_PARM_LABEL = "ParmLabel";
    public static final String ATT_PARM_TYPE = "ParmType";
    public static final String ATT_DEFAULT ="Default";

    /**
     * Hidden constructor.
     */
    private RulesConstants() {
        // DO NOTHING
    }
}
