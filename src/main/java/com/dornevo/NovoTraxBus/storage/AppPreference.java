/*
 * Stores app settings and session values as key/value pairs in the private SharedPreferences file
 * "AppPreference", reached through a single lazily created instance. Setters open an editor, write
 * one key and call apply, and getters read the same keys back with a fixed default. Static helpers
 * go through getInstance and so create the instance on first use, while instance methods need
 * getInstance to have been called first. idLogout empties the whole file.
 */
package com.dornevo.NovoTraxBus.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppPreference {

    /**
     * Single shared instance, created on the first getInstance call and kept from then on.
     */
    private static AppPreference appPreference;
    /**
     * Final and set once in the constructor; every key/value method in the class reads or writes
     * through it.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * A second file, AppPreferenceClear; the clear in idLogout does not reach it.
     */
    private SharedPreferences sharedPreferencesClear;
    /**
     * Passed to getInstance by the static writers that take no Context parameter.
     */
    private static Context context;


    /**
     * The context only matters on the first call, when it opens the preference files; later calls
     * return the existing instance whatever context they pass.
     */
    public static AppPreference getInstance(Context context) {
        if (appPreference == null) {
            appPreference = new AppPreference(context);
        }
        return appPreference;
    }
    /**
     * Reads the device's Settings.Secure.ANDROID_ID string straight from the system, not from the
     * stored preferences.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private AppPreference(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        sharedPreferences = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
        sharedPreferencesClear = context.getSharedPreferences("AppPreferenceClear", Context.MODE_PRIVATE);
    }
    public void setType(String type) {
        // apply returns before the disk write finishes, so a read right after sees the new value
        // from memory, but a process kill just after may lose it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("type", type);
        editor.apply();
    }
    public void userRole(String role) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userRole", role);
        editor.apply();
    }
    public void saveLan(String language) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lan", language);
        editor.apply();
    }
    /**
     * Writes under "isChecked", which getBoolean(context, "isChecked") reads back with a default
     * of false.
     */
    public static void saveUser(Context context, boolean value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putBoolean("isChecked", value);
        editor.apply();
    }
    /**
     * Stored under the key "token", which idLogout removes.
     */
    public static void saveBuiness(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("token", value);
        editor.apply();
    }
    /**
     * Writes "name", which is separate from "user_name" set by loginUser and "username" set by
     * setCustomerLoginUsername.
     */
    public static void save(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("name", value);
        editor.apply();
    }

    /**
     * Gson serializes the list to a JSON array string under "userInfo"; the raw ArrayList type
     * means the element types are not recorded.
     */
    public static void saveUserInfoo(Context context, ArrayList userInfo) {
        Gson gson = new Gson();
        String uInfo = gson.toJson(userInfo);
        // The new string replaces any earlier saved list as a whole.
        getInstance(context).sharedPreferences.edit().putString("userInfo", uInfo).apply();
    }

    /**
     * Returns null when "userInfo" was never saved, because Gson yields null for a null JSON
     * string. With the raw ArrayList type, Gson rebuilds elements as its default types: JSON
     * objects become maps and numbers become Double, so a saved 5 reads back as 5.0.
     */
    public static ArrayList getUserInfo(Context context) {

        Gson gson = new Gson();
        String inputString = getInstance(context)
                .sharedPreferences.getString("userInfo", null);

        Type type = new TypeToken<ArrayList>() {
        }.getType();
        return gson.fromJson(inputString, type);
    }
    public static void loginUser(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("user_name", value);
        editor.apply();
    }
    /**
     * Business credentials live under "business_email" and "business_password", separate from the
     * customer login keys.
     */
    public static void bunisess_email(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("business_email", value);
        editor.apply();
    }

    /**
     * Writes the same "password" key as setCustomerLoginPassword, so whichever of the two runs
     * later wins, and getCustomerLoginPassword returns that value.
     */
    public static void loginPassword(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("password", value);
        editor.apply();
    }

    public static void bunisess_password(Context context, String value) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("business_password", value);
        editor.apply();
    }


    public String getType() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("type", "");
        return "";
    }

    /**
     * Reads "userRole", written by userRole(); setUserId writes the differently spelled
     * "user_role".
     */
    public String getUserRole() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("userRole", "");
        return "";
    }
    /**
     * These generic readers take the key itself, and a missing key gives false, "" and 1
     * respectively, so getInt on an unsaved "distance" returns 1 rather than 0.
     */
    public static boolean getBoolean(Context context, String type) {
        return getInstance(context).sharedPreferences.getBoolean(type, false);
    }

    public static String getString(Context context, String type) {
        return getInstance(context).sharedPreferences.getString(type, "");
    }
    public static int getInt(Context context, String type) {
        return getInstance(context).sharedPreferences.getInt(type, 1);
    }
    public void setFCM(String FCM) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FCM", FCM);
        editor.apply();
    }

    /**
     * Returns "" until setFCM stores a value, so callers can test for an empty string.
     */
    public String getFCM() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("FCM", "");
        return "";
    }

    public String getLat() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("lat", "");
        return "";
    }

    public void setLng(String lng) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lng", lng);
        editor.apply();
    }

    public String getLng() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("lng", "");
        return "";
    }

    /**
     * The user id is stored under the key "user_role", and getUserId reads that same key.
     */
    public void setUserId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_role", userId);
        editor.apply();
    }

    public String getUserId() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("user_role", "");
        return "";
    }

    public void setBusinessId(String businessId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("businessId", businessId);
        editor.apply();
    }

    public String getBusinessId() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("businessId", "");
        return "";
    }

    /**
     * Holds one opaque string under "user_data"; nothing here parses it.
     */
    public void setUserData(String userData) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_data", userData);
        editor.apply();
    }
    public String getUserData() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("user_data", "");
        return "";
    }
    /**
     * Stored under "username", apart from the "user_name" key that loginUser writes.
     */
    public void setCustomerLoginUsername(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("username", value);
        editor.apply();
    }
    public void setCustomerLoginPassword(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("password", value);
        editor.apply();
    }

    public String getCustomerLoginUsername() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("username", "");
        return "";
    }

    public String getCustomerLoginPassword() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("password", "");
        return "";
    }

    public void setFirstTimeIntro(boolean firstTimeIntro) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firsttime", firstTimeIntro);
        editor.apply();
    }

    /**
     * Reads false until setFirstTimeIntro(true) has been called.
     */
    public boolean isFirstTimeIntro() {
        if (sharedPreferences != null)
            return sharedPreferences.getBoolean("firsttime", false);
        return false;
    }
    /**
     * setFirstTimeInterest and setFirstInterest both write "firstinterest", so either one feeds
     * isFirstTimeInterest.
     */
    public void setFirstTimeInterest(boolean firstTimeIntro) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstinterest", firstTimeIntro);
        editor.apply();
    }

    public boolean isFirstTimeInterest() {
        if (sharedPreferences != null)
            return sharedPreferences.getBoolean("firstinterest", false);
        return false;
    }
    public void setFirstInterest(boolean firstInterest) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstinterest", firstInterest);
        editor.apply();
    }
    public void setPaymentStatus(boolean paymentStatus) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("paymentstatus", paymentStatus);
        editor.apply();
    }

    public boolean isPaymentStatus() {
        if (sharedPreferences != null)
            return sharedPreferences.getBoolean("paymentstatus", false);
        return false;
    }

    /**
     * sub_id and sub_amount are independent keys, so setting one leaves the other unchanged.
     */
    public void setSubId(String subId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sub_id", subId);
        editor.apply();
    }

    public String getSubId() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("sub_id", "");
        return "";
    }
    /**
     * The parameter's value is stored as a string under "sub_amount".
     */
    public void setSubAmount(String subId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sub_amount", subId);
        editor.apply();
    }

    public String getSubAmount() {
        if (sharedPreferences != null)
            return sharedPreferences.getString("sub_amount", "");
        return "";
    }

    /**
     * Unlike the helpers above, these writers take no Context and pass the static context field to
     * getInstance, so they expect an earlier getInstance call to have created the instance.
     */
    public static void saveRatingFirst(String five_star) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("oneRadio", five_star);
        editor.apply();
    }

    public static void saveRatingTwo(String three_star) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("twoRadio", three_star);
        editor.apply();
    }

    public static void saveRatingThree(String two_star) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("threeRadio", two_star);
        editor.apply();
    }

    public static void saveRatingFour(String one_star) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("fourRadio", one_star);
        editor.apply();
    }

    public static void saveRatingFive(String zero_star) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("fiveRadio", zero_star);
        editor.apply();
    }
    /**
     * online and ofline write separate keys, so both can hold values at the same time.
     */
    public static void online(String online) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("online", online);
        editor.apply();
    }

    public static void overAllRating(String overRating) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("overRatingHigh", overRating);
        editor.apply();
    }

    /**
     * Stored under "highToLow"; the low-to-high variant below uses the differently cased
     * "LowTohigh", so a reader needs the exact spelling.
     */
    public static void priceHtoL(String priceHighToLow) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("highToLow", priceHighToLow);
        editor.apply();
    }

    public static void priceLtoH(String priceLowToHigh) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("LowTohigh", priceLowToHigh);
        editor.apply();
    }

    public static void overAllRatingTwo(String overRatingTwo) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("overRatingLow", overRatingTwo);
        editor.apply();
    }

    public static void ofline(String offline) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("ofline", offline);
        editor.apply();
    }
    /**
     * Stored as an int and read back with getInt, which gives 1 when nothing was saved.
     */
    public static void saveDistance(int distance) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putInt("distance", distance);
        editor.apply();
    }

    /**
     * Each category setter writes its own key, so the plain, profile, promotion, one and two
     * variants never overwrite one another.
     */
    public static void saveCategory(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category", category);
        editor.apply();
    }
    public static void saveProfileCategory(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("profileCategory", category);
        editor.apply();
    }

    public static void savePromotionCategory(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_promotion", category);
        editor.apply();
    }
    public static void saveCategoryId(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_id", category);
        editor.apply();
    }

    public static void saveProfileCategoryId(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("profile_category_id", category);
        editor.apply();
    }
    public static void saveCategoryPromotionId(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("promotion_category_id", category);
        editor.apply();
    }

    public static void saveCategoryOne(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_one", category);
        editor.apply();
    }

    public static void saveCategoryOneId(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_one_id", category);
        editor.apply();
    }
    public static void saveCategoryTwo(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_two", category);
        editor.apply();
    }
    public static void saveCategoryTwoId(String category) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("category_two_id", category);
        editor.apply();
    }
    /**
     * Saved under "chatUserimage" as given; like the other writers without a Context, it depends
     * on an existing instance.
     */
    public static void saveUserImage(String chatUserimage) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.putString("chatUserimage", chatUserimage);
        editor.apply();
    }

    /**
     * editor.clear() empties the whole AppPreference file when applied, and SharedPreferences runs
     * the clear before any other edits in the same editor, so every key is gone afterwards, not
     * just "userInfo" and "token"; the AppPreferenceClear file is left unchanged.
     */
    public static void idLogout(Context context) {
        SharedPreferences.Editor editor = getInstance(context).sharedPreferences.edit();
        editor.remove("userInfo");
        editor.remove("token");
        editor.clear();
        editor.apply();
    }

}
