package app.manuales.core.store;

import app.manuales.core.AppData;

import java.util.Date;

/**
 * Today's date in the app's date format, the key of daily checks (subscription, recharges).
 */
public class DateHelper
{
    // Set once the device time has been checked as automatic
    public static boolean timeVerified;

    // Today in AppData.dateFormat; null when the format is unknown
    public static String getDate()
    {
        if (AppData.dateFormat == null)
            return null;
        synchronized (AppData.dateFormat)
        {
            return AppData.dateFormat.format(new Date());
        }
    }
}
