package com.lanronia.change.notifications.email.manager;

import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.impl.EmailContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * An {@code EmailContactManager} is a singleton responsible for managing {@link IEmailContact}
 * related data. At its simplest level, an {@code EmailContactManager} is responsible for loading and
 * storing contact data.
 * <p>
 * Implemented as a singleton to be used as an interface into the contact data.
 * 
 * @see IEmailContact
 */
public final class EmailContactManager {

	private static final Logger LOG = Logger.getLogger(EmailContactManager.class);
	
	/** The singleton instance: */
	private static EmailContactManager instance = null;
	
	/** The file where we persist email contact information */
	private File projectFile = null;
	
	/**
	 * The list of contacts
	 */
	private List<IEmailContact> contacts;

    /** Construction is limited: */
	private EmailContactManager() {
    	//initialization of the repository location should occur upon the first call to getContacts()
	}

	/**
	 * Access to email contact information is available via this singleton class.
	 * 
	 * @return the singleton instance
	 */
	public static EmailContactManager getInstance() {

		// Created lazily on the first call; this check is not synchronized.
		if (instance == null) {
			instance = new EmailContactManager();
		}

		return instance;
	}
	
	/**
	 * Get the list of email contacts. The first time this method is called, the email contact
	 * information is loaded from file.
	 * @return
	 */
	public List<IEmailContact> getContacts() {
		//If the contacts list is null, then this is the first
		//call to get that list; load the contacts from file.
		if (contacts == null) {
			// Loaded once and cached for the life of the singleton. A missing or unparsable file
			// leaves an empty list, and later edits to the file on disk are not re-read.
			contacts = loadContacts(null);
		}
		return contacts;
	}
	
	/**
	 * Save the email contacts
	 */
	public void save() {
		storeContacts(null, null);
	}
	
	/**
	 * Export the given email contacts to a given target file.
	 * @param file
	 * 			The target file; nothing is exported if null or a directory
	 */
	public void export(File file, List<IEmailContact> contacts) {
		// Writes unless the target already exists as a directory; a new file is created as needed.
		if (file != null && ((!file.exists() || !file.isDirectory()))){
			storeContacts(file, contacts);
		}
	}
	
	/**
	 * A convenience for importing this file by loading the contents of the file
	 * and then importing from that list.
	 * @param file
	 * 			The target file; must not be null
	 * @param resolver
	 * 			The conflict resolver that specifies how to deal with any conflicts;
	 * 			if null, the default
	 */
	public void importContacts(File file, IContactConflictResolver resolver) {
		// Loads before merging; a directory or missing file imports nothing.
		importContacts(loadContacts(file), resolver);
	}
	
	/**
	 * Given a list of contacts, import them into the current workspace. If conflicts
	 * arise, use the given conflict resolver (if not null; the default will be
	 * used if null).
	 * @param contactList
	 * 			The contacts to import
	 * @param resolver
	 * 			The conflict resolver that specifies how to deal with any conflicts;
	 * 			if null, the default
	 */
	public void importContacts(List<IEmailContact> contactList, IContactConflictResolver resolver) {
		if (resolver == null) {
			resolver = new DefaultContactConflictResolver();
		}
		
		//Build a map so we can walk the imported list and check for conflicts
		Map<String, IEmailContact> currentContactMap = new HashMap<String, IEmailContact>();
		// Keyed by address; if the workspace holds duplicate addresses, the last one wins in the
		// map.
		for (IEmailContact c : getContacts()) {
			currentContactMap.put(c.getAddress(), c);
		}
		
		boolean added = false;
		for (IEmailContact c : contactList) {
			String addy = c.getAddress();
			// Contacts with an empty or null address are skipped.
			if (!StringUtils.isEmpty(addy)) {
				//If the address is not in the currently known contacts, add it without question
				if (!currentContactMap.containsKey(addy)) {
					// Added to the cached list directly so that only one store happens after the
					// loop.
					getContacts().add(c); //NOT addContact() because we want to handle the save below
					added = true;
				} 
				//If it is already in the list, check for the conflict
				else if (c.getAlias() != null && !c.getAlias().equals(currentContactMap.get(addy).getAlias())) {
					IEmailContact other = currentContactMap.get(addy);
					if (resolver.shouldImport(c, other)) {
						// The existing contact is updated in place rather than replaced, so its
						// position in the list is kept.
						other.setAlias(c.getAlias());
						added = true;
					}
				}
			}
		}
		
		//If any changes were made, save
		if (added) {
			// Nothing is written when every contact was skipped or rejected.
			storeContacts(null, null);
		}
	}

	/**
	 * Add a new contact and then save the changes.
	 * @param contact
	 */
	public void addContact(IEmailContact contact) {
		if (contact != null) {
			addContacts(contact);
		}
	}
	
	/**
	 * Add the given contacts and then save if any contacts were added.
	 * @param contacts
	 */
	public void addContacts(IEmailContact...contacts) {
		//Add to the list. Only does so if not already in the list
	    boolean added = false;
	    for ( IEmailContact contact : contacts ) {
	    	// contains relies on IEmailContact equality. It also drops repeats within the same
	    	// call, since each accepted contact is added before the next is tested.
	    	if (contact != null && !getContacts().contains(contact)) {
		    	// ArrayList.add always returns true, so once set, added stays true for the rest of
		    	// the loop.
		    	added = getContacts().add(contact);
		    }
	    }
		//Save
	    if (added) {
	    	storeContacts(null, null);
	    }
	}

	/**
	 * Remove the given contact, and then save the changes.
	 * @param contact
	 * @return
	 * 		true if the list changed as a result (the contact was found and removed) or false
	 * 		if no change was made
	 */
	public boolean removeContact(IEmailContact contact) {
		//Remove from the list
		boolean removed = getContacts().remove(contact);
		//Save
		storeContacts(null, null);
		//Return the value
		return removed;
	}
	
	/**
	 * Remove the given contacts and then save the changes.
	 */
	public void removeContacts(IEmailContact...contacts) {
		// Saves even when none of the given contacts was present.
		for (IEmailContact c : contacts) {
			//Remove from the list
			getContacts().remove(c);
		}
		//Save
		storeContacts(null, null);
	}
	
	/**
	 * Load contacts from the given file of contacts.
	 * @param inputFile
	 * 			The input file or null in which case the current workspace's
	 * 			contacts will be loaded
	 * @return
	 * 			List of IEmailContacts, possibly empty
	 */
	public List<IEmailContact> loadContacts(File inputFile) {
		List<IEmailContact> contactList = new ArrayList<IEmailContact>();
		
		//If this is a folder, ignore
		if (inputFile != null && inputFile.exists() && inputFile.isDirectory()) {
			// An existing directory yields an empty list rather than an error.
			return contactList; 
		}
		
		//If the file is null, assume we want the current workspace's
		//data
		if (inputFile == null) {
			inputFile = getProjectFile();
		}
		//If the file exists, load it
		if (inputFile.exists()) {
			try {
				
				SAXReader reader = new SAXReader();
				//Do not resolve external entities or DTDs from the imported file
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
				Document doc = reader.read(inputFile);
				Element root = doc.getRootElement();
				// Every child element of the root is read as a contact, whatever its name.
				Iterator<?> i = root.elements().iterator();
				while (i.hasNext()) {
					Element elem = (Element) i.next();
					
					String alias = elem.attributeValue("alias"); //$NON-NLS-1$
					String address = elem.attributeValue("address"); //$NON-NLS-1$
					// Guarantees a non-null alias, which the default conflict resolver relies on.
					alias = (alias == null ? "" : alias); //$NON-NLS-1$
					
					//Only add if we have a address; a missing alias becomes empty
					if (address != null && address.trim().length() > 0){
						contactList.add(new EmailContact(alias, address));
					}
					
				}
				
			}catch (DocumentException ex) {
				// Parse failures are logged and an empty list is returned, so callers cannot tell
				// them apart from an empty file.
				LOG.error(ex.getLocalizedMessage(), ex);
			}catch (SAXException ex) {
				LOG.error(ex.getLocalizedMessage(), ex);
			}
		}
		return contactList;
	}
	
	/**
	 * Store this list to the given file location or the current workspace location.
    * @param outputFile
    */
   private void storeContacts(File outputFile, List<IEmailContact> contacts) {
	   // Null arguments mean the workspace file and the cached workspace list.
	   if (outputFile == null) {
			 outputFile = getProjectFile();
		}
	   if (contacts == null) {
		   contacts = getContacts();
	   }
		 
	   OutputFormat format = OutputFormat.createPrettyPrint();
	   Document document = DocumentHelper.createDocument();
	   Element root = document.addElement("Contacts"); //$NON-NLS-1$
	   
	   //Add each email contact
	   Iterator<IEmailContact> iterator = contacts.iterator();
	   while (iterator.hasNext()) {
		   IEmailContact c = iterator.next();
		   Element templateElement = root.addElement("Contact"); //$NON-NLS-1$
		   templateElement.addAttribute("alias", c.getAlias()); //$NON-NLS-1$
		   templateElement.addAttribute("address", c.getAddress()); //$NON-NLS-1$
	   }
	   
	    XMLWriter writer = null;
	    try  {
	    	//Create the file; if it exists, this does nothing
	    	if (!outputFile.exists()) {
	    		outputFile.createNewFile();
	    	}
	        //Write bytes in the encoding the XML declaration names
	        writer = new XMLWriter(new FileOutputStream(outputFile), format);
	        writer.write( document );
	    }
	    catch ( IOException ex ) {
	    	// Write failures are logged, not thrown, so callers are not told the save failed.
	    	LOG.error(ex.getLocalizedMessage(), ex); 
	    }
	    finally {
	    	if (writer != null) {
	    		try {
	    			// Closing the writer also closes the file stream.
	    			writer.close();
	    		} catch (IOException e) {
	    			//ignore; we've done all we can do
	    		}
	    	}
	    }
	}

	/**
	 * Get the current project file where we store the contact information for this workspace.
	 * This method creates the containing directory if needed.
	 * @return
	 */
   private File getProjectFile() {
	   if (projectFile == null) {
		   // The store lives in a .contacts directory under the plug-in's state location.
		   File rootFile = Activator.getDefault().getStateLocation().toFile();
		   File projectDir = new File(rootFile, ".contacts"); //$NON-NLS-1$
		   if (!projectDir.exists()) {
			   projectDir.mkdirs(); //Create if needed
		   }
		   //email.con is the local workspace contact information
		   projectFile = new File(projectDir, "email.con"); //$NON-NLS-1$
	   }
	   return projectFile;
   }
}
