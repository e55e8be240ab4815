/*
 * Declares the contract between a recording feature and its host, covering a session, the current
 * order, a recorder with state and error listeners, an error reporter, a permission-prompt helper
 * and a recording configuration. A caller passes an InitCallback to init and gets the provider
 * back through onSuccess. AudioRecordConfig is filled from server JSON by Gson, or built from
 * built-in defaults with createDefault. It stores timing values in seconds, and three of its
 * getters return them as milliseconds. PermissionHelper.Params objects can only be made through
 * their Builder. Result gathers the int and string codes that the callbacks and reporting use.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.model.Order;
import com.didichuxing.foundation.common.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 服务提供者接口
 */
@Keep
public interface RecordServiceProvider {


    /**
     * 获取录音服务的session
     */
    Session getSession();

    /**
     * 获取当前订单
     */
    Order getOrder();

    /**
     * 是否正在录音
     */
    boolean isRecording();

    /**
     * 获取录音控制器
     */
    Recorder getRecorder();

    /**
     * 获取错误上报机制
     */
    Reporter getReporter();

    /**
     * 获取录音权限辅助类
     */
    PermissionHelper getPermissionHelper();

    /**
     * 准备资源
     */
    void prepare();

    /**
     * Of the returned config's getters, getGrantPermisTimeout, getProlongedRecordTime and
     * getProlongedRecordTime2 return milliseconds, while the other numeric getters return the raw
     * stored values.
     */
    AudioRecordConfig getAudioRecordConfig();

    void startRecording(Activity activity, String tCont);

    /**
     * 初始化调用方法
     */
    void init(InitCallback callback);

    /**
     * Only a success path is declared, so the interface itself has no way to signal a failed init.
     */
    interface InitCallback {

        void onSuccess(RecordServiceProvider serviceProvider);
    }

    /**
     * 错误监听回调
     */
    interface ErrorCallback {

        /**
         * Receives a bare int code; Result declares such codes as constants 1 to 20.
         */
        void onError(int resultCode);
    }

    /**
     * Each overload takes the same result code and adds one more string of context (subscene, then
     * detail reason, then duplicate), so callers pick the overload that matches how much they
     * know.
     */
    interface Reporter {

        void report(int resultCode);

        void report(int resultCode, String subscene);

        void report(int resultCode, String subscene, String detailReason);

        void report(int resultCode, String subscene, String detailReason, String duplicate);
    }

    /**
     * 录音控制器
     */
    interface Recorder {
        /**
         * Recorder declares no start; listeners and error callbacks are added and removed in
         * pairs, so the same instance should be passed to remove as was passed to add.
         */
        void stop();

        void pause();

        void resume();

        boolean isPaused();

        void addStateListener(StateListener stateListener);

        void removeStateListener(StateListener stateListener);

        void addErrorCallback(ErrorCallback errorCallback);

        void removeErrorCallback(ErrorCallback errorCallback);
    }

    /**
     * 扩展的状态监听
     */
    interface ExtendedStateListener extends StateListener {

    }

    /**
     * One callback per transition, matching the pause, resume and stop controls on Recorder plus a
     * start. ExtendedStateListener adds no methods, so any StateListener implementation is
     * interchangeable with it at the type level.
     */
    interface StateListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }

    /**
     * 记录当前录音订单
     */
    abstract class Session {
        /**
         * 错误监听对象
         */
        protected ErrorCallback listener;

        /**
         * Leaves listener null, so getListener returns null for sessions built this way and
         * subclasses must handle that.
         */
        public Session() {
        }

        public Session(ErrorCallback listener) {
            this.listener = listener;
        }

        public ErrorCallback getListener() {
            return listener;
        }

        public abstract void start();

        public abstract void reset();

        public abstract void cancel();

        public abstract void finish();

        /**
         * What counts as active or ready is left entirely to the subclass; the base class keeps no
         * state besides the listener.
         */
        public abstract boolean isActive();

        public abstract boolean isReady();
    }

    /**
     * The no-Params show leaves placement to the implementation; dismiss is keyed by the same
     * Activity that was passed to show.
     */
    interface PermissionHelper {


        void show(Activity permissionFrom);

        void show(Activity permissionFrom, Params params);

        void dismiss(Activity permissionFrom);

        /**
         * 权限提示UI参数
         */
        final class Params {
            /**
             * Both sentinels are negative. A Builder that never calls setPosition keeps mode at 0,
             * which equals neither sentinel.
             */
            public static final int MODE_NONE = -2;
            public static final int MODE_DEFAULT = -1;
            @Retention(RetentionPolicy.SOURCE)
            public @interface Mode {

            }
            /**
             * Each field is set only by the private constructor below. mode is the only one not
             * declared final.
             */
            private final int gravity;
            private final int x;
            private final int y;
            private @Mode
            int mode;
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            /**
             * Private, so Builder.build is the only way to obtain a Params.
             */
            private Params(int gravity, int x, int y, @Mode int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            public static class Builder {
                /**
                 * Filled once, when Builder is first initialized, from the system display metrics.
                 * For a 1080 by 2340 display it is Rect(0, 0, 1080, 2340), and it keeps the size
                 * read at that moment.
                 */
                private static final Rect SCREEN_RECT;
                /**
                 * Bottom-end placement applies unless the deprecated setGravity is called.
                 */
                private int gravity = Gravity.BOTTOM | Gravity.END;
                private int x;
                private int y;
                private int mode;
                private Rect activeRegion;

                static {
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    SCREEN_RECT = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }

                @Deprecated
                public Builder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                public Builder setPosition(int x, int y) {
                    // Delegates with MODE_DEFAULT, so a two-argument call always yields mode -1.
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * Each call overwrites x, y and mode together; the last call wins.
                 */
                public Builder setPosition(int x, int y, @Mode int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                /**
                 * Stores the given Rect reference as is; the Params built from it holds that same
                 * object.
                 */
                public Builder setActiveRegion(Rect activeRegion) {
                    this.activeRegion = activeRegion;
                    return this;
                }

                /**
                 * Every builder that calls this shares the single SCREEN_RECT instance.
                 */
                public Builder setFullScreen() {
                    return setActiveRegion(SCREEN_RECT);
                }

                public Params build() {
                    // Precondition: setActiveRegion or setFullScreen must be called before build.
                    // The Java assert only checks this when assertions are enabled; otherwise a
                    // null region passes through into Params.
                    assert activeRegion != null;
                    return new Params(gravity, x, y, mode, activeRegion);
                }

            }
        }
    }

    /**
     * Gson maps the snake_case JSON keys in the SerializedName annotations onto these fields. Keys
     * missing from the JSON leave the Java defaults, 0 or null.
     */
    class AudioRecordConfig {
        /**
         * 默认的授权超时时间
         */
        public static final int DEFAULT_GRANT_TIMEOUT = 180;
        /**
         * Seconds-to-milliseconds factor used by the three timing getters.
         */
        public static final int MILLIS_PER_SECOND = 1000;
        private static final int DEFAULT_PERMISSION_TIMEOUT = 14;
        /**
         * 默认的重试上传次数
         */
        private static final int DEFAULT_RETRY_COUNT = 5;
        /**
         * 默认的自动分段时间
         */
        private static final int DEFAULT_GUARD_TRAVEL_SPLIT = 30;
        public static final int MAX_DURATION = 1800;
        public static final int DEFAULT_PROLONGED_TIME = 600;//一般订单最大时长
        public static final int DEFAULT_SEGMENT_LEN = 5;//一般订单分段时长

        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        /**
         * 长时间录音、录音
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        /**
         * 长时间录音、非录音
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;
        /**
         * 端上麦克风限制
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        /**
         * Must run off the main thread or it throws IllegalStateException, and a null or empty
         * string throws NullPointerException. Malformed JSON is only logged and makes this return
         * null, so callers must null-check the result, for example by falling back to
         * createDefault.
         */
        public static AudioRecordConfig parse(String jsonStr) throws NullPointerException, JsonParseException {
            // myLooper returns null on a thread without a Looper, which never equals the main
            // looper, so such worker threads pass this check.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            // Starts as null so that the catch path below returns null rather than a partly filled
            // object.
            AudioRecordConfig audioRecordConfig = null;
            try {
                audioRecordConfig = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }

            return audioRecordConfig;
        }

        /**
         * Builds a config without JSON; values are in seconds. Traced: getGrantPermisTimeout gives
         * 180 * 1000 = 180000 and getProlongedRecordTime gives 600 * 1000 = 600000.
         * prolonged_duration2 stays 0 and microphone_block stays null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_PERMISSION_TIMEOUT);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
            config.setMaxUploadRetry(DEFAULT_RETRY_COUNT);
            config.setGrantPermisTimeout(DEFAULT_GRANT_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_TIME);
            // Both URLs are null in the default config, so code reading them must handle null.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelSplit) {
            this.mGuardTravelTimeSplit = guardTravelSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        public int getGrantPermisTimeout() {
            // Converts on every read with int math: 14 seconds gives 14000. Stored values above
            // 2147483 seconds overflow the int result.
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        /**
         * Takes seconds. Passing a getter's millisecond result back in would multiply by 1000 a
         * second time.
         */
        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        public int getProlongedRecordTime2() {
            // Same seconds-to-milliseconds rule as getProlongedRecordTime; 0 when the JSON lacks
            // prolonged_duration2.
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            // The string lists eight fields; mProlongedRecordTime2 and mGuardTravelTimeSplit do
            // not appear, and the timing values are printed in stored seconds.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Serializable, so it can be written with standard Java serialization as well as parsed by
         * Gson as part of AudioRecordConfig.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;
            @SerializedName("tts")
            private String mTts;
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            /**
             * Returns the stored array itself, so changes made by a caller to its elements are
             * seen by this block.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the elements, or the text null when no time_arr was
                // given.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * Plain int constants with no behavior, in the same int form that ErrorCallback.onError and
     * Reporter.report take.
     */
    @SuppressWarnings("all")
    interface Result {

        // @formatter:off
        int RESULT_1  = 1;
        int RESULT_2  = 2;
        int RESULT_3  = 3;
        int RESULT_4  = 4;
        int RESULT_5  = 5;
        int RESULT_6  = 6;
        int RESULT_7  = 7;
        int RESULT_8  = 8;
        int RESULT_9  = 9;
        int RESULT_10 = 10;
        int RESULT_11 = 11;
        int RESULT_12 = 12;
        int RESULT_13 = 13;
        int RESULT_14 = 14;
        int RESULT_15 = 15;
        int RESULT_16 = 16;
        int RESULT_17 = 17;
        int RESULT_18 = 18;
        int RESULT_19 = 19;
        int RESULT_20 = 20;
        // @formatter:on

        interface Option {
            /**
             * Options mix int and String types, and several values repeat across constants
             * (OPTION_04 and OPTION_09 are both 1), so a value alone does not tell which constant
             * produced it.
             */
            int OPTION_04 = 1;
            int OPTION_05 = 2;
            int OPTION_06 = 3;
            int OPTION_07 = 4;

            /**
             * 系统应用信息页面授权开关
             */
            String OPTION_03 = "1";
            /**
             * 系统权限弹窗授权按钮
             */
            String OPTION_02 = "6";
            /**
             * 系统权限弹窗拒绝按钮
             */
            String OPTION_01 = "5";
            /**
             * 开始录音
             */
            int OPTION_08 = 0;
            /**
             * 结束录音
             */
            int OPTION_09 = 1;
            /**
             * 应用内补弹窗同意
             */
            int OPTION_10 = 2;
            /**
             * 应用内补弹窗拒绝
             */
            int OPTION_11 = 3;
            /**
             * 去系统设置页
             */
            int OPTION_12 = 4;
            /**
             * 系统询权弹窗同意
             */
            int OPTION_13 = 5;
            /**
             * 系统询权弹窗拒绝
             */
            int OPTION_14 = 6;
            /**
             * 无询权弹窗
             */
            int OPTION_15 = 7;

            /**
             * Many of these strings share text ("1" appears for OPTION_17, OPTION_21 and others),
             * so compare them with equals rather than relying on the constant's name.
             */
            String OPTION_16 = "3";
            String OPTION_17 = "1";
            String OPTION_18 = "3";
            String OPTION_19 = "6";
            String OPTION_20 = "0";
            String OPTION_21 = "1";
            String OPTION_22 = "0";
            String OPTION_23 = "2";
            String OPTION_24 = "2";
            String OPTION_25 = "1";
            String OPTION_26 = "2";
            String OPTION_27 = "4";
            String OPTION_28 = "4";
            String OPTION_29 = "0";
            String OPTION_30 = "1";
            String OPTION_31 = "6";
            String OPTION_32 = "2";
            int OPTION_33 = -1;
            String OPTION_34 = "1";
            String OPTION_35 = "1";
            String OPTION_36 = "3";
            String OPTION_37 = "5";
            String OPTION_38 = "4";
            String OPTION_39 = "4";
            String OPTION_40 = "9";
            String OPTION_41 = "0";
            String OPTION_42 = "1";
            String OPTION_43 = "1";
            String OPTION_44 = "2";
            String OPTION_45 = "8";
            String OPTION_46 = "7";
            String OPTION_47 = "2";
            String OPTION_48 = "3";
            String OPTION_49 = "1";
            String OPTION_50 = "0";
            String OPTION_51 = "4";
            String OPTION_52 = "0";
            String OPTION_53 = "7";
            String OPTION_54 = "2";
            String OPTION_55 = "0";
            String OPTION_56 = "1";
            String OPTION_57 = "10";
            String OPTION_58 = "2";
            int OPTION_59 = 1;
            String OPTION_60 = "3";
            String OPTION_61 = "1";
            String OPTION_62 = "1";
            String OPTION_63 = "3";
            String OPTION_64 = "11";
            String OPTION_65 = "5";

        }
    }
}
