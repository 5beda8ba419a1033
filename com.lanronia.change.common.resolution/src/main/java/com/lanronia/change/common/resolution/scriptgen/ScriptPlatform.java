/*
 * Gives each supported server type a quoting rule and the name of its value template, plus a
 * catalog name length limit that callers set. JDBC has neither a quoter nor a template.
 */
package com.lanronia.change.common.resolution.scriptgen;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.QuoteName;
import com.lanronia.dbconnection.QuoteNameFactory;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Platform specific behavior.
 *
 */
public enum ScriptPlatform {
    SQLServer(EnumServerType.SQLSERVER, "sqlServerValue.vm"), 
    Sybase(EnumServerType.SYBASE, "sybaseValue.vm"), 
    Oracle(EnumServerType.ORACLE, "oracleValue.vm"), 
    DB2(EnumServerType.DB2, "db2Value.vm"), 
    INTERBASE(EnumServerType.INTERBASE, "interbaseValue.vm"), 
    JDBC();
    
    /**
     * Enum constants are single shared instances, so setQuoteName and setMaxCatalogNameLength
     * change the behaviour for every user of that constant.
     */
    private QuoteName quoteName;
    private String valueTemplateName;
    private int maxCatalogNameLength;
    
    ScriptPlatform() {
    }
    
    ScriptPlatform(EnumServerType serverType, String templateName) {
        quoteName = QuoteNameFactory.create(serverType);
        valueTemplateName = templateName;
    }
    
    public String quoteValue(String value) {
        // Without a quoter, as for JDBC until setQuoteName is called, the value is returned
        // unchanged.
        if (quoteName != null) {
            return quoteName.quote(value);
        }
        return value;
    }
    
    public void setQuoteName(ServerIdentifier serverIdentifier) {
        quoteName = QuoteNameFactory.create(serverIdentifier);
    }
    
    public String getValueTemplateName() {
        return valueTemplateName;
    }

    /**
     * @return the maxCatalogNameLength
     */
    public int getMaxCatalogNameLength() {
        // Zero until setMaxCatalogNameLength is called.
        return maxCatalogNameLength;
    }

    /**
     * @param maxCatalogNameLength the maxCatalogNameLength to set
     */
    public void setMaxCatalogNameLength(int maxCatalogNameLength) {
        this.maxCatalogNameLength = maxCatalogNameLength;
    }

}
