/*
 * Supplies the column positions of the bottom mapping table, which label providers compare against
 * the column index they are asked to render.
 */
package com.lanronia.change.data.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.IChangeTableDescriptor;

public interface IMappingBottomTableDescriptor extends IChangeTableDescriptor
{
    public Integer getSourceIndex();

    public Integer getTargetIndex();

    public Integer getSelectionIndex();

    public Integer getValidationIndex();

    public Integer getMappedIndex();

    public Integer getFilterIndex();
}
