/*
 * Declares the server version property with default 7 and bounds 6 to 9; its value is not read
 * from the server, and getValue returns 0 every time.
 */
package com.lanronia.change.config.sources.custom.properties;

public class ServerVersion extends CustomSQLServerConfigProperty { 
    public static final String NAME = "server version"; //$NON-NLS-1$
        
    @Override
    public Object getDefaultValue() {
        return new Integer(7);
    }

    @Override
    public Number getLowerBound() {
        return new Integer(6);
    }

    @Override
    public Number getUpperBound() {
        return new Integer(9);
    }    
    
    @Override
    public String getPropertyName() {
        return NAME;
    }

    @Override
    public Integer getValue() throws Exception {
        return Integer.valueOf(0);
    }   
}
