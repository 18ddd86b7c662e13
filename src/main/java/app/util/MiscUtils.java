/*
 * Gathers unrelated static helpers. initKeyset loads a keyset from a flag value or from a method
 * found by reflection, decodes and parses it, checks the key registry, and caches the resulting
 * handle in keysetHandle; once that is set, later calls return at once. getEffectiveAdUnitId uses
 * matchesAnyRegex to choose an ad unit from JSON mappings. The remaining methods are argument and
 * state checks, readers for the offline signal SQLite tables (readStatisticInt and
 * readStatisticLong both go through queryStatistic), and ASCII case folding.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.o1_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import adsdk.Flag;
import adsdk.Flags;
import adsdk.KeyEntry;
import adsdk.KeyRegistry;
import adsdk.KeyTypeInfo;
import adsdk.Keyset;
import adsdk.KeysetHandle;
import adsdk.KeysetHandles;
import adsdk.KeysetParser;
import adsdk.MethodLookup;
import adsdk.ProtoParseException;
import adsdk.Registry;
import adsdk.SdkHolder;
import adsdk.SignalProto;

import org.json.JSONArray;
import org.json.JSONObject;

import adsruntime.AdsContext;

import adslog.Logger;

import util.Util;

public final class MiscUtils {

    /**
     * Assigned only by initKeyset in this class; a non-null value makes later initKeyset calls
     * succeed without reloading.
     */
    public static KeysetHandle keysetHandle = null;

    /**
     * Returns false when no keyset text is found, the base64 is malformed, any registry or keyset
     * step raises GeneralSecurityException, or the handle comes back null. Reflection failures are
     * not caught and propagate to the caller.
     */
    public static boolean initKeyset(MethodLookup methodLookup) throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) {
            return true;
        }
        Flag<String> keysetFlag = Flags.keysetData;
        String keysetContents = SdkHolder.instance.flagReader.read(keysetFlag);
        // An empty flag value counts as missing, so the method falls back to the reflective
        // lookup.
        if (keysetContents == null || keysetContents.length() == 0) {
            keysetContents = null;
            if (methodLookup != null) {
                Method method = methodLookup.findMethod("wC9I8kYd+RKAHfQkBEAJYQw7avQUH+U9s6BQ/SJiEcKjDl2sT+FDEb6J3VYVY+ui", "FSkZmgTbP/gL1jHU7M+TcfgVpePk57vWMdHk6knGCa4=");
                if (method != null) {
                    // Passing null as the receiver calls the found method statically with no
                    // arguments; the result is cast to String.
                    keysetContents = (String) method.invoke(null, new Object[0]);
                }
            }
            if (keysetContents == null) {
                return false;
            }
        }

        // Decode the keyset string
        byte[] contents;
        try {
            // A malformed string raises IllegalArgumentException here, which is turned into a
            // false result rather than thrown.
            contents = Util.base64Decode(keysetContents, true);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            // Deserialize the keyset
            Keyset keyset = KeysetParser.parse(contents);

            // Register key managers if necessary
            for (KeyTypeInfo keyTypeInfo : KeyRegistry.instance.getEntries()) {
                if (keyTypeInfo.getTypeUrl().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                } else if (keyTypeInfo.getPrimitiveName().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                } else if (keyTypeInfo.getCatalogueName().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                } else if (keyTypeInfo.getCatalogueName().equals("TinkAead") ||
                        keyTypeInfo.getCatalogueName().equals("TinkMac") ||
                        keyTypeInfo.getCatalogueName().equals("TinkHybridDecrypt") ||
                        keyTypeInfo.getCatalogueName().equals("TinkHybridEncrypt") ||
                        keyTypeInfo.getCatalogueName().equals("TinkPublicKeySign") ||
                        keyTypeInfo.getCatalogueName().equals("TinkPublicKeyVerify") ||
                        keyTypeInfo.getCatalogueName().equals("TinkStreamingAead") ||
                        keyTypeInfo.getCatalogueName().equals("TinkDeterministicAead")) {
                } else {
                    KeyEntry<?> catalogue = Registry.getCatalogue(keyTypeInfo.getCatalogueName());
                    Registry.registerWrapper(catalogue.getWrapper());
                    Registry.registerKeyManager(catalogue.getKeyManager(), keyTypeInfo.getNewKeyAllowed());
                }
            }

            // The field is assigned even when the result is null; the method then returns false,
            // so the next call tries again.
            keysetHandle = KeysetHandles.read(keyset);
            if (keysetHandle != null) {
                return true;
            }
        } catch (GeneralSecurityException ignored) {}
        return false;
    }

    /**
     * Walks the array under fieldName and returns effective_ad_unit_id from the first mapping
     * whose including patterns match appId and whose excluding patterns do not. For example,
     * including ["com\\.a"] with appId "com.a.b" selects that mapping. A mapping with no including
     * array never matches, and a missing excluding array excludes nothing.
     */
    public static String getEffectiveAdUnitId(JSONObject object, String appId, String fieldName) {
        if (object == null) {
            return "";
        }
        JSONArray adUnitMapping = object.optJSONArray(fieldName);
        if (adUnitMapping != null) {
            for (int i = 0; i < adUnitMapping.length(); i++) {
                JSONObject mapping = adUnitMapping.optJSONObject(i);
                if (mapping != null) {
                    JSONArray including = mapping.optJSONArray("including");
                    JSONArray excluding = mapping.optJSONArray("excluding");
                    if (MiscUtils.matchesAnyRegex(including, appId) && !MiscUtils.matchesAnyRegex(excluding, appId)) {
                        return mapping.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * lookingAt anchors the match at the start of the string but not at its end. So "com\\.a"
     * matches "com.a.b" but not "x.com.a", and an empty pattern matches any string. An invalid
     * pattern is reported and skipped, and later patterns are still tried.
     */
    public static boolean matchesAnyRegex(JSONArray jsonArray, String string) {
        if (jsonArray == null || string == null) {
            return false;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            String regexString = jsonArray.optString(i);
            try {
                if (Pattern.compile(regexString).matcher(string).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                o1_2 config = AdsContext.instance.reporterConfig;
                d1_2.b(config.e, config.f).c(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
            }
        }
        return false;
    }

    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns its argument so the check can be used inline in an expression.
     */
    public static int checkNonNegative(int x) {
        if (x < 0) {
            throw new IllegalArgumentException();
        }
        return x;
    }

    public static int checkNonNegative(int x, String errorMessage) {
        if (x < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return x;
    }

    /**
     * String.valueOf makes a null message the text "null" instead of failing.
     */
    public static void checkArgumentValue(boolean b, Object errorMessage) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean b, String errorMessage) {
        if (!b) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Only codes 1 to 8 have their own names; any other value, including 0 and negatives, maps to
     * WRONG_EXP_SETUP.
     */
    public static String getErrorCodeName(int errorCode) {
        switch (errorCode) {
            case 1:
                return "PLATFORM_VERSION_TOO_LOW";
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Throws NullPointerException, whereas checkNotNullMessage reports a null with
     * IllegalArgumentException.
     */
    public static <T> T checkNotNull(T obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    /**
     * Reads the serialized_proto_data blob from every row of offline_signal_contents. Rows that
     * fail to parse are logged and skipped, so the list can be shorter than the row count.
     */
    public static ArrayList<SignalProto> readOfflineSignals(SQLiteDatabase db) {
        ArrayList<SignalProto> offlineSignals = new ArrayList<>();
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] serializedProto = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                SignalProto deserializedProto = SignalProto.parseFrom(serializedProto);
                offlineSignals.add(deserializedProto);
            } catch (ProtoParseException e) {
                Logger.log("Unable to deserialize proto from offline signals database:");
                Logger.log(e.getMessage());
            }
        }
        cursor.close();
        return offlineSignals;
    }

    public static void checkNotNullMessage(Object obj, String errorMessage) {
        if (obj == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns the value from the first matching row, or 0 when the statistic has no row.
     */
    public static int readStatisticInt(SQLiteDatabase db, int statisticType) {
        Cursor cursor = queryStatistic(db, statisticType);
        int value = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * Type 0 selects failed_requests, 1 selects total_requests, and any other number selects
     * last_successful_request_time. The name is bound through the ? placeholder rather than joined
     * into the SQL.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statisticType) {
        String[] columns = { "value" };
        String statisticName;

        switch (statisticType) {
            case 0:
                statisticName = "failed_requests";
                break;
            case 1:
                statisticName = "total_requests";
                break;
            default:
                statisticName = "last_successful_request_time";
                break;
        }
        String selection = "statistic_name = ?";
        String[] selectionArgs = { statisticName };
        return db.query("offline_signal_statistics", columns, selection, selectionArgs, null, null, null);
    }

    /**
     * Always queries type 2, which is last_successful_request_time, and reads it with getLong; a
     * missing row gives 0.
     */
    public static long readStatisticLong(SQLiteDatabase db) {
        Cursor cursor = queryStatistic(db, 2);
        long value = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * If no lowercase ASCII letter is found, the same String instance is returned without copying.
     * Otherwise the characters are copied once and converted from the first hit onward; for
     * example 'a' (97) XOR 32 gives 'A' (65). Non-ASCII letters are left untouched.
     */
    public static String toUpperAscii(String string) {
        int length = string.length();

        for (int i = 0; i < length; ++i) {
            char c = string.charAt(i);
            if ('a' <= c && c <= 'z') {
                char[] strChars = string.toCharArray();
                // Characters before index i are already known not to need changes, so the
                // conversion continues from i and returns, never resuming the outer loop.
                while (i < length) {
                    c = strChars[i];
                    if ('a' <= c && c <= 'z') {
                        strChars[i] = (char)(c ^ ' ');
                    }
                    ++i;
                }
                return String.valueOf(strChars);
            }
        }

        return string;
    }

    /**
     * Mirrors toUpperAscii: only 'A' to 'Z' are changed, by clearing bit 32, so 'A' (65) becomes
     * 'a' (97).
     */
    public static String toLowerAscii(String string) {
        int length = string.length();

        for (int i = 0; i < length; ++i) {
            char c = string.charAt(i);
            if ('A' <= c && c <= 'Z') {
                char[] strChars = string.toCharArray();
                while (i < length) {
                    c = strChars[i];
                    if ('A' <= c && c <= 'Z') {
                        strChars[i] = (char)(c ^ ' ');
                    }
                    ++i;
                }
                return String.valueOf(strChars);
            }
        }

        return string;
    }

    /**
     * Returns true if the given header name equals {@code content-length}, ignoring the case of
     * ASCII letters. The first argument is not used.
     */
    public static boolean isContentLengthHeader(CharSequence keyString, CharSequence key) {
        if (key == "content-length") {
            return true;
        }
        // 14 is the length of "content-length", so any other length fails at once.
        if (14 == key.length()) {
            for (int i = 0; i < 14; i++) {
                char char1 = "content-length".charAt(i);
                char char2 = key.charAt(i);
                if (char1 != char2) {
                    // OR-ing 0x20 folds both letters to lowercase; subtracting 'a' gives 0 to 25
                    // only for letters. For 'C' against 'c' both distances are 2, so they match. A
                    // non-letter such as '-' wraps to a char of 26 or more, so any difference
                    // there returns false.
                    char distance = (char) ((char1 | 0x20) - 'a');
                    if (distance >= 26 || distance != (char) ((char2 | 0x20) - 'a')) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
