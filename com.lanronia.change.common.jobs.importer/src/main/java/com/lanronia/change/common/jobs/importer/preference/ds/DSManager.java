/*
 * Reads a data source XML file into an IDSRoot tree, merges one tree into another, and writes a
 * tree back as XML. The expected flow is to read two files, merge the source tree into the target,
 * then store the target. Reading and writing log failures instead of throwing them. The element
 * and attribute names used for reading must match the ones used for writing.
 */
package com.lanronia.change.common.jobs.importer.preference.ds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class DSManager implements IDSManager {
    private static final Logger LOG = Logger.getLogger(DSManager.class);

    private static final String NODE_ROOT = "dsuri:Root"; //$NON-NLS-1$

    private static final String NODE_DSITEM = "dataSourceURIs"; //$NON-NLS-1$

    private static final String NODE_ROOTGROUP = "dataSourceGroup"; //$NON-NLS-1$

    private static final String NODE_SUBGROUP = "SubGroups"; //$NON-NLS-1$

    private static final String NODE_CREDENTIAL = "credential"; //$NON-NLS-1$

    private static final String ATTR_URI = "uri"; //$NON-NLS-1$

    private static final String ATTR_USER = "user"; //$NON-NLS-1$

    private static final String ATTR_PASSWORD = "password"; //$NON-NLS-1$

    private static final String ATTR_GROUP_NAME = "name"; //$NON-NLS-1$

    @Override
    public IDSRoot createDSRoot(File file) {
        // Any read error is logged and the root built so far is returned. That may be an empty
        // root with a null root group.
        IDSRoot rootItem = new DSRoot();
        try {
            SAXReader reader = new SAXReader();
            // Do not resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            org.dom4j.Document document = reader.read(file.toURL());

            Element root = document.getRootElement();
            Iterator rootGroupIt = root.elementIterator(NODE_ROOTGROUP);
            // Only the first dataSourceGroup element is used. Items are read only when such an
            // element exists, so a file without one yields no items and no root group.
            if (rootGroupIt.hasNext()) {
                addGroups(rootItem, (Element) rootGroupIt.next());

                for (Iterator i = root.elementIterator(NODE_DSITEM); i.hasNext();) {
                    addDSItem(rootItem, (Element) i.next());
                }
            }
        } catch (Exception ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
        return rootItem;
    }

    private void addGroups(IDSRoot rootItem, Element rootGroup) {
        assert rootGroup != null;
        // The root group gets a null parent, so its path is just its own name plus the divider.
        IDSGroup rootGroupItem = new DSGroup(rootGroup.attributeValue(ATTR_GROUP_NAME), null);
        rootItem.setRootGroup(rootGroupItem);

        addSubGroups(rootGroupItem, rootGroup);
    }

    private void addSubGroups(IDSGroup group,
            Element element) {

        for (Iterator i = element.elementIterator(NODE_SUBGROUP); i
                .hasNext();) {
            Element subElement = (Element) i.next();
            IDSGroup subGroup = new DSGroup(
                    subElement
                            .attributeValue(ATTR_GROUP_NAME), group);
            // Each subgroup is built depth-first with its parent set before it is attached.
            // Path-based equality depends on that parent link.
            addSubGroups(subGroup, subElement);
            group.getSubGroups().add(subGroup);
        }

    }

    private void addDSItem(IDSRoot rootItem, Element element) {
        assert element != null;
        // only the first credential of an item is used
        Iterator credIt = element.elementIterator(NODE_CREDENTIAL);
        // An item without a credential element is skipped entirely. Any missing attribute comes
        // back from dom4j as null.
        if (credIt.hasNext()) {
            Element credElem = (Element) credIt.next();
            String user = credElem.attributeValue(ATTR_USER);
            String password = credElem.attributeValue(ATTR_PASSWORD);
            String uri = element.attributeValue(ATTR_URI);

            rootItem.getItems().add(new DSItem(uri, user, password));
        }
    }

    @Override
    public boolean addAll(IDSRoot from, IDSRoot to) {
        boolean addedItems = false;
        // Add the items
        for (IDSItem item : from.getItems()) {
            // Duplicates are found through contains, so the items' equals decides what counts as
            // new.
            if (!to.getItems().contains(item)) {
                to.getItems().add(item);
                addedItems = true;
            }
        }
        // Add the groups
        IDSGroup fromGroupRoot = from.getRootGroup();
        IDSGroup toGroupRoot = to.getRootGroup();
        // Items are merged even when group merging is skipped. The result reflects only added
        // items: a call that adds only groups returns false.
        if ((fromGroupRoot == null) || (toGroupRoot == null)) {
            return addedItems;
        }
        // The two root groups are not compared. Only the children of the source root are merged
        // under the target root.
        for (IDSGroup g : fromGroupRoot.getSubGroups()) {
            addGroup(g, toGroupRoot.getSubGroups());
        }
        return addedItems;
    }

    private void addGroup(IDSGroup group, List<IDSGroup> groups) {
        if ((group == null) || (groups == null)) {
            return;
        }
        // Matching uses DSGroup path equality, so it also requires equal root group names. For
        // example, "X/A/" does not match "Y/A/", and that group would be added again.
        if (groups.contains(group)) {
            // group exists
            // add subgroups
            int index = groups.indexOf(group);
            IDSGroup foundGroup = groups.get(index);
            for (IDSGroup g : group.getSubGroups()) {
                addGroup(g, foundGroup.getSubGroups());
            }
        } else {
            // group does not exists yet, so add it
            groups.add(group);
        }
    }

    @Override
    public void storeDSRoot(IDSRoot rootItem, File outputFile) {
        assert rootItem != null;
        assert outputFile != null;
        // These preconditions are checked only when assertions are enabled.
        assert !outputFile.exists() || !outputFile.isDirectory();
        assert rootItem.getRootGroup() != null;

        Document document = DocumentHelper.createDocument();
        Element root = document.addElement(NODE_ROOT);
        // Declares the namespace for the dsuri prefix used by the root element name.
        root.addAttribute("xmlns:dsuri", "http://www.lanronia.com/DataSourceURI/2008"); //$NON-NLS-1$ //$NON-NLS-2$
        //dsuri:Root
        for (IDSItem item : rootItem.getItems()) {
            // Each item becomes one dataSourceURIs element with a single credential child,
            // matching what addDSItem reads back.
            Element itemElement = root.addElement(NODE_DSITEM);
            itemElement.addAttribute(ATTR_URI, item.getUri());
            Element credentialElement = itemElement.addElement(NODE_CREDENTIAL);
            credentialElement.addAttribute(ATTR_USER, item.getUser());
            credentialElement.addAttribute(ATTR_PASSWORD, item.getPassword());
        }

        // Add the group info
        Element rootGroup = root.addElement(NODE_ROOTGROUP);
        rootGroup.addAttribute(ATTR_GROUP_NAME, rootItem.getRootGroup().getName());
        // Writes the SubGroups nesting that the reader's addSubGroups expects.
        addSubGroups(rootGroup, rootItem.getRootGroup().getSubGroups());

        writeDocument(document, outputFile);
    }

    private void addSubGroups(Element parentGroup, List<IDSGroup> groups) {
        // !!! If you change this, then change the reader also !!!
        for (IDSGroup group : groups) {
            Element subGroup = parentGroup.addElement(NODE_SUBGROUP);
            subGroup.addAttribute(ATTR_GROUP_NAME, group.getName());
            addSubGroups(subGroup, group.getSubGroups());
        }
    }

    private void writeDocument(Document document, File outputFile) {
        XMLWriter writer = null;
        try {
            //Format in newlines indent.
            OutputFormat format = OutputFormat.createPrettyPrint();

            // FileOutputStream replaces any existing content of the output file.
            writer = new XMLWriter(new FileOutputStream(outputFile),
                    format);
            writer.write(document);
        } catch (Exception ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        } finally {
            if (writer != null) {
                try {
                    // Closing the writer also closes the underlying stream. A close error is only
                    // logged.
                    writer.close();
                } catch (Exception ex) {
                    LOG.error(ex.getLocalizedMessage(), ex);
                }
            }
        }
    }
}
