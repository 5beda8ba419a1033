package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.data.mapping.specification.api.IColumn;

public class MaskingValidationUtil {

    /**
     * Returns why the column cannot be masked: the target column does not exist, is a computed
     * or identity column, or is a key column, or the source column is a blob, clob or similar column.
     * @param source
     * @param target
     * @return error,  or null
     */
    public String getMaskingValidationError(IColumn source, IColumn target) {
        // A null target means the column is unmapped. It is tested first so the later checks never
        // dereference it.
        if (target == null)
        {
            return Messages.MaskingValidationUtil_Unmap_Column;
        }
        String columnName = source.getName();
        // Only the first failing check is reported, in this order: identity or computed target,
        // large-object source type, referential key target.
        if ( target.isIdentity() || target.getDatatype().isComputed())
        {
            return Messages.bind(Messages.MaskingValidationUtil_Identity_Computed_Column,
                                        columnName );
        }
        else if (source.getDatatype().getJdbcDataType() == java.sql.Types.BLOB 
                || source.getDatatype().getJdbcDataType() == java.sql.Types.CLOB 
                || source.getDatatype().getJdbcDataType() == java.sql.Types.LONGVARBINARY 
                || source.getDatatype().getJdbcDataType() == java.sql.Types.LONGVARCHAR 
                || source.getDatatype().getJdbcDataType() == java.sql.Types.JAVA_OBJECT) {
            return Messages.bind(Messages.MaskingValidationUtil_Blob_Clob_Column,
                    columnName );
        }
        else if (target.isRIKeyConstraint())
        {
            return Messages.bind(Messages.MaskingValidationUtil_Key_Column,
                    columnName );
        }
        // Null means the column may be masked.
        return null;
    }
    

}
