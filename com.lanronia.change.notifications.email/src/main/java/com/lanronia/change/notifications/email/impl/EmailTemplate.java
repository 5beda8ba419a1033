/*
 * Holds an email template's id, subject and body, and builds a subject or body with keys replaced
 * by values from a property map. Two templates are equal when their ids match ignoring case.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.api.IEmailTemplate;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EmailTemplate implements IEmailTemplate {

    private String id, subject, body;
    
    /**
     * Stores the arguments as given; only the setters turn null into an empty string.
     */
    public EmailTemplate(String id, String subject, String body) {
        super();
        this.id = id;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public String getBody(Map<String, String> properties) {
        // The no-argument getters return the raw text, while these variants fill in the values.
        return getInjectedString(this.body, properties);
    }

    @Override
    public String getSubject(Map<String, String> properties) {
        return getInjectedString(this.subject, properties);
    }
    
    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getSubject() {
        return this.subject;
    }

    @Override
    public void setBody(String body){
        this.body = body == null ? "" : body; //$NON-NLS-1$
    }

    @Override
    public void setSubject(String subject){
        this.subject = subject == null ? "" : subject; //$NON-NLS-1$
    }

    /**
     * Replaces each literal occurrence of every non-empty key with its value, in the map's
     * iteration order, so a value inserted earlier can be changed by a later key. Example: "Change
     * ID" with {"ID" → "42"} gives "Change 42". Null values and null keys are skipped; a null map
     * returns the text unchanged.
     */
    private String getInjectedString(String value, Map<String, String> properties) {
        String result = value;
        if (properties != null) {
            for (String k : properties.keySet()) {
                String kValue = properties.get(k);
                if (kValue != null && k != null && k.length() != 0)
                    result = StringUtils.replace(result, k, kValue);
            }
            return result;
        } else
            return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IEmailTemplate))
            return false;
        // Matches any IEmailTemplate by id ignoring case, so hashCode below folds case the same
        // way.
        return this.getID().equalsIgnoreCase( ((IEmailTemplate)obj).getID());
    }
    
    @Override
    public int hashCode() {
        // Folds case per code point so that ids equal ignoring case hash alike.
        String id = this.getID();
        int h = 0;
        for (int i = 0; i < id.length(); ) {
            int cp = id.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
}
