/*
 * Loads one language properties file from the app assets and answers key lookups from it through a
 * single shared instance. The file name comes from private shared preferences, and the first entry
 * of FILE_NAMES is used when none is stored. getInstance builds the instance on its first call;
 * later calls return that instance and ignore their context. getSelectedProperty loads another
 * file into the same Properties object, so keys the new file defines overwrite earlier values and
 * keys it lacks keep them.
 */
package com.zenviTra.properties;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.zenviTra.utils.ApplicationConstants;

import java.io.InputStream;
import java.util.Properties;

public class GetProperties {

    private static Properties properties;
    private static GetProperties mGetPropertiesInstance;

    private String mData = null;
    private InputStream inputStream = null;
    private AssetManager assetManager;
    private Context mContext = null;

    private GetProperties(Context context){
        mContext = context;
        properties = new Properties();
        assetManager = mContext.getResources().getAssets();

        SharedPreferences pref = mContext.getSharedPreferences(ApplicationConstants.ADVANCED_BIONICS, Context.MODE_PRIVATE);
        String file = pref.getString(ApplicationConstants.LANGUAGE_FILE, ApplicationConstants.FILE_NAMES[0]);
        try {
            inputStream = assetManager.open(file);
            properties.load(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static GetProperties getInstance(Context context) {
        if (mGetPropertiesInstance == null) {
            mGetPropertiesInstance = new GetProperties(context);
        }
        return mGetPropertiesInstance;
    }

    /**
     * Returns null for an absent key, as Properties.getProperty does.
     */
    public String getPropertiesData(String key) {
        try{
            mData = properties.getProperty(key) ;
        }catch (Exception e){
            e.printStackTrace();
        }
        return mData;
    }

    public void getSelectedProperty(int position){
        SharedPreferences pref = mContext.getSharedPreferences(ApplicationConstants.ADVANCED_BIONICS, Context.MODE_PRIVATE);
        // position only picks the fallback used when no LANGUAGE_FILE value is stored. With
        // nothing stored and position 2, FILE_NAMES[2] is loaded; when a name is stored, that file
        // is reloaded whatever the position.
        String file = pref.getString(ApplicationConstants.LANGUAGE_FILE, ApplicationConstants.FILE_NAMES[position]);
        try {
            inputStream = assetManager.open(file);
            properties.load(inputStream);
            inputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
