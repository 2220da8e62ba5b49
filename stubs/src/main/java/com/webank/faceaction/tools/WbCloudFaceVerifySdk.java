// Stand-in for the WeBank cloud face-verification SDK (an outside service, not reachable here): login checks the
// input it is given, and a face check reports the outcome set by setVerifyPassed (a test's own call), "not passed"
// until then.
package com.webank.faceaction.tools;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.webank.faceaction.ui.FaceVerifyStatus;

import java.io.Serializable;

public final class WbCloudFaceVerifySdk {

    private static final String TAG = "WbCloudFaceVerifySdk";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private static volatile boolean verifyPassed;

    private InputData inputData;
    private boolean checkVideo;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Sets the outcome of the face checks that follow. */
    public static void setVerifyPassed(boolean passed) {
        verifyPassed = passed;
    }

    public boolean isCheckVideo() {
        return checkVideo;
    }

    /** Takes the "inputData" and "videoCheck" of the bundle; login fails without the order's face id and sign. */
    public void initSdk(Context context, Bundle bundle, FaceVerifyLoginListener listener) {
        inputData = bundle == null ? null : (InputData) bundle.getSerializable("inputData");
        checkVideo = bundle != null && bundle.getBoolean("videoCheck", false);
        if (inputData == null || isEmpty(inputData.faceId) || isEmpty(inputData.orderNo) || isEmpty(inputData.sign)) {
            Log.i(TAG, "login failed: input data incomplete");
            listener.onLoginFailed("-10000", "传入参数有误");
            return;
        }
        Log.i(TAG, "login " + inputData.orderNo);
        listener.onLoginSuccess();
    }

    /** Reports the face check: 0 when passed, otherwise 10000 with the failure message. */
    public void startFaceVerifyActivity(Context context, FaceVerifyResultListener listener) {
        String sign = inputData == null ? null : inputData.sign;
        if (verifyPassed) {
            listener.onFinish(0, null, "0", "刷脸成功", sign, null);
        } else {
            listener.onFinish(10000, "刷脸失败", null, "刷脸验证未通过", sign, null);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface FaceVerifyResultListener {
        void onFinish(int errorCode, String errorMsg, String faceCode, String faceMsg, String sign, Bundle resultBundle);
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String clientIp;
        public final String gps;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String clientIp, String gps, String appId, String version,
                         String nonce, String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }
}
