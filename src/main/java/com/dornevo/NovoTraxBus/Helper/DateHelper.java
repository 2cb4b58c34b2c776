package com.dornevo.NovoTraxBus.Helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server sends times as "yyyy-MM-dd'T'HH:mm:ss" (lastTrackedTime, quarantine dates); parsing
 * stops there, so trailing fractions or a zone suffix are ignored.
 */
public class DateHelper {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Reads a server time as UTC. Text that does not match gives null.
     */
    public static Date dateFromServerStr(String str) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a time in the server's format as the device's local time. Text that does not match
     * gives null.
     */
    public static Date localstringToLocalDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        try {
            return format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Local date and time, e.g. "Mar 05, 2021 02:07 PM". A null date throws NullPointerException.
     */
    public static String getReadableDate(Date date) {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault()).format(date);
    }

    /**
     * Local "MM/dd/yyyy hh:mm a", with the date replaced by "Today" when it is the device's
     * current date, e.g. "Today 02:07 PM". A null date throws NullPointerException.
     */
    public static String getReadableDateCopy(Date date) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        String day = dayFormat.format(date);
        if (day.equals(dayFormat.format(new Date()))) {
            return "Today " + time;
        }
        return day + " " + time;
    }
}
