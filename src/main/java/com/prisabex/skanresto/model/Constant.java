/*
 * Static helpers around the default SharedPreferences file, plus the API base URL. The keys kept
 * are the onboarding flag, the mobile session id, the user JSON, the country id and the
 * forgot-password value. Save methods write with commit, which blocks until the write ends; remove
 * methods use apply, which writes in the background. removeMobileSessionId clears the session id
 * and the user together.
 */
package com.prisabex.skanresto.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Constant {
    /**
     * Read once when the class loads: the system property skanresto.apiurl, if set, overrides the
     * built-in default.
     */
    public static final String APIURL = System.getProperty("skanresto.apiurl", "http://203.0.113.7:8080/restaurantapplication-api");

    /**
     * Only the presence of the key matters; its stored value, even false, is ignored, and no
     * method in this class writes that key.
     */
    public static boolean onBoardingIsFinish(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.contains("OnBoardingTerminer")){
            return true;
        }
        return false;
    }

    public static String currentDateInString(){
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.ENGLISH keeps ASCII digits whatever the device locale, giving a four-digit year,
        // month and day joined by hyphens.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH);
        String newStringDate = dateFormat.format(new Date());
        return newStringDate;
    }

    public static void removeMobileSessionId(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("mobileSessionId");
        edit.remove("user");
        edit.apply();
    }

    /**
     * Returns null when no user is stored, when the text is not valid JSON, or when nameValuePairs
     * exists but is not an object; otherwise it returns the parsed object or its nameValuePairs
     * child.
     */
    public static JSONObject getUserObject(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString("user", null);
        try {
            JSONObject obj = json == null ? null : new JSONObject(json);
            // a user saved by an earlier version holds its values under "nameValuePairs"
            return obj != null && obj.has("nameValuePairs") ? obj.getJSONObject("nameValuePairs") : obj;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveUserObject(JSONObject user, Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        // user must be non-null; toString gives the compact JSON text that getUserObject parses
        // back.
        String json = user.toString();
        edit.putString("user",json);
        edit.commit();
    }

    public static void saveMobileSessionId(String id, Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("mobileSessionId",id);
        edit.commit();
    }

    public static void saveCountry(String id, Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("paysId",id);
        edit.commit();
    }

    public static void saveForgotInfo(String motDePasseOublier, Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("motDePasseOublier",motDePasseOublier);
        edit.commit();
    }

    /**
     * An absent key gives null; a stored value, including a stored null, is returned unchanged.
     */
    public static String getForgotInfo(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.contains("motDePasseOublier")){
            return prefs.getString("motDePasseOublier",null);
        }
        return null;
    }
    public static String getMobileSessionId(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.contains("mobileSessionId")){
            return prefs.getString("mobileSessionId",null);
        }
        return null;
    }

    public static String getCountryId(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.contains("paysId")){
            return prefs.getString("paysId",null);
        }
        return null;
    }

    public static void removeCountryId(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("paysId");
        edit.apply();
    }
}
