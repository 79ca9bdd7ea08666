package app.manuales.core;

import android.net.Uri;

import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Shared state of the app.
 */
public class AppData
{
    // Texts of the app, read by index (res/values/texts.xml)
    public static ArrayList<String> texts;
    public static ArrayList<Moto> searchResults;
    public static ManualItem currentManual;

    // User
    public static String userId;
    public static String userName;
    public static String userEmail;
    public static Uri userPhoto;
    public static boolean facebookLogin;
    public static boolean googleLogin;

    // Catalogue and database
    public static ArrayList<Marca> brands = new ArrayList<>();
    public static c.e.d.r.e database;

    // Access keys and limits
    public static String subscriptionKey;
    public static int downloadLimit;
    public static SimpleDateFormat dateFormat;
    public static String noAdsKey;

    // Viewer and app state
    public static byte[] pdfBytes;
    public static String language;
    public static int openCount;
    public static Object pendingData;
    public static ArrayList<String> changeList;
    public static String appInfo;

    // Read by the DataLoader from the database
    public static boolean freeAccess;
    public static boolean userBlocked;
    public static String blockedMessage;
    public static String communityText;
    public static String coursesText;
    public static String contactEmail;
}
