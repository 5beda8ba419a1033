/*
 * Holds the dialogs' localised UI strings as public static fields that the Eclipse NLS mechanism
 * fills from a message bundle when the class is loaded. NLS assigns values by field name, so each
 * field must match a key in the bundle. Callers read the fields directly, and the class cannot be
 * instantiated.
 */
package com.lanronia.change.masker.datasources.dialogs;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS 
{
    /**
     * Base name of the bundle; NLS resolves it to a messages properties file in this package, plus
     * any locale-specific variants.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.masker.datasources.dialogs.messages"; //$NON-NLS-1$

    /**
     * Field names are the bundle keys; renaming a field without renaming its key leaves that field
     * without its text.
     */
    public static String title_ffcolumnheadersetting;
    public static String label_ffheaderdetails;
    public static String label_predefinedheader;
    public static String label_customheader;
    public static String dialog_btn_text_ok;
    public static String dialog_btn_text_cancel;
    public static String dialog_btn_text_help;
    
    public static String label_general;

    public static String tbl_text_xmljcacolmappedentity;

    public static String tbl_text_xmljcacolformat;

    public static String lbl_text_columnname;

    public static String lbl_text_datatype;

    public static String cmb_text_binarydatatype;

    public static String cmb_text_bitdatatype;

    public static String cmb_text_chardatatype;

    public static String cmb_text_datedatatype;

    public static String cmb_text_datetimedatatype;

    public static String cmb_text_doubledatatype;

    public static String cmb_text_numericdatatype;

    public static String cmb_text_timedatatype;

    public static String lbl_text_colwidth;

    public static String lbl_text_colscale;

    public static String group_text_mapentityandcolformat;

    public static String lbl_text_conditions;

    public static String btn_text_xmljca_condition;

    public static String dialog_title_xmljcacoleditor;

    public static String error_xmldialog_duplicatecolumn;

    public static String dialog_title_xmljcaconditions;

    public static String btn_text_occurence;

    public static String btn_text_attributeexists;

    public static String btn_text_attributeequality;

    public static String btn_text_contentequality;

    public static String dialog_title_occurence;

    public static String dialog_title_attributeexists;

    public static String dialog_title_attributeequality;

    public static String dialog_title_contentequality;

    public static String lbl_text_position;

    public static String lbl_text_attribute;

    public static String lbl_text_equals;

    public static String lbl_text_dotequals;

    public static String tbl_text_xmljcarecursiveelement;

    public static String tbl_text_xmljcarecursivelevel;

    public static String dialog_title_xmljcarecursiveelementlevel;
    public static String lbl_text_recursivelevelline1;
    public static String lbl_text_recursivelevelline2;
    
    static   // block executes when class is loaded.
    {
        // Must run before any field is read; because it sits in a static initializer, the first
        // access to Messages triggers it.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * The private constructor keeps the class non-instantiable; all access goes through the static
     * fields.
     */
    private Messages()
    {
        
    }
}
