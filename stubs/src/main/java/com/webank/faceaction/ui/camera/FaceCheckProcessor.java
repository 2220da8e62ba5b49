// Stand-in for the WeBank face SDK's FaceCheckProcessor, which CameraPreview feeds with preview frames: it keeps
// its running state and counts the frames it is given (no face detection here).
package com.webank.faceaction.ui.camera;

import android.content.Context;
import android.widget.TextView;

import com.webank.faceaction.tools.FaceVerifyConfig;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.faceaction.ui.component.PreviewFrameLayout;
import com.webank.normal.tools.WLogger;

class FaceCheckProcessor {

    private final Context context;
    private final FaceVerifyConfig config;
    private FaceVerifyStatus faceVerifyStatus;
    private PreviewFrameLayout previewLayout;
    private TextView textView;
    private int previewWidth;
    private int previewHeight;
    private volatile String state = "idle";
    private int frames;

    FaceCheckProcessor(Context context, FaceVerifyConfig config) {
        this.context = context;
        this.config = config;
    }

    void setFaceVerifyStatus(FaceVerifyStatus status) {
        faceVerifyStatus = status;
    }

    void setViews(PreviewFrameLayout layout, TextView text) {
        previewLayout = layout;
        textView = text;
    }

    void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    void start() {
        frames = 0;
        state = "running";
    }

    void stop() {
        state = "stopped";
        WLogger.i("we-facecheck", "processed frames: " + frames);
    }

    String getState() {
        return state;
    }

    void processFrame(byte[] data, int width, int height) {
        if ("running".equals(state) && data != null && data.length >= width * height) {
            frames++;
        }
    }
}
