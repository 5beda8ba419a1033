/* Stand-in for the maker's database object library (com.lanronia.dbobject): builds an option set
 * from its description in XML:
 *   <optionSet name="..." display="bundle key">
 *     <category name="..." display="bundle key">
 *       <option name="..." type="BOOLEAN|STRING|INTEGER" default="..." [compare="true"] [servers="ORACLE,..."]/>
 *       <option class="fully qualified class" [servers="..."]/>
 * An option with servers is built only for data sources of those server types. A compare option is
 * a yes/no option of the object comparison; an option given by class is made with the constructor
 * (OptionValueListener, ResourceBundle). Display texts and descriptions come from the bundle (option
 * keys <name>Display and <name>Description). */
package com.lanronia.dbobject.facilities.utils.options;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.alter.framework.options.compare.CompareOptionBoolean;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.GenericOptionCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class SimpleOptionSetBuilder {

	private SimpleOptionSetBuilder() {
	}

	/**
	 * @param stream the XML description; closed when read
	 * @param classLoader loads the option classes the description names; null for the listener's
	 * @param serverId the data source the options are for
	 * @param name the name of the set; null for the one the description gives
	 * @param bundle the texts of the set, its categories and options
	 * @param listener told of each change of an option's value; may be null
	 * @return the option set
	 * @throws SAXException when the description is no valid XML or names an unknown option class
	 */
	public static OptionSet build(InputStream stream, ClassLoader classLoader, ServerIdentifier serverId, String name,
			ResourceBundle bundle, OptionValueListener listener) throws IOException, SAXException {
		Element root;
		try (InputStream in = stream) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		ClassLoader loader = classLoader != null ? classLoader
				: listener != null ? listener.getClass().getClassLoader() : SimpleOptionSetBuilder.class.getClassLoader();
		OptionSetBase optionSet = new OptionSetBase(name != null ? name : root.getAttribute("name")); //$NON-NLS-1$
		NodeList categories = root.getElementsByTagName("category"); //$NON-NLS-1$
		for (int i = 0; i < categories.getLength(); i++) {
			Element categoryElement = (Element) categories.item(i);
			String categoryName = categoryElement.getAttribute("name"); //$NON-NLS-1$
			GenericOptionCategory category = new GenericOptionCategory(categoryName,
					CompareOptionBoolean.text(bundle, categoryElement.getAttribute("display"), categoryName)); //$NON-NLS-1$
			NodeList options = categoryElement.getElementsByTagName("option"); //$NON-NLS-1$
			for (int j = 0; j < options.getLength(); j++) {
				Element optionElement = (Element) options.item(j);
				if (isForServer(optionElement.getAttribute("servers"), serverId)) { //$NON-NLS-1$
					category.addOption(createOption(optionElement, loader, bundle, listener), optionSet);
				}
			}
			optionSet.addCategory(category);
		}
		return optionSet;
	}

	private static boolean isForServer(String servers, ServerIdentifier serverId) {
		return servers.length() == 0 || (serverId != null && serverId.getServerType() != null
				&& Arrays.asList(servers.split(",")).contains(serverId.getServerType().name())); //$NON-NLS-1$
	}

	private static OptionBase createOption(Element element, ClassLoader loader, ResourceBundle bundle,
			final OptionValueListener listener) throws SAXException {
		String className = element.getAttribute("class"); //$NON-NLS-1$
		if (className.length() > 0) {
			try {
				return (OptionBase) Class.forName(className, true, loader)
						.getConstructor(OptionValueListener.class, ResourceBundle.class).newInstance(listener, bundle);
			} catch (ReflectiveOperationException | ClassCastException e) {
				throw new SAXException("Cannot make the option " + className, e); //$NON-NLS-1$
			}
		}
		String optionName = element.getAttribute("name"); //$NON-NLS-1$
		EnumOptionType type = EnumOptionType.valueOf(element.getAttribute("type")); //$NON-NLS-1$
		String value = element.getAttribute("default"); //$NON-NLS-1$
		if (type == EnumOptionType.BOOLEAN && Boolean.parseBoolean(element.getAttribute("compare"))) { //$NON-NLS-1$
			return new CompareOptionBoolean(optionName, Boolean.parseBoolean(value), listener, bundle);
		}
		final OptionBase option = new OptionBase(optionName, CompareOptionBoolean.text(bundle, optionName + "Display", optionName), //$NON-NLS-1$
				CompareOptionBoolean.text(bundle, optionName + "Description", optionName), type, //$NON-NLS-1$
				type == EnumOptionType.BOOLEAN ? (Object) Boolean.valueOf(value)
						: type == EnumOptionType.INTEGER ? (Object) Integer.valueOf(value) : value);
		if (listener != null) {
			option.addListener(changed -> listener.optionValueChanged(option));
		}
		return option;
	}
}
