/*
 * Wraps two private SharedPreferences files behind static getter and setter pairs: "userInfoData"
 * for the signed-in user's profile, tokens and flags, and "appData" for values that must outlast
 * that user data. Every accessor opens its file through getSp or getAppSp and then reads or writes
 * one key, and this class caches nothing itself. clearAllSp empties only the user file, so
 * anything written through getAppSp survives it. String getters return "" when a key is absent,
 * and most int getters return 0, so callers test for empty values rather than null.
 */
package com.fenrirex.tanma.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp
 */

public class MySharedPreferences {

    /**
     * 取出数据
     *
     * @param context
     * @return
     */
    public static SharedPreferences getSp(Context context) {
        // The name "userInfoData" identifies the store on disk, so renaming it would leave every
        // previously saved user value unreachable; MODE_PRIVATE limits access to this app.
        return context.getSharedPreferences("userInfoData", Context.MODE_PRIVATE);
    }

    /**
     * 取出数据
     *
     * @param context
     * @return
     */
    public static SharedPreferences getAppSp(Context context) {
        // A separate file from getSp, so that clearAllSp leaves these keys in place; renaming
        // "appData" would likewise lose what is already stored.
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    /**
     * 清除用户信息sp
     *
     * @param context
     * @return
     */
    public static boolean clearAllSp(Context context) {
        // Unlike every setter here, which uses apply and returns nothing, this one uses commit,
        // which writes synchronously and returns whether the write succeeded, so the caller can
        // act on failure.
        SharedPreferences.Editor editor = getSp(context).edit();
        // Removes every key in "userInfoData", including the user token, the push tokens stored
        // there and the chat input height; keys in "appData" are untouched.
        editor.clear();
        return editor.commit();
    }

    /**
     * Stored in "appData" as an int. Each setter opens its own editor and applies one key, and
     * apply updates the in-memory copy at once, so a getter called right after sees the new value
     * before the disk write finishes.
     */
    public static void setOneGetMessage(int s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putInt("isOneGet", s);
        editor.apply();
    }

    public static int getOneGetMessage(Context context) {
        // Returns 0 when never set. Reading a key that was stored under a different type throws
        // ClassCastException, so the put and get types for each key must match.
        return getAppSp(context).getInt("isOneGet", 0);
    }

    public static void setNewUser(String s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // Per the Android editor contract, passing null here removes the key, and getNewUser then
        // returns "".
        editor.putString("isNewUser", s);
        editor.apply();
    }

    public static void setFristGuide(String s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // The key is "isFrist", and getFristGuide reads the same spelling; changing one side alone
        // would make stored values unreachable.
        editor.putString("isFrist", s);
        editor.apply();
    }

    //是否查看过新手引导
    public static void setLookGuide(String s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("isLookGuide", s);
        editor.apply();
    }

    //是否查看过新手引导
    public static String getLookGuide(Context context) {
        // Returns "" until setLookGuide has stored a value, so an empty result means no value was
        // recorded.
        return getAppSp(context).getString("isLookGuide", "");
    }

    //判断是否是新用户
    public static void setNewUserLogin(String s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("isNewUserLogin", s);
        editor.apply();
    }

    //判断是否是新用户
    public static String getNewUserLogin(Context context) {
        // Returns "" until setNewUserLogin has stored a value; this key lives in "appData" and is
        // kept by clearAllSp.
        return getAppSp(context).getString("isNewUserLogin", "");
    }

    public static void setUmengDeviceToken(String s, Context context) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // Kept in "appData", unlike the token setters further down that write to "userInfoData",
        // so this value survives clearAllSp.
        editor.putString("umengDeviceToken", s);
        editor.apply();
    }

    public static String getUmengDeviceToken(Context context) {
        return getAppSp(context).getString("umengDeviceToken", "");
    }


    public static String getNewUser(Context context) {
        return getAppSp(context).getString("isNewUser", "");
    }

    public static String getFristGuide(Context context) {
        return getAppSp(context).getString("isFrist", "");
    }

    public static void setUserIsWx(String s, Context context) {
        // User-file key, removed by clearAllSp; getUserIsWx then returns "".
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("isWx", s);
        editor.apply();
    }

    public static String getUserIsWx(Context context) {
        return getSp(context).getString("isWx", "");
    }

    public static void setUserSource(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("source", s);
        editor.apply();
    }

    public static void setUserIsBanned(int type, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Stores the inverse of the argument: setUserIsBanned(0) stores 1, and any other value,
        // such as 1 or 2, stores 0, so getUserIsBanned returns 1 only after a call with 0.
        editor.putInt("isBanned", type == 0 ? 1 : 0);
        editor.apply();
    }

    public static int getUserIsBanned(Context context) {
        // Returns 0 both when never set and after clearAllSp, which is the same value a nonzero
        // argument to setUserIsBanned produces.
        return getSp(context).getInt("isBanned", 0);
    }

    public static void setIMIsCheck(int type, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putInt("imIsCheck", type);
        editor.apply();
    }

    public static int getIMIsCheck(Context context) {
        // The default here is 1, unlike the other int getters, so a missing key and an explicit 1
        // read the same.
        return getSp(context).getInt("imIsCheck", 1);
    }

    public static String getUserSource(Context context) {
        return getSp(context).getString("source", "");
    }

    /**
     * The declared type is Object although the stored value is a String, so callers must cast it
     * or call toString to use it as text; it returns "" when unset.
     */
    public static Object getUserId(Context context) {
        return getSp(context).getString("userId", "");
    }

    public static void setUserId(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userId", s);
        editor.apply();
    }

    public static void setWxUserName(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userWxName", s);
        editor.apply();
    }

    public static String getUserWxName(Context context) {
        return getSp(context).getString("userWxName", "");
    }

    public static void setWxUserHead(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userWxHead", s);
        editor.apply();
    }

    /**
     * Also typed as Object over a stored String, like getUserId, and returns "" when unset.
     */
    public static Object getUserWxHead(Context context) {
        return getSp(context).getString("userWxHead", "");
    }

    public static String getUserPwd(Context context) {
        return getSp(context).getString("userPwd", "");
    }

    public static void setUserPwd(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Stored as given in the user file and removed by clearAllSp.
        editor.putString("userPwd", s);
        editor.apply();
    }

    public static String getUserToken(Context context) {
        return getSp(context).getString("userToken", "");
    }

    public static void setUserToken(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // After clearAllSp, getUserToken returns "", the same as for a user who never signed in.
        editor.putString("userToken", s);
        editor.apply();
    }

    public static String getUserNickName(Context context) {
        return getSp(context).getString("userNickName", "");
    }

    public static void setUserNickName(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userNickName", s);
        editor.apply();
    }

    public static String getUserGender(Context context) {
        return getSp(context).getString("userGender", "");
    }

    public static void setUserGender(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userGender", s);
        editor.apply();
    }

    public static String getUserAvatar(Context context) {
        return getSp(context).getString("userAvatar", "");
    }

    public static void setUserAvatar(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userAvatar", s);
        editor.apply();
    }

    public static String getUserCountry(Context context) {
        return getSp(context).getString("userCountry", "");
    }

    public static void setUserCountry(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userCountry", s);
        editor.apply();
    }

    public static String getUserProvince(Context context) {
        return getSp(context).getString("userProvince", "");
    }

    public static void setUserProvince(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userProvince", s);
        editor.apply();
    }

    public static String getUserCity(Context context) {
        return getSp(context).getString("userCity", "");
    }

    public static void setUserCity(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userCity", s);
        editor.apply();
    }

    public static String getUserCounty(Context context) {
        return getSp(context).getString("userCounty", "");
    }

    public static void setUserCounty(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userCounty", s);
        editor.apply();
    }

    public static String getUserPhone(Context context) {
        return getSp(context).getString("userPhone", "");
    }

    public static void setUserPhone(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userPhone", s);
        editor.apply();
    }

    public static String getUserIsMember(Context context) {
        return getSp(context).getString("userIsMember", "");
    }

    public static void setUserIsMember(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("userIsMember", s);
        editor.apply();
    }

    public static String getUserMemberPastDue(Context context) {
        return getSp(context).getString("memberPastDue", "");
    }

    public static void setUserMemberPastDue(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("memberPastDue", s);
        editor.apply();
    }

    public static void setUserIsMedalTrumpet(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // The key is "setUserIsMedalTrumpet", which getUserMedalTrumpet reads even though the
        // getter's name lacks "Is"; the two medal pairs below follow the same pattern.
        editor.putString("setUserIsMedalTrumpet", s);
        editor.apply();
    }

    public static String getUserMedalTrumpet(Context context) {
        return getSp(context).getString("setUserIsMedalTrumpet", "");
    }

    public static void setUserIsMedalGolden(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("setUserIsMedalGolden", s);
        editor.apply();
    }

    public static String getUserMedalGolden(Context context) {
        return getSp(context).getString("setUserIsMedalGolden", "");
    }

    public static void setUserIsMedalSpecialist(String s, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("setUserIsMedalSpecialist", s);
        editor.apply();
    }

    public static String getUserMedalSpecialist(Context context) {
        return getSp(context).getString("setUserIsMedalSpecialist", "");
    }

    public static void setGroupChatInputHeight(int height, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Kept in the user file, so clearAllSp resets it, and getGroupChatInputHeight then returns
        // 0.
        editor.putInt("groupChatInputHeight", height);
        editor.apply();
    }

    public static int getGroupChatInputHeight(Context context) {
        // Returns 0 when no height has been saved, so callers must treat 0 as not yet measured.
        return getSp(context).getInt("groupChatInputHeight", 0);
    }

    /**
     * From here the parameter order is (Context, String), the reverse of the earlier setters.
     * Because the types differ, a call with swapped arguments fails to compile rather than storing
     * the wrong value.
     */
    public static void setXiaomiPushToken(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // The key "xiamiPushToken" is shared with getXiaomiPushToken, so both must keep this exact
        // spelling.
        editor.putString("xiamiPushToken", s);
        editor.apply();
    }

    public static String getXiaomiPushToken(Context context) {
        return getSp(context).getString("xiamiPushToken", "");
    }

    public static void setOppoPushToken(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // This push token and those for Huawei and Vivo are stored in "userInfoData" and cleared
        // by clearAllSp, unlike aliPushDeviceId and umengDeviceToken, which sit in "appData".
        editor.putString("oppoToken", s);
        editor.apply();
    }

    public static String getOppoPushToken(Context context) {
        return getSp(context).getString("oppoToken", "");
    }

    public static void setHuaWeiPushToken(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("huaweiToken", s);
        editor.apply();
    }

    public static String getHuaWeiPushToken(Context context) {
        return getSp(context).getString("huaweiToken", "");
    }

    public static void setVivoPushToken(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString("vivoToken", s);
        editor.apply();
    }

    public static String getVivoPushToken(Context context) {
        return getSp(context).getString("vivoToken", "");
    }

    public static void setChannelId(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // User-file key, cleared by clearAllSp.
        editor.putString("channelId", s);
        editor.apply();
    }

    public static String getChannelId(Context context) {
        return getSp(context).getString("channelId", "");
    }

    public static void setTransponderId(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // User-file key, cleared by clearAllSp; getTransponderId then returns "".
        editor.putString("transponderId", s);
        editor.apply();
    }

    public static String getTransponderId(Context context) {
        return getSp(context).getString("transponderId", "");
    }

    public static void setAliPushDeviceId(Context context, String s) {
        // Written to "appData", so it is kept across clearAllSp.
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("aliPushDeviceId", s);
        editor.apply();
    }

    public static String getAliPushDeviceId(Context context) {
        return getAppSp(context).getString("aliPushDeviceId", "");
    }

    public static void setRemarkId(Context context, String s) {
        // This ID and the disclosure, collect, reservation, invite, question and base IDs that
        // follow are all stored in "appData", so they persist after clearAllSp clears the user
        // file.
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("remarkId", s);
        editor.apply();
    }

    public static String getRemarkId(Context context) {
        return getAppSp(context).getString("remarkId", "");
    }

    public static void setDisclosureId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("disclosureId", s);
        editor.apply();
    }

    public static String getDisclosureId(Context context) {
        return getAppSp(context).getString("disclosureId", "");
    }

    public static void setCollectQuestionId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // The key is "collectId", not "collectQuestionId", and getCollectQuestionId reads that
        // same key.
        editor.putString("collectId", s);
        editor.apply();
    }

    public static String getCollectQuestionId(Context context) {
        return getAppSp(context).getString("collectId", "");
    }

    public static void setReservationId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("reservationId", s);
        editor.apply();
    }

    public static String getReservationId(Context context) {
        return getAppSp(context).getString("reservationId", "");
    }

    public static void setNFCUnReadMessage(Context context, String s) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Stored as a String rather than a boolean, so callers compare text; getNFCUnReadMessage
        // returns "" when unset or after clearAllSp.
        editor.putString("isHaveNFCUnReadMessage", s);
        editor.apply();
    }

    public static String getNFCUnReadMessage(Context context) {
        return getSp(context).getString("isHaveNFCUnReadMessage", "");
    }

    public static void setInviteUserId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("inviteUserId", s);
        editor.apply();
    }

    public static String getInviteUserId(Context context) {
        return getAppSp(context).getString("inviteUserId", "");
    }

    public static void setQuestionId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("questionId", s);
        editor.apply();
    }

    public static String getQuestionId(Context context) {
        return getAppSp(context).getString("questionId", "");
    }

    public static void setBaseId(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        editor.putString("baseId", s);
        editor.apply();
    }

    public static String getBaseId(Context context) {
        return getAppSp(context).getString("baseId", "");
    }

    public static void setIsOwner(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // Stored in "appData" as text, and getIsOwner returns "" until it is set.
        editor.putString("isOwner", s);
        editor.apply();
    }

    public static String getIsOwner(Context context) {
        return getAppSp(context).getString("isOwner", "");
    }

    public static void setGroupBeforeClassName(Context context, String s) {
        SharedPreferences.Editor editor = getAppSp(context).edit();
        // The key is "beforeClassName", which getGroupBeforeClassName reads back, returning ""
        // when unset.
        editor.putString("beforeClassName", s);
        editor.apply();
    }

    public static String getGroupBeforeClassName(Context context) {
        return getAppSp(context).getString("beforeClassName", "");
    }
}
