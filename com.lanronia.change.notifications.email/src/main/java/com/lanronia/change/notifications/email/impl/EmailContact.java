/*
 * Holds a contact's alias and address, both trimmed and never null; identity rests on the address
 * alone, ignoring case.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.api.IEmailContact;

public class EmailContact implements IEmailContact {

    private String alias, address;
    
    public EmailContact(String alias, String address) {
        this.setAlias(alias);
        this.setAddress(address);
    }

    @Override
    public String getAddress(){
        return address;
    }

    @Override
    public String getAlias(){
        return alias;
    }

    @Override
    public void setAddress(String address){
        this.address = address == null ? "" : address.trim(); //$NON-NLS-1$
    }

    @Override
    public void setAlias(String alias){
        this.alias = alias == null ? "" : alias.trim(); //$NON-NLS-1$
        // Removes every '@' from the alias, so " bob@home " becomes "bobhome".
        this.alias = this.alias.replaceAll("@", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public boolean equals(Object obj){
        // Equal to any IEmailContact whose address matches ignoring case; the alias plays no part.
        if(obj == null || !( obj instanceof IEmailContact))
            return false;        
        return getAddress().equalsIgnoreCase(((IEmailContact)obj).getAddress());
    }

    @Override
    public int hashCode(){
        int h = 0;
        for (char c : getAddress().toCharArray())
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
        return h;
    }
}
