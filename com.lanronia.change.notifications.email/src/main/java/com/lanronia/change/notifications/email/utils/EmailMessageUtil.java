package com.lanronia.change.notifications.email.utils;

import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

/**
 * Utility methods for building email messages.
 * 
 */
public final class EmailMessageUtil
{
	// No construction of this class.
	private EmailMessageUtil()
	{
	}
	
	/**
	 * Checks the given email address to verify that it matches the pattern for a valid email address.
	 * 	
	 * @param address the email address to check
	 * @return <code>true</code> if the address is not <code>null</code> and matches the pattern; otherwise <code>false</code>
	 */
	public static boolean isValidEmailAddress(String address)
	{
		if (address != null && address.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Checks to see if the given email address matches one of the contact list.
	 * 
	 * @param address the email address to check
	 * @return <code>true</code> if the email address is found in the contact list; <code>false</code> otherwise
	 */
	public static boolean isAddressInContacts(String address)
	{
		if (isValidEmailAddress(address))
		{
			for (IEmailContact c : EmailContactManager.getInstance().getContacts())
			{
				// Make sure that the given address matches one of our contacts.
				if (address.equalsIgnoreCase(c.getAddress()))
				{
					// We found a match, so done.
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks to see if the given alias can be resolved to an email address using the contact list.
	 * 
	 * @param alias the alias to resolve
	 * @return <code>true</code> if the email alias can be resolved to an email address in the contact list; <code>false</code> otherwise
	 */
	public static boolean isResolvableAlias(String alias)
	{
		if (getAddressForAlias(alias) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns the email address associated with the given alias using the contact list.
	 * @param alias the alias for which the associated email address should be found
	 * @return the email address that is associated with the alias if it can be found; <code>null</code> otherwise
	 */
	public static String getAddressForAlias(String alias)
	{
		if (alias != null)
		{
			for (IEmailContact c : EmailContactManager.getInstance().getContacts())
			{
				// Make sure that the given alias matches one of our contacts.
				if (alias.equalsIgnoreCase(c.getAlias()))
				{
					// We found a match for the given alias, so return the
					// matching email address associated with that alias.
					return c.getAddress();
				}
			}
		}
		return null;
	}
	
	/**
	 * Parses out valid email addresses and resolvable aliases from a semicolon separated string.
	 * 
	 * @param addresses a semicolon separated list of email addresses or aliases
	 * @return the list of valid email addresses, including those resolved from aliases
	 */
	public static List<String> parseValidResolvingAliases(String addresses)
	{
		List<String> addressList = new ArrayList<String>();
		String[] recipients = addresses.split(";");
		for (int i = 0; i < recipients.length; i++)
		{
			String addr = recipients[i].trim();
			// First check whether the string parsed out is itself a valid email address.
			if (isValidEmailAddress(addr))
			{
				// It is a valid address, so add the string to the list.
				addressList.add(addr);
			}
			// Next determine if there is a matching alias for the string parsed out.
			else if (isResolvableAlias(addr))
			{
				// There is a matching alias for the string, so we need to resolve the
				// address by pulling it out of the contact list.
				addr = getAddressForAlias(addr);
				// Check to make sure that the resolved alias matches an email address format.
				if (isValidEmailAddress(addr))
				{
					// Success! We found a match for the alias.
					addressList.add(addr);
				}
			}
		}
		return addressList;
	}
	
	/**
	 * Builds a multi-part MIME email message.
	 * 
	 * @param msg
	 * @param fromAddress
	 * @param toAddress
	 * @param messageSubject
	 * @param messageBody
	 * @param attachments
	 * @throws AddressException
	 * @throws MessagingException
	 */
	public static void populateMessage
	(
		Message msg,
		String fromAddress,
		String toAddress,
		String messageSubject,
		String messageBody,
		File... attachments
	)
		throws AddressException, MessagingException
	{
		msg.setFrom(new InternetAddress(fromAddress));
		msg.setSentDate(new Date());
		
		List<String> recipients = parseValidResolvingAliases(toAddress);
		InternetAddress[] addressTo = new InternetAddress[recipients.size()];
		for (int i = 0; i < recipients.size(); i++)
		{
		    addressTo[i] = new InternetAddress(recipients.get(i).trim());
		}
		
		msg.setRecipients(Message.RecipientType.TO, addressTo);
		msg.setSubject(messageSubject);
		
		// Create the message body part
		BodyPart messageBodyPart = new MimeBodyPart();
		// Now set the body of the message
		messageBodyPart.setText(messageBody);
		// Create a multi-part to combine the parts
		Multipart multipart = new MimeMultipart();
		// Set text message part
		multipart.addBodyPart(messageBodyPart);
		
		if (shouldSendAttachment(attachments))
		{
			for (File attachment : attachments)
			{
				if (shouldSendAttachment(attachment))
				{
					// Part two is attachment
					// Create another body part
					messageBodyPart = new MimeBodyPart();
					// This is attachement
					DataSource source = new FileDataSource(attachment);
					messageBodyPart.setDataHandler(new DataHandler(source));
					messageBodyPart.setFileName(attachment.getName());
					multipart.addBodyPart(messageBodyPart);
				}
			}
		}
		
		// Set the complete message parts as the content
		msg.setContent(multipart, "text/html");
	}
	
	/**
	 * Determines whether the given attachment should really be considered as attached to the email message
	 * by testing to see whether the attachment is not null, exists, and is indeed a file.
	 * 
	 * @param attachments
	 * @return <code>true</code> if at least one attachment is an existing file; <code>false</code> otherwise
	 */
	private static boolean shouldSendAttachment(File... attachments)
	{
		for (final File f : attachments)
		{
			if (f != null && f.exists() && f.isFile())
			{
				return true;
			}
		}
		return false;
	}
}
