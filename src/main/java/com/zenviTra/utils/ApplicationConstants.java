/*
 * Collects app-wide constants: integer status and request codes, bundle and preference keys, asset
 * paths, language file tables, boolean aliases for readable call arguments, content keys and
 * remote document addresses. Values are literals or aliases of other constants here, so they only
 * matter where a sender and a receiver both refer to the same constant.
 */
package com.zenviTra.utils;

public class ApplicationConstants {

    public static final String INTERFACE_KEY = "Android";

    /**
     * The status codes 1, 2, 3, 4, 111, 123, 222 and 333 are all distinct, and so is
     * INTENT_REQUEST_CODE 200, so one switch can tell any of them apart.
     */
    public static final int PLAY_VIDEO = 2;
    public static final int DOWNLOADVIDEO = 1;
    public static final int VIDEO_AVAILABLE = 333;
    public static final int DOWNLOAD_SUCCESS = 222;
    public static final int DOWNLOAD_ERROR = 111;
    public static final int NETWORK_ERROR = 3;
    public static final int FINISH_ACTIVTY = 4;
    public static final int NO_ACTION = 123;
    public static final int SPLASHSCREEN_DELAY = 2000;    // 2 seconds.
    public static final String KEY_POSITION = "POSITION";
    public static final String KEY_WEBVIEW_LOADING = "WEBVIEW_LOADING";
    /**
     * The stored text is spelled differently from the constant's name, so a key retyped by hand
     * from the name would not match.
     */
    public static final String KEY_ONCREATE_LOADED = "ONCREAT_LOADED";


    public static final int INTENT_REQUEST_CODE = 200;


    /**
     * These are fixed English strings and do not come from the language properties files.
     */
    public static final String TITLE_LOADING = "Loading...";
    public static final String SELECT_LANG = "Language Options";

    /**
     * Nine language codes. FILE_NAMES below has the same nine entries, and each file name embeds
     * the code at the same index: index 2 is "fr" here and the file name ending in
     * "_fr.properties" there.
     */
    public static final String[] LANGUAGE_FILE_NAMES = {"en", "sp", "fr", "po", "dt", "ge", "it", "ch", "rs"};
    /**
     * GetProperties opens these names from the assets, with index 0 as its default file.
     */
    public static final String[] FILE_NAMES = {"advanced_bionics_en.properties", "advanced_bionics_sp.properties", "advanced_bionics_fr.properties", "advanced_bionics_po.properties", "advanced_bionics_dt.properties", "advanced_bionics_ge.properties", "advanced_bionics_it.properties", "advanced_bionics_ch.properties", "advanced_bionics_rs.properties"};
    /**
     * Nine subtitle files in a different order from FILE_NAMES: index 1 here is the French file
     * while FILE_NAMES[1] is the "sp" file, so an index cannot be shared between the two without a
     * mapping.
     */
    public static final String[] LANGUAGESRTFILES = {"english.srt", "french.srt", "spanish.srt", "italian.srt",
            "dutch.srt", "german.srt", "portuguese.srt", "chinese.srt", "russia.srt"};

    /**
     * The Android WebView URL prefix for the app's assets folder, pointing at its raw subfolder;
     * BASE_URL below is the same prefix for the assets root.
     */
    public static final String HTML_BASE_LOCATION = "file:///android_asset/raw/";


    /**
     * Preference keys. GetProperties reads LANGUAGE_FILE to decide which asset file to load.
     */
    public static final String LANGUAGE_FILE = "language_file";
    public static final String LANGUAGE_SELECTED = "language_selected";
    public static final String LANGUAGE_NUMBER_SELECTED = "language_number_selected";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String IS_TERMS_CONDITION_AGREED = "isTermsConditionAgreed";

    /**
     * Boolean aliases that make call arguments read by meaning. Several share a value, so a
     * parameter cannot tell which alias was passed.
     */
    public static final boolean BACK_BUTTON_VISIBLE = true;
    public static final boolean BACK_BUTTON_INVISIBLE = false;
    public static final boolean SETTINGS_BUTTON_VISIBLE = true;
    public static final boolean SETTINGS_BUTTON__INVISIBLE = false;
    public static final boolean SHOW_SUB_HEADER = true;
    public static final boolean DONOT_SHOW_SUB_HEADER = false;
    public static final boolean DIALOGUE_CANCELABLE_TRUE = true;
    public static final boolean GET_POSITION = true;
    public static final boolean DONOT_GET_POSITION = false;

    public static final String SETTINGS_SCREEN = "Settings";
    public static final String BASE_URL = "file:///android_asset/";
    public static final String POSITION = "position";
    public static final String IS_FROM_PDF = "isFromPDF";
    public static final String SELECTED_ITEM = "selected_item_position";
    public static final String TEMP_SELECTED_ITEM = "temp_seletced_item";
    /**
     * An encoding and MIME type pair for passing HTML as text.
     */
    public static final String ENCODING = "utf-8";
    public static final String MIME_TYPE = "text/html";
    public static final String AB_URL = "http://hearing-maker.example";
    /**
     * Both are null, so a receiver such as AlertsCallback.positiveButtonClicked can get a null
     * message array and must check for it.
     */
    public static final String NO_MESSAGE = null;
    public static final String[] NO_MESSAGE_ARRAY = null;
    public static final String DETAIL_ITEM = "Detail_Item";
    public static final String DETAIL_ITEM_NAME = "Detail_Item_Name";
    public static final String BUNDLE = "bundle";
    public static final String CAPTION_TITLE = "Caption";
    /**
     * The name of the private preference file that GetProperties reads its language choice from.
     */
    public static final String ADVANCED_BIONICS = "ZenviTra";
    /**
     * Differs from the value above, so the two constants name separate preference files.
     */
    public static final String PREFERENCE_NAME = "ADVANCEBIONICS";

    /**
     * A document URL appended after "=" becomes that query parameter's value, so characters such
     * as "&" in it must be percent-encoded first.
     */
    public static final String basePdfUrl = "https://docs.google.com/viewer?url=";

    public static final boolean TRUE = true;
    public static final boolean FALSE = false;
    /**
     * Defined through TRUE and FALSE above, so these follow any change to those two.
     */
    public static final boolean DONOT_CLEAR_TOP = FALSE;
    public static final boolean CLEAR_TOP = TRUE;
    /**
     * Follows the usual convention of prefixing a custom Intent action with the app package, which
     * keeps it from clashing with other apps' actions.
     */
    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "com.zenviTra.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";
    public static final boolean NEGITIVE_BUTTON_TRUE = true;
    public static final boolean NEGITIVE_BUTTON_FALSE = false;
    public static final boolean WEBVIEW_IN_PROGRESS = true;
    public static final boolean WEBVIEW_NOT_INPROGRESS = false;

    public static final String WIRELESS_CONNECTIVITY_COMPILOT = "WIRELESS_CONNECTIVITY_COMPILOT";
    public static final String WIRELESS_CONNECTIVITY_REMOTE_MIC = "WIRELESS_CONNECTIVITY_REMOTE_MIC";
    public static final String WIRELESS_CONNECTIVITY_AB_MYPILOT = "WIRELESS_CONNECTIVITY_AB_MYPILOT";
    public static final String WIRELESS_CONNECTIVITY_EASY_CELL = "WIRELESS_CONNECTIVITY_EASY_CELL";
    public static final String WIRELESS_CONNECTIVITY_DECT_PHONE = "WIRELESS_CONNECTIVITY_DECT_PHONE";
    public static final String WIRELESS_CONNECTIVITY_ROGER = "WIRELESS_CONNECTIVITY_ROGER";
    public static final String WIRELESS_CONNECTIVITY_TV_LINK_II= "WIRELESS_CONNECTIVITY_TV_LINK_II";
    public static final String TROUBLESHOOTING_NAIDACL ="TROUBLESHOOTING_NAIDACL";
    /**
     * PropertyNames declares a constant with the same name but a different value, so which class a
     * caller imports decides the key used.
     */
    public static final String TROUBLESHOOTING_COMPILOT = "TROUBLESHOOTING_COMPILOT";
    public static final String TROUBLESHOOTING_AB_MY_PILOT = "TROUBLESHOOTING_AB_MY_PILOT";
    public static final String TROUBLESHOOTING_EASY_CALL = "TROUBLESHOOTING_EASY_CALL";
    public static final String TROUBLESHOOTING_ROGER = "TROUBLESHOOTING_ROGER";
    public static final String TROUBLESHOOTING_DECT_PHONE = "TROUBLESHOOTING_DECT_PHONE";
    public static final String TROUBLESHOOTING_REMOTE_MIC = "TROUBLESHOOTING_REMOTE_MIC";
    public static final String TROUBLESHOOTING_TV_LINK_II = "TROUBLESHOOTING_TV_LINK_II";




    public static final String NAIDACL_PROCESSOR_PARTS ="NAIDACL_PROCESSOR_PARTS";
    public static final String NAIDACL_OPERATING_YOUR_PROCESSOR= "NAIDACL_OPERATING_YOUR_PROCESSOR";
    public static final String NAIDACL_WEARING_YOUR_PROCESSOR_OFF_THE_EAR= "NAIDACL_WEARING_YOUR_PROCESSOR_OFF_THE_EAR";
    public static final String NAIDACL_LISTENING_CHECK = "NAIDACL_LISTENING_CHECK";
    public static final String NAIDACL_CARING_FOR_YOUR_DEVICE = "NAIDACL_CARING_FOR_YOUR_DEVICE";

    public static final String NAIDACL_ASSEMBLING_YOUR_PROCESSOR = "NAIDACL_ASSEMBLING_YOUR_PROCESSOR";
    public static final String NAIDACL_ACOUSTIC_EARHOOK = "NAIDACL_ACOUSTIC_EARHOOK";
    public static final String NAIDACL_USING_YOUR_PHONE= "NAIDACL_USING_YOUR_PHONE";
    /**
     * The value drops the first word of the constant's name; lookups must use the value.
     */
    public static final String NAIDA_PHONAK_TV_CONNECTOR = "PHONAK_TV_CONNECTOR";

    public static final String OTHER_WIRELESS_CONNECTIVITY = "OTHER_WIRELESS_CONNECTIVITY";

    public static final String HEARING_IN_WATER_AQUA_MIC ="HEARING_IN_WATER_AQUA_MIC";
    public static final String HEARING_IN_WATER_AQUA_CASE = "HEARING_IN_WATER_AQUA_CASE";

    public static final String HEARING_IN_NOISE_WIRELESS_CONNECTIVITY ="HEARING_IN_NOISE_WIRELESS_CONNECTIVITY";
    public static final String HEARING_IN_NOISE_PHONAK = "HEARING_IN_NOISE_PHONAK";
    public static final String HEARING_IN_NOISE_HEARING_REHAB = "HEARING_IN_NOISE_HEARING_REHAB";
    public static final String HEARING_IN_NOISE_PROVEN_INNOVATION = "HEARING_IN_NOISE_PROVEN_INNOVATION";

    public static final String ENJOYMUSIC_WIRELESS_CONNECTIVITY ="ENJOYMUSIC_WIRELESS_CONNECTIVITY";
    public static final String ENJOYMUSIC_PROOVEN_INNOVATION = "ENJOYMUSIC_PROOVEN_INNOVATION";
    public static final String ENJOYMUSIC_MUSICAL_REHAB = "ENJOYMUSIC_MUSICAL_REHAB";

    public static final String HEARING_WITH_EARS_NAIDA_LINK = "HEARING_WITH_EARS_NAIDA_LINK";
    /**
     * The value leaves out the LINK word in the name.
     */
    public static final String HEARING_WITH_EARS_NAIDA_LINK_CROS = "HEARING_WITH_EARS_NAIDA_CROS";
    public static final String HEARING_WITH_EARS_BVST = "HEARING_WITH_EARS_BVST";

    public static final String AB_SUPPORT_ADDRESS_PHONE = "AB_SUPPORT_ADDRESS_PHONE";
    public static final String AB_SUPPORT_EMAIL_US = "AB_SUPPORT_EMAIL_US";
    public static final String AB_SUPPORT_ADVANCED_BOINICS_COM = "AB_SUPPORT_ADVANCED_BOINICS_COM";
    public static final String AB_SUPPORT_FACEBOOK_LINK = "AB_SUPPORT_FACEBOOK_LINK";
    public static final String AB_SUPPORT_HEARING_JOURNEY = "AB_SUPPORT_HEARING_JOURNEY";
    public static final String AB_SUPPORT_THE_LISTENING_ROOM = "AB_SUPPORT_THE_LISTENING_ROOM";
    public static final String AB_SUPPORT_MUSICAL_ATMOSPHERES = "AB_SUPPORT_MUSICAL_ATMOSPHERES";
    public static final String AB_SUPPORT_BEA = "AB_SUPPORT_BEA";
    public static final String AB_SUPPORT_CONTACT_US = "AB_SUPPORT_CONTACT_US";
    public static final String AB_SUPPORT_PHONAK_CONTACT_INFO = "AB_SUPPORT_PHONAK_CONTACT_INFO";
    public static final String ABOUT_US = "ABOUT_US";
    public static final String TERMS_CONDITIONS = "TERMS_AND_CONDITIONS";


    /**
     * Item IDs are kept as strings, so compare them with equals. "0" to "10" are distinct, and "0"
     * to "8" match positions in PropertyNames.gridIconNames.
     */
    public static final String WIRELESS_CONNECTIVITY ="1";
    public static final String HEARING_IN_WATER ="2";
    public static final String HEARING_IN_NOISE ="3";
    public static final String ENJOYING_MUSIC ="4";
    public static final String USING_THE_PHONE ="5";
    public static final String HEARING_WITH_TWO_EARS ="6";
    public static final String TROUBLESHOOTING ="7";
    public static final String AB_SUPPORT ="8";

    public static final String NAIDA_CI_CONNECT ="NAIDA_CI_CONNECT";
    public static final String NAIDA_CI_CONNECT_ITEM ="9";

    public static final String OTHER_WIRELESS_CONNECTIVITY_ITEM ="10";
    public static final String MYNAIDA_CI ="0";

    public static final String USING_PHONE_WIRELESS_CONNECTIVITY = "USING_PHONE_WIRELESS_CONNECTIVITY";
    public static final String USING_PHONE_AB_INNOVATION = "USING_PHONE_AB_INNOVATION";

    /* Video download */

    public static final int ALL_VIDEOS_MEMORY_SPACE_MB = 150;
    /**
     * A megabyte figure for one video; the all-videos figure above is ten times it.
     */
    public static final int SINGLE_VIDEO_MEMORY_SPACE_MB = 15;


    /**
     * Several repeat outer constants with identical values; change both together so senders and
     * receivers agree.
     */
    public class IntentConstants{

        /**
         * This nested class is an inner class, but Java allows these static final String fields
         * because they are compile-time constants, so they are read as
         * ApplicationConstants.IntentConstants.TABLE_NAME without any instance. TABLE_NAME and the
         * two video keys appear only here.
         */
        public static final String TABLE_NAME = "TABLENAME";
        public static final String KEY_VIDEO_PATH = "VIDEO_PATH";
        public static final String KEY_VIDEO_NAME = "VIDEO_NAME";
        public static final String SELECTED_ITEM = "selected_item_position";
        public static final String POSITION = "position";
        public static final String BUNDLE = "bundle";
        public static final String DETAIL_ITEM = "Detail_Item";
        public static final String DETAIL_ITEM_NAME = "Detail_Item_Name";
    }

    /**
     * These absolute HTTPS document addresses are already percent-encoded (%20 for a space), so
     * encoding one again would turn each "%" into "%25".
     */
    public static final String User_guide_ComPilot = "https://www.phonak.com/content/phonak/com/en/support/product-support/accessories/phonak-com-pilot/_jcr_content/par/downloads/productdownloadspar/download_0/file.res/ComPilot_029-0237-02%20UG.pdf";
    public static final String User_guide_Remote_Mic = "https://www.phonak.com/content/phonak/com/en/support/product-support/accessories/phonak-remote-mic/_jcr_content/par/downloads/productdownloadspar/download/file.res/User_Guide_RemoteMic.pdf";
    public static final String User_guide_Naida_Link = "https://www.hearing-maker.example/content/dam/hearing-maker/Documents/Regional/US/IFU-NA/029-0399-03A.pdf";
    public static final String User_guide_DECT_Phone ="https://www.phonak.com/content/phonak/com/en/support/product-support/accessories/phonak-dect/_jcr_content/mainpar/downloads/productdownloadspar/download_0/file.res/Quick_Guide_DECT_Phone_029-0269.pdf";
    public static final String User_guide_EasyCall ="https://www.phonak.com/content/dam/phonak/HQ/en/solution/accessories/easy_call_II/Documents/User_Guide_EasyCall_029-0306.pdf";
    public static final String User_guide_Roger_Pen = "https://www.phonak.com/content/phonak/com/en/support/product-support/accessories/roger-pen/_jcr_content/par/downloads/productdownloadspar/download_0/file.res/Quick_Guide_Roger_Pen_029-3148.pdf";
    public static final String User_guide_Roger_Clip_On_Mic = "https://www.phonak.com/content/phonak/de/de/support/product-support/accessories/roger-clip-on-mic/_jcr_content/par/downloads/productdownloadspar/download/file.res/Quick_Guide_Roger_Clip-On_Mic_029-3181.pdf";
    public static final String User_guide_Roger17 = "https://www.hearing-maker.example/content/dam/hearing-maker/Global/en_ce/documents/Phonak/Roger%2017%20for%20Naida%20CI%20Leaflet.pdf";
    public static final String User_guide_TV_Link = "https://www.hearing-maker.example/content/dam/hearing-maker/Documents/Global/en_ce/Products/Phonak%20Accessories/User_Guide_TVLink_II.pdf";
    public static final String User_guide_AquaCase = "https://www.hearing-maker.example/content/dam/hearing-maker/Documents/Global/en_ce/Products/Accessories/AquaCase/AquaCase-Instructions-for-Use.pdf";
}
