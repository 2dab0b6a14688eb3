/*
 * Groups string keys, singly and in ordered arrays, whose names point to headers, grid tiles,
 * contact list items, settings items and videos. Interface fields are implicitly public, static
 * and final, but final only fixes the array references, and their elements can still be reassigned
 * at runtime.
 */
package com.zenviTra.properties;

public interface PropertyNames {

    String APP_NAME = "APP_NAME";
    String TROUBLESHOOTING_COMPILOT = "";

    /**
     * Holds nine keys. Positions 0 to 8 line up with the digit IDs in ApplicationConstants:
     * TROUBLESHOOTING is "7" and index 7 here is GRID_TROUBLESHOOTING, and MYNAIDA_CI "0" sits
     * beside index 0.
     */
    String[] gridIconNames = {"GRID_NAIDA_CL","GRID_WIRELESS_CONNECTIVITY","GRID_HEARING_IN_WATER",
            "GRID_HEARING_IN_NOISE","GRID_ENJOYING_MUSIC",
            "GRID_USING_THE_PHONE","GRID_HEARING_WITH_EARS","GRID_TROUBLESHOOTING","GRID_AB_SUPPORT"};

    /**
     * Holds fourteen keys, the same count as contactUs.
     */
    String[] contactUsListItems ={"LIST_C_1","LIST_C_2","LIST_C_3","LIST_C_4","LIST_C_5","LIST_C_6","LIST_C_7","LIST_C_8",
            "LIST_C_9","LIST_C_10","LIST_C_11","LIST_C_12","LIST_C_13","LIST_C_14"};

    /**
     * Holds thirteen keys and drops LIST_C_13 at index 12. contactUs1 drops ORDER at the same
     * index, so the two shorter arrays keep equal lengths.
     */
    String[] contactUsListItems1 ={"LIST_C_1","LIST_C_2","LIST_C_3","LIST_C_4","LIST_C_5","LIST_C_6","LIST_C_7",
            "LIST_C_8","LIST_C_9","LIST_C_10","LIST_C_11","LIST_C_12","LIST_C_14"};

    String[] contactUs ={"ADDSRESS","EMAIL_US","LINK_TO_ADVANCEBIONICS","FACEBOOK","LINKEDIN","TWITTER",
            "PINTREST","INSTAGRAM","HEARING_JOURNEY","THELISTENING_ROOM","MUSICAL_ATMPSPHERE","BEA","ORDER",
            "ADDITIONAL_CONTACT_INFO"};

    String[] contactUs1 ={"ADDSRESS","EMAIL_US","LINK_TO_ADVANCEBIONICS","FACEBOOK","LINKEDIN","TWITTER",
            "PINTREST","INSTAGRAM","HEARING_JOURNEY","THELISTENING_ROOM","MUSICAL_ATMPSPHERE","BEA",
            "ADDITIONAL_CONTACT_INFO"};

    String[] settingsListItems ={"LIST_S_1",};

    String SETTINGS_HEADER="SETTINGS_HEADER";
    String ABOUT_US_HEADER ="ABOUT_US_HEADER";
    String CONTACT_US_HEADER="CONTACT_US_HEADER" ;

    /**
     * Holds twenty-four video keys in a fixed order. Inserting or removing an entry shifts the
     * index of every later key.
     */
    String[] ALL_VIDEOS_URL_KEYS = {
            "ASSEMBING_UHP",
            "CONNECTING_UHP",
            "CONNECTING_EARHOOK",
            "REMOVING_EARHOOK",
            "ATTACHING_TMIC2",
            "ZINCAIR_BATTERY",
            "ATTACHING_REMOVING_BATTERY",
            "INSERTING_POWERCELL_INTO_CHARGER",
            "TURNING_ON_OFF",
            "USING_VOLUME_CONTROL",
            "USING_PROGRAM_BUTTON",
            "STANDBYMODE",
            "EXIT_STANDBYMODE",
            "LISTENING_CHECK",
            "INSERTING_NAIDACI_CLIP",
            "REMOVING_NAIDACI_FROM_CLIP",
            "ATTCHING_OFF_THE_EAR",
            "CHANGING_MICROPHONE_FILTER",
            "PAIRING_ABMY_PILOT",
            "UNPAIRING_ABMY_PILOT",
            "WEARING_COMPILOT",
            "COMPILOT_PLAYMUSIC",
            "COMPILOT_USING_FM",
            "COMPILOT_USING_REMOTE_CONTROL"
    };
}
