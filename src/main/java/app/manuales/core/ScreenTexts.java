/*
 * Fixed positions into AppData.texts, the list that Utils.initialize fills from the R.array.texts
 * string array in the same order. Utils.text(index) reads these positions directly. Each constant
 * must therefore stay a valid index of that array, or the read throws IndexOutOfBoundsException.
 * Reordering the array silently changes which text every constant shows.
 */
package app.manuales.core;

/**
 * Indices of AppData.texts that the helper classes read (entries the app's screens do not read,
 * filled in res/values/texts.xml).
 */
public final class ScreenTexts
{
    public static final int EMAIL_SUBJECT = 149;
    public static final int REVIEW_TITLE = 150;
    public static final int REVIEW_MESSAGE = 151;
    public static final int REVIEW_RATE = 152;
    public static final int REVIEW_NEVER = 153;
    public static final int REVIEW_LATER = 154;
    public static final int BLOCKED_TITLE = 155;
    public static final int BLOCKED_MESSAGE = 156;
    public static final int LOAD_ERROR_TITLE = 157;
    public static final int RETRY = 158;
    public static final int NO_EMAIL_APP = 159;
    public static final int ADD_TO_CART = 160;
    public static final int ALREADY_IN_CART = 161;
    /**
     * 165 follows 161 here: positions 162 to 164 have no name in this class.
     */
    public static final int EMPTY_LIST = 165;
    public static final int STORE = 166;
    public static final int COIN_PACKS = 167;
    public static final int SUBSCRIPTIONS = 168;
    public static final int REMOVE_ADS = 169;
    public static final int SUBSCRIPTION_ACTIVE = 170;
    public static final int CART = 171;
    public static final int REMOVE = 172;
    public static final int BUY_WITH_COINS = 173;
    public static final int TOTAL = 174;
    public static final int COINS = 175;
    public static final int YOUR_COINS = 176;
    public static final int NOT_ENOUGH_COINS_TITLE = 177;
    public static final int NOT_ENOUGH_COINS = 178;
    public static final int PURCHASE_DONE = 179;
    public static final int LANGUAGE = 180;
    public static final int LANGUAGE_SAVED = 181;
    public static final int SIGN_OUT = 182;
    public static final int NO_CONTENT = 183;
    public static final int NO_AD = 184;
    public static final int NO_AD_USE_COIN = 185;
    /**
     * From here the helper indices lie outside the 149–185 block.
     */
    public static final int CANNOT_OPEN = 295;
    public static final int NO_TEXT = 299;
    public static final int SHOWING_TEXT = 300;
    public static final int PENDING_INFO = 304;

    // Texts the app's screens read that the helper classes show too
    public static final int ACCEPT = 10;
    /**
     * These positions are shared with the screens, so changing one of them changes what those
     * screens show as well.
     */
    public static final int CANCEL = 44;
    public static final int ERROR = 45;
    public static final int USE_COIN = 324;
    public static final int FAVORITES = 5;
    public static final int PURCHASES = 6;
    public static final int SETTINGS = 4;
    public static final int SEARCH = 279;
    public static final int DOWNLOADS = 334;
    public static final int COMMUNITY = 284;
    public static final int COURSES = 285;
    public static final int MANUALS = 287;
    public static final int CAPTURE_FAILED = 297;

    /**
     * The private constructor means the class is never instantiated; only its constants are used.
     */
    private ScreenTexts()
    {
    }
}
