/*
 * Gathers locally recorded synthesis statistics into per-day JSON and posts them as one form field
 * to a stats endpoint. upload checks a half-hour throttle kept in shared preferences, then
 * UploadPolicy, then calls uploadStats. uploadStats reads records since the last upload time,
 * builds one object per calendar day through buildDayJson, and posts them through postStats and
 * buildEntity. After a successful post it deletes records before the current time and advances the
 * last-upload time. The StatsDb instance's monitor and isUploading flag guard both the query and
 * the deletion.
 */
package com.didi.speechsynthesizer.stat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.didi.speechsynthesizer.common.DeviceInfo;
import com.didi.speechsynthesizer.network.UploadPolicy;
import com.didi.speechsynthesizer.online.ProxyHttpClient;
import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计记录上传
 */
public class StatUploader {

    /**
     * Also records now as the last request time whenever it returns true, so a second call within
     * 1,800,000 ms (30 minutes) returns false even if the upload is then refused or fails; a clock
     * set back before the stored time also returns false.
     */
    public static boolean isDueForStats(Context context) {
        long lastRequestStatTime = SharePreferencesUtils.getLastRequestStatTime(context);
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - lastRequestStatTime;
        if (diff < 0.5 * 60 * 60 * 1000) {
            return false;
        }
        SharePreferencesUtils.setLastRequestStatTime(context, currentTimeMillis);
        return true;
    }

    public static synchronized void upload(Context context) {
        if (!StatUploader.isDueForStats(context)) {
            return;
        }

        // The policy is checked after the throttle, so a refused attempt still uses up the
        // half-hour window.
        if (!UploadPolicy.isAllowed(context)) {
            return;
        }

        // Taken once and used as the query bound, the deletion cutoff and the new upload time, so
        // records written after it survive the deletion.
        long currTime = System.currentTimeMillis();

        uploadStats(context, currTime);
    }

    private static boolean uploadStats(Context context, long currTime) {
        long updateTime = SharePreferencesUtils.getLastUploadStatTime(context);

        StatsDb instance = StatsDb.getInstance(context);
        Cursor appCursor;
        // The isUploading check and the query share the instance lock; another upload in progress
        // makes this one return false.
        synchronized (instance) {
            if (instance.isUploading()) {
                return false;
            }
            //query records
            appCursor = instance.queryRecords(updateTime, currTime);
        }
        if (appCursor == null) {
            return false;
        }
        try {
            // The cursor serves only as a check that records exist; per-day figures come from
            // separate queries in buildDayJson, and the finally block closes this cursor on every
            // path.
            if (appCursor.getCount() < 1 || !appCursor.moveToNext())
                return false;

            JSONArray jsonArray = new JSONArray();
            int dayCount = TimeUtils.getDays(updateTime, currTime);

            // Gaps of 360 days or more are not posted: their records are deleted unposted, and the
            // upload time moves to currTime, so uploads go on from then.
            if (dayCount < 360) {

                // The bound is inclusive, giving dayCount + 1 dates, newest first: dayCount 2
                // covers today, yesterday and the day before.
                for (int i = 0; i <= dayCount; i++) {

                    // DAY_IN_MILLIS is a long, so the product is computed in long arithmetic.
                    long date = currTime - i * DateUtils.DAY_IN_MILLIS;
                    String currentDate = TimeUtils.sdfDate.format(new Date(date));
                    JSONObject statJson = buildDayJson(context, instance, currentDate);
                    // Days with no count give an empty object and are skipped, so the posted array
                    // may be "[]" if no day qualifies.
                    if (statJson != null && statJson.length() > 0) {
                        jsonArray.put(statJson);
                    }
                }

                String records = jsonArray.toString();

                boolean result = postStats(context, records);

                // On success, drop the records up to the current time
                if (result) {
                    synchronized (instance) {
                        // isUploading is checked again under the lock; if set, nothing is deleted
                        // and false is returned even though the post succeeded.
                        if (!instance.isUploading()) {
                            instance.deleteBefore(currTime);
                            SharePreferencesUtils.setLastUploadStatTime(context, currTime);

                            SpeechLogger.logD("updateTime===" + currTime);
                            return true;
                        }
                    }
                }
                return false;
            } else {
                instance.deleteBefore(currTime);
                SharePreferencesUtils.setLastUploadStatTime(context, currTime);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (appCursor != null) {
                appCursor.close();
            }
        }

        // Reached only through the 360-day branch, which counts as success without posting.
        return true;
    }

    /**
     * Builds one day's object from the record count and error rows for that date; speaker and
     * language default to "xiaoju" and "zh" when the config fails to parse or lacks a key. If only
     * "language" is missing, the speaker read before it is kept.
     */
    private static JSONObject buildDayJson(Context context, StatsDb inst, String currentDate) {
        Cursor cursor;

        JSONObject jsonObject;
        String voiceSpeaker = "xiaoju";
        String language = "zh";
        int total;

        try {
            JSONObject configJson = new JSONObject(DeviceInfo.getConfig());
            voiceSpeaker = configJson.getString("speaker");//xiaoju
            language = configJson.getString("language");//zh
        } catch (Exception e) {
            e.printStackTrace();
        }


        jsonObject = new JSONObject();
        cursor = null;

        total = inst.countByDate(currentDate);
        // A day with no records returns an empty object, which the caller skips.
        if (total <= 0) {
            return jsonObject;
        }


        try {
            JSONArray voiceArray = new JSONArray();
            JSONObject voiceObject = new JSONObject();
            voiceObject.putOpt("speaker", voiceSpeaker);
            voiceObject.putOpt("pv", total + "");
            voiceArray.put(voiceObject);
            jsonObject.put("voiceName", voiceArray);


            JSONArray langArray = new JSONArray();
            JSONObject langObject = new JSONObject();
            langObject.putOpt("speech", language);
            langObject.putOpt("pv", total + "");
            langArray.put(langObject);
            jsonObject.put("language", langArray);

            JSONArray errorArray = new JSONArray();
            int errorNum = 0;
            // Error codes 1 to 5 are queried one by one; each earlier cursor is closed before the
            // next query, and the last one in finally.
            for (int i = 1; i < 6; ++i) {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = inst.queryErrors(i + "", currentDate);
                JSONObject errorObject;
                JSONArray textArray = new JSONArray();
                // A code with no rows adds no entry to the error array.
                if (cursor == null || !cursor.moveToNext()) continue;
                // errorNum sums rows across all codes: 3 rows for code 1 and 2 for code 4 give
                // "5", with two entries.
                errorNum += cursor.getCount();
                errorObject = new JSONObject();
                do {
                    // The error cursor must include a "text" column.
                    String text = cursor.getString(cursor.
                            getColumnIndex("text"));
                    textArray.put(text);
                } while (cursor.moveToNext());
                errorObject.put("errorCode", String.valueOf(i));
                errorObject.put("pv", String.valueOf(cursor.getCount()));
                errorObject.put("text", textArray);
                errorArray.put(errorObject);

            }
            jsonObject.put("errorNum", String.valueOf(errorNum));

            jsonObject.put("appName", context.getPackageName());

            jsonObject.put("pv", String.valueOf(total));

            jsonObject.put("uuid", DeviceInfo.getUuid(context));

            jsonObject.put("date", currentDate);

            jsonObject.put("error", errorArray);

            jsonObject.put("versionCode", "2.0.14.5");

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return jsonObject;
    }

    /**
     * @return success or not
     */
    private static boolean postStats(Context context, String records) {

        ProxyHttpClient client = new ProxyHttpClient(context);
        // The endpoint can be overridden with the system property; otherwise the default URL is
        // used.
        HttpPost poster = new HttpPost(System.getProperty("speechsynthesizer.stats.url", "https://tts-stats.example/ttsrec"));
        poster.addHeader("Content-Type", "application/x-www-form-urlencoded");

        UrlEncodedFormEntity entity = buildEntity(records);
        poster.setEntity(entity);

        boolean success = false;
        try {
            HttpResponse response = client.execute(poster);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                String resultData = EntityUtils.toString(response.getEntity(), "utf-8");
                if (!TextUtils.isEmpty(resultData)) {

                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        String err_no = jsonObject.optString("err_no");
                        if ("0".equals(err_no)) {
                            SpeechLogger.logD("entity:" + resultData);
                            success = true;
                        }
                    } catch (JSONException e) {
                        SpeechLogger.logE("parse:" + e.toString());
                    } catch (Exception e) {
                        SpeechLogger.logE("parse:" + e.toString());
                    }

                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.close();
        }

        return success;
    }

    /**
     * Puts the JSON text under a single form field "record", URL-encoded as UTF-8, and returns
     * null if that encoding is rejected.
     */
    private static UrlEncodedFormEntity buildEntity(String records) {

        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();

        UrlEncodedFormEntity entity = null;
        SpeechLogger.logD("records===" + records);

        list.add(new BasicNameValuePair("record", records));

        try {
            entity = new UrlEncodedFormEntity(list, "utf-8");
            entity.setContentType("application/x-www-form-urlencoded");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return entity;
    }

}
