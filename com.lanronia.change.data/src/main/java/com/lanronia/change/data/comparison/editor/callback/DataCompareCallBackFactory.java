/*
 * Picks the confirmation callback by server type: SQL Server gets its own callback and every other
 * type gets the default one. serverType must be non-null because equals is called on it.
 */
package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.IDataCompareCallBack;
import com.lanronia.dbconnection.EnumServerType;

public class DataCompareCallBackFactory {
    public IDataCompareCallBack getDataCompareCallBack(EnumServerType serverType) {
        if(serverType.equals(EnumServerType.SQLSERVER)) {
            return new SQLServerDataCompareCallBack();
        } else {
            return new DataCompareCallBack();
        }
    }
}
