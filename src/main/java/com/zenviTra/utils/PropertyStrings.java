/*
 * Holds a lazily created shared instance with fixed groups of string keys, two screen flags and a
 * video URL lookup. addItems and addDetailedItems pack the key arrays into two lists of eleven
 * arrays each, which listArrays and listDetailedArrays then return. Those getters return null
 * until the matching add method has run on the shared instance. getVideosUrls resolves every
 * configured video key through GetProperties and returns the values in key order.
 */
package com.zenviTra.utils;

import android.content.Context;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.properties.PropertyNames;

import java.util.ArrayList;

public class PropertyStrings {
    /**
     * Built only by addItems, so it stays null until that runs. Each call replaces it with a fresh
     * list, so entries never pile up across repeated calls.
     */
    private ArrayList<String[]> gridListItem = null;
    /**
     * Built only by addDetailedItems, so listDetailedArrays returns null before that call.
     */
    private ArrayList<String[]> detailedListItem = null;

    public boolean isShowSettingsIcon() {
        return mShowIcon;
    }

    public void ShowSettingsIcon(boolean mShowIcon) {
        this.mShowIcon = mShowIcon;
    }

    /**
     * Defaults to false and lives on the shared instance, so a value set through ShowSettingsIcon
     * is seen by every caller of getInstance.
     */
    private boolean mShowIcon = false;

    public boolean ismFromAbotUsActivity() {
        return mFromAbotUsActivity;
    }

    public void mFromAbotUsActivity(boolean mFromAbotUsActivity) {
        this.mFromAbotUsActivity = mFromAbotUsActivity;
    }

    /**
     * Also stored on the shared instance and defaults to false, like mShowIcon.
     */
    private boolean mFromAbotUsActivity = false;

    private static PropertyStrings mApplicationStrings;

    /**
     * Creates the instance on the first call and returns that same object afterwards, which is
     * what lets the flags and built lists carry over between callers.
     */
    public static PropertyStrings getInstance() {
        if (mApplicationStrings == null) {
            mApplicationStrings = new PropertyStrings();

        }
        return mApplicationStrings;
    }

    /**
     * Entries in these arrays are keys, not display text. Keep each array's length equal to its
     * counterpart in the other list, because the two lists are filled index for index.
     */
    String[] naidaCL = {"NAIDACL_PROCESSOR_PARTS",
            "NAIDACL_ASSEMBLING_YOUR_PROCESSOR",
            "NAIDACL_OPERATING_YOUR_PROCESSOR",
            "NAIDACL_LISTENING_CHECK",
            "NAIDACL_USING_YOUR_PHONE",
            "NAIDACL_WEARING_YOUR_PROCESSOR_OFF_THE_EAR",
            "NAIDACL_ACOUSTIC_EARHOOK",
            "NAIDACL_CARING_FOR_YOUR_DEVICE"};


    String[] wireless_connectivity = {"NAIDA_CI_CONNECT",
            "WIRELESS_CONNECTIVITY_ROGER",
            "WIRELESS_CONNECTIVITY_DECT_PHONE",
            "WIRELESS_CONNECTIVITY_EASY_CELL",
            "WIRELESS_CONNECTIVITY_AB_MYPILOT",
            "OTHER_WIRELESS_CONNECTIVITY"};

    String[] naida_ci_connect = {"NAIDA_CI_CONNECT", "PHONAK_TV_CONNECTOR"};

    String[] other_wireless_Coonectivity = {"WIRELESS_CONNECTIVITY_COMPILOT",
            "WIRELESS_CONNECTIVITY_TV_LINK_II",
            "WIRELESS_CONNECTIVITY_REMOTE_MIC"};

    String[] hearing_in_water = {"HEARING_IN_WATER_AQUA_CASE",
            "HEARING_IN_WATER_AQUA_MIC"
    };

    String[] hearingInNoise = {"HEARING_IN_NOISE_PROVEN_INNOVATION",
            "HEARING_IN_NOISE_PHONAK",
            "HEARING_IN_NOISE_WIRELESS_CONNECTIVITY",
            "HEARING_IN_NOISE_HEARING_REHAB"
    };

    String[] enjoyingMusic = {"ENJOYMUSIC_PROOVEN_INNOVATION",
            "ENJOYMUSIC_WIRELESS_CONNECTIVITY",
            "ENJOYMUSIC_MUSICAL_REHAB"
    };

    String[] usingThePhone = {"USING_PHONE_AB_INNOVATION", "USING_PHONE_WIRELESS_CONNECTIVITY"};

    String[] hearing_with_ears = {"HEARING_WITH_EARS_BVST",
            "HEARING_WITH_EARS_NAIDA_LINK",
            "HEARING_WITH_EARS_NAIDA_CROS",
    };

    String[] troubleshooting = {"TROUBLESHOOTING_NAIDACL",
            "TROUBLESHOOTING_COMPILOT",
            "TROUBLESHOOTING_ROGER",
            "TROUBLESHOOTING_TV_LINK_II",
            "TROUBLESHOOTING_REMOTE_MIC",
            "TROUBLESHOOTING_DECT_PHONE",
            "TROUBLESHOOTING_EASY_CALL",
            "TROUBLESHOOTING_AB_MY_PILOT",
    };

    String[] ab_support = {"AB_SUPPORT_ADDRESS_PHONE",
            "AB_SUPPORT_EMAIL_US",
            "AB_SUPPORT_FACEBOOK_LINK",
            "AB_SUPPORT_ADVANCED_BOINICS_COM",
            "AB_SUPPORT_HEARING_JOURNEY",
            "AB_SUPPORT_THE_LISTENING_ROOM",
            "AB_SUPPORT_MUSICAL_ATMOSPHERES",
            "AB_SUPPORT_CONTACT_US",
            "AB_SUPPORT_BEA",
            "AB_SUPPORT_PHONAK_CONTACT_INFO"
    };


    /**
     * This array is not added to either list, so neither list getter exposes it.
     */
    String[] terms_conditions = {"TERMS_AND_CONDITIONS"};


    String[] list1Items = {"LIST_1_1", "LIST_1_2", "LIST_1_3", "LIST_1_4", "LIST_1_5",
            "LIST_1_6", "LIST_1_7", "LIST_1_8"};

    String[] list2Items = {"LIST_2_1", "LIST_2_2", "LIST_2_3", "LIST_2_4", "LIST_2_5",
            "LIST_2_6"};

    String[] list3Items = {"LIST_3_1", "LIST_3_2"};

    String[] list4Items = {"LIST_4_1", "LIST_4_2", "LIST_4_3", "LIST_4_4"};

    String[] list5Items = {"LIST_5_1", "LIST_5_2", "LIST_5_3"};

    String[] list6Items = {"LIST_6_1", "LIST_6_2"};

    String[] list7Items = {"LIST_7_1", "LIST_7_2", "LIST_7_3"};

    String[] list8Items = {"LIST_8_1", "LIST_8_2", "LIST_8_3", "LIST_8_4", "LIST_8_5",
            "LIST_8_6", "LIST_8_7", "LIST_8_8"};

    String[] list9Items = {"LIST_9_1", "LIST_9_2", "LIST_9_3", "LIST_9_4", "LIST_9_5",
            "LIST_9_6", "LIST_9_7", "LIST_9_8", "LIST_9_9", "LIST_9_10"};

    String[] naida_ci_connect_list10Items = {"NAIDA_CI_CONNECT", "PHONAK_TV_CONNECTOR"};

    String[] other_wireless_list11Items = {"COMPILOT", "TVLINK", "REMOTEMIC"};


    /**
     * The order of the adds fixes the indices. For example, get(0) is list1Items with 8 keys and
     * get(8) is list9Items with 10 keys. At every index, this list and the detailed list hold
     * arrays of equal length: naidaCL also has 8 keys and ab_support also has 10.
     */
    public void addItems() {
        gridListItem = new ArrayList<String[]>();
        gridListItem.add(list1Items);
        gridListItem.add(list2Items);
        gridListItem.add(list3Items);
        gridListItem.add(list4Items);
        gridListItem.add(list5Items);
        gridListItem.add(list6Items);
        gridListItem.add(list7Items);
        gridListItem.add(list8Items);
        gridListItem.add(list9Items);
        gridListItem.add(naida_ci_connect_list10Items);
        gridListItem.add(other_wireless_list11Items);
    }

    /**
     * Uses the same eleven-slot order as addItems, so index 9 here (naida_ci_connect) lines up
     * with naida_ci_connect_list10Items at index 9 there.
     */
    public void addDetailedItems() {
        detailedListItem = new ArrayList<String[]>();
        detailedListItem.add(naidaCL);
        detailedListItem.add(wireless_connectivity);
        detailedListItem.add(hearing_in_water);
        detailedListItem.add(hearingInNoise);
        detailedListItem.add(enjoyingMusic);
        detailedListItem.add(usingThePhone);
        detailedListItem.add(hearing_with_ears);
        detailedListItem.add(troubleshooting);
        detailedListItem.add(ab_support);
        detailedListItem.add(naida_ci_connect);
        detailedListItem.add(other_wireless_Coonectivity);
    }


    public ArrayList<String[]> listArrays() {
        return gridListItem;
    }

    public ArrayList<String[]> listDetailedArrays() {
        return detailedListItem;
    }

    /**
     * Returns the detailed array. Its two keys match naida_ci_connect_list10Items, but the two are
     * separate array fields.
     */
    public String[] naida_item_Arrays() {
        return naida_ci_connect;
    }

    /**
     * Returns the short grid keys held at index 10 of the grid list, not the longer keys in
     * other_wireless_Coonectivity.
     */
    public String[] other_wireless_item_arrays() {
        return other_wireless_list11Items;
    }

    /**
     * Produces exactly one slot per entry of ALL_VIDEOS_URL_KEYS, in the same order, so an empty
     * key array yields an empty result.
     */
    public String[] getVideosUrls(Context context) {
        String[] urls = new String[PropertyNames.ALL_VIDEOS_URL_KEYS.length];
        for (int i = 0; i < PropertyNames.ALL_VIDEOS_URL_KEYS.length; i++) {
            // Resolves each key separately through the GetProperties instance for this context,
            // then logs it with its index.
            urls[i] = GetProperties.getInstance(context).getPropertiesData(PropertyNames.ALL_VIDEOS_URL_KEYS[i]);
            LogReader.getInstance().e("PropertyStrings", "urls-------->" + i + "  --> " + urls[i]);
        }
        return urls;
    }
}
