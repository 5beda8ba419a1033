/*
 * Holds the shared string keys and fixed names used by the email notification code. These cover
 * preference page and default-template IDs, the names of individual email settings, an
 * address-validation regex with a contact separator, and the directory, file and element names for
 * the stored templates, settings and contacts documents. The class has only static constants and
 * cannot be instantiated.
 */
package com.lanronia.change.notifications.email;

@SuppressWarnings("nls")
public final class EMailConstants {

	/**
	 * Private and empty so that the final class serves only as a holder of static constants.
	 */
	private EMailConstants() {
	}

	/**
	 * IDs
	 */
	public static final String NOTIFIER_PAGE_ID 	= "com.lanronia.change.notifications.emailsettings";
	public static final String TEMPLATE_PAGE_ID 	= "com.lanronia.change.notifications.email.templates";
    public static final String CONTACTS_PAGE_ID 	= "com.lanronia.change.notifications.email.contacts";
	public static final String PREF_DEFAULT_TEMPLATE = "default.template";
	/**
	 * Unlike the literals around it, this value is copied from the default-ID message in the
	 * manager package's Messages class when this class is initialized, so it is not a fixed
	 * string.
	 */
	public static final String DEFAULT_TEMPLATE  	= com.lanronia.change.notifications.email.manager.Messages.EmailTemplateManager_DefaultID ;
	
    /*
     * setting names
     */ 
	public static final String SETTINGS_PROTOCOL   		= "email.protocol";
    public static final String SETTING_HOST_NAME		= "host.name";
    public static final String SETTING_HOST_PORT		= "host.port";
    public static final String SETTING_ADDRESS_FROM		= "address.from";
    public static final String SETTING_ADDRESS_TO 		= "address.to";
    public static final String SETTING_USER_NAME 		= "username";
    public static final String SETTING_PASSWORD 		= "password";
    public static final String SETTING_TEMPLATE_ID 		= "template.id";
    public static final String VALID_EMAIL_PATTERN 		= "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)";
    public static final String EMAIL_CONTACT_SEPERATOR 	= ";";


    /*
     * templates
     */ 
    public static final String EMAIL_TEMPLATE_PROJECT_DIR 	= ".notification";
    public static final String EMAIL_TEMPLATE_PROJECT_FILE 	= "email.tmp";
    public static final String TEMPLATES_DOM_ROOT 			= "Templates";
    public static final String TEMPLATES_DOM_CHILD 			= "Template";
    public static final String TEMPLATES_DOM_ID 			= "id";
    public static final String TEMPLATES_DOM_SUBJECT 		= "subject";
    public static final String TEMPLATES_DOM_BODY 			= "body";

    /*
     * settings
     */    
    public static final String EMAIL_SETTINGS_PROJECT_DIR 		= ".settings";
    public static final String EMAIL_SETTINGS_PROJECT_FILE 		= "email.set";
    public static final String SETTINGS_DOM_ROOT 				= "Settings";
    public static final String SETTINGS_DOM_CHILD 				= "Setting";
    public static final String SETTINGS_DOM_ENABLED 			= "enabled";
    public static final String SETTINGS_DOM_NAME 				= "name";
    public static final String SETTINGS_DOM_VALUE 				= "value";
    
    /*
     * Contacts
     */    
    public static final String EMAIL_CONTACTS_PROJECT_DIR 		= ".contacts";
    public static final String EMAIL_CONTACTS_PROJECT_FILE 		= "email.con";
    public static final String CONTACTS_DOM_ROOT 				= "Contacts";
    public static final String CONTACTS_DOM_CHILD 				= "Contact";
    public static final String CONTACTS_DOM_ALIAS 				= "alias";
    public static final String CONTACTS_DOM_ADDRESS 			= "address";
    
    /*
     * Web server
     */    
    public static final String EMAIL_WEB_SERVER_DIR 			= "web.server.dir";
    public static final String EMAIL_WEB_URL_PREFIX 			= "web.url";

}
