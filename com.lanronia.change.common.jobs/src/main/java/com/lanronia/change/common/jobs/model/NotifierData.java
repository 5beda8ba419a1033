/*
 * EMF model of one set of notification settings for a job, also typed as INotifierData. Report
 * type and run-for can each be read and set as a string or as an enum, and notify-on has a string
 * form beside the NotificationOnlyEnum accessors. Notification properties appear as an EMF map and
 * as a plain Map, and setNotificationProperty sets one entry. Boolean flags cover logs, enabling,
 * and attaching or publishing reports, and thresholds are kept as a string list.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface NotifierData extends EObject, INotifierData
{
    public String getReportTypeString();

    public void setReportTypeString(String value);

    /**
     * EMF map of the notification properties, separate from the plain Map that
     * getNotificationProperties returns.
     */
    public EMap<String, String> getENotificationProperties();

    public String getRunForString();

    public void setRunForString(String value);

    public String getNotifyOnString();

    public void setNotifyOnString(String value);

    /**
     * Thresholds are a live EMF list with no setter; add or remove entries on the returned list.
     */
    public EList<String> getNotificationThresholds();

    public boolean isIncludeLogs();

    public void setIncludeLogs(boolean value);

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    public boolean isAttachReports();

    public void setAttachReports(boolean attachReports);

    public boolean isPublishReports();

    public void setPublishReports(boolean publishReports);

    public Map<String, String> getNotificationProperties();

    /**
     * Takes a whole plain Map, while setNotificationProperty sets a single key.
     */
    public void setNotificationProperties(Map<String, String> notificationProperties);

    public NotificationReportTypeEnum getReportType();

    public void setReportType(NotificationReportTypeEnum value);

    public NotificationRunForEnum getRunFor();

    public void setRunFor(NotificationRunForEnum value);

    /**
     * Sets the notification property for the notifier data.
     * 
     * @param property
     *            the property
     * @param value
     *            the value
     */
    public void setNotificationProperty(String property, String value);

    /**
     * Enum accessors for the notify-on setting, beside the string pair getNotifyOnString and
     * setNotifyOnString.
     */
    public NotificationOnlyEnum getNotificationOn();

    public void setNotificationOn(NotificationOnlyEnum value);
}
