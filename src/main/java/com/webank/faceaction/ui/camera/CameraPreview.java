/*
 * Drives the android.hardware.Camera API for a face check. The camera is opened and configured
 * when the bound surface is created, preview starts when the surface changes, and everything is
 * torn down when the surface is destroyed. With useThread, camera work is posted to a background
 * HandlerThread that surfaceCreated starts; later callbacks report code -30 when its handler is
 * gone. Preview frames reach a FaceCheckProcessor through onPreviewFrame during the detection
 * steps, and one frame is rotated, blurred and handed to the listener once the upload step begins.
 * MediaRecorder records between startRecording and stopRecording, and errors reach the listener
 * through reportError as a code and message in one shared PreviewResult.
 */
package com.webank.faceaction.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.TextView;

import com.webank.faceaction.tools.CameraState;
import com.webank.faceaction.tools.FaceVerifyConfig;
import com.webank.faceaction.tools.FrameRotator;
import com.webank.faceaction.tools.ImageBlur;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.faceaction.ui.component.PreviewFrameLayout;
import com.webank.normal.tools.WLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the SurfaceHolder callback for the bound surface and the per-frame preview callback
 * of the camera it opens. Surface events decide when the camera is opened, previewed and closed,
 * so this object's lifetime follows the surface's.
 */
@SuppressWarnings("deprecation")
public class CameraPreview implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Both public view fields are passed to the frame processor in startPreview. A caller must
     * assign them before the surface changes, or the processor receives whatever they hold at that
     * moment.
     */
    public PreviewFrameLayout previewLayout;
    public TextView textView;

    /**
     * Receives camera readiness, the blurred upload frame and every success or error report; calls
     * arrive on whichever thread runs the camera work.
     */
    public interface PreviewListener {
        void onCameraReady();

        void onBlurredFrame(Bitmap bitmap);

        void onResult(PreviewResult result);
    }

    /**
     * Holds one status report; code 0 means success, and the negative codes used in this class
     * mark the failing stage.
     */
    public class PreviewResult {
        private int code;
        private String message;

        public PreviewResult() {
            code = 0;
            message = null;
        }

        /**
         * Called from surfaceCreated so a new camera session starts from code 0 with no message.
         */
        public void reset() {
            code = 0;
            message = null;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The listener is called without a null check in startPreview and openCamera; only reportError
     * guards it.
     */
    private PreviewListener listener;
    /**
     * A single instance is reused for every report, so a listener that keeps the reference sees it
     * overwritten by the next report.
     */
    private PreviewResult result;

    private Context context;
    /**
     * Set false at the start of openCamera and true only after every configuration step has run.
     */
    private boolean opened;
    /**
     * True only between a successful mediaRecorder.start() and the first stopMediaRecord call;
     * gates both start and stop.
     */
    private boolean recording;
    /**
     * Set by startPreview and cleared by closeCamera; prepareRecorder refuses to run without it.
     */
    private boolean previewing;
    /**
     * Read by onPreviewFrame and surfaceDestroyed; set by startFaceCheck and cleared by
     * stopFaceCheck.
     */
    private boolean faceCheckRunning;
    /**
     * Bound to cameraThread's looper; null whenever that thread is not running, which is what the
     * -30 error paths test.
     */
    private Handler cameraHandler;

    private String videoPath;

    private Camera camera;
    private SurfaceHolder surfaceHolder;

    /**
     * Fixed to the front facing in the constructor and compared against each camera's facing in
     * openCamera.
     */
    private int cameraFacing;
    /**
     * Assigned only in the multi-camera loop of openCamera; with a single camera it keeps its
     * prior value, which is 0 for a new instance. It is also the id passed to CamcorderProfile.
     */
    private int cameraId;

    /**
     * Chosen by configureVideoProfile and used as the landscape dimensions of every NV21 frame
     * handed to the processor and rotators.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Rotation in degrees passed to MediaRecorder.setOrientationHint, computed in openCamera from
     * sensor and display rotation.
     */
    private int hintOrientation;

    private boolean ready;

    /**
     * Created in prepareRecorder and released in the stop and failure paths; it holds the unlocked
     * camera while it exists.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Chosen and resized in configureVideoProfile, then given bitrate, sample rate, codec and
     * format in prepareRecorder.
     */
    private CamcorderProfile profile;

    // threads
    private HandlerThread cameraThread;
    /**
     * Started by startFaceCheck and joined by stopFaceCheck; non-null means a face-check session
     * is active.
     */
    private HandlerThread faceCheckThread;

    /**
     * These idle flags are static, so every instance in the process shares them and the last
     * instance to change one wins.
     */
    private static boolean cameraThreadIdle = true;
    private static boolean mediaIdle = true;

    private static boolean faceCheckIdle = true;

    // use thread or not
    private boolean useThread;
    /**
     * When false, startFaceCheck and stopFaceCheck return at once and onPreviewFrame never
     * forwards frames.
     */
    private boolean faceCheckEnabled;

    // check face if exists
    private FaceCheckProcessor frameProcessor;

    /**
     * Shared with the frame processor; its current step decides what onPreviewFrame does with each
     * frame.
     */
    private FaceVerifyStatus faceVerifyStatus;
    /**
     * Must be set through setMode before stopMediaRecord runs with a recording active, since that
     * method dereferences it.
     */
    private FaceVerifyStatus.Mode mMode;
    /**
     * Makes the upload-step blur run once; nothing in this class resets it.
     */
    private boolean uploadBlurred;

    /**
     * Builds the frame processor at once and wires it to the same verify status, so both sides
     * read one step. Threads are created later, by the surface callbacks.
     */
    public CameraPreview(Context context, PreviewListener listener, boolean useThread, boolean faceCheck, FaceVerifyStatus verifyStatus, FaceVerifyConfig config) {
        this.context = context;
        opened = false;
        recording = false;
        previewing = false;
        this.listener = listener;
        result = new PreviewResult();
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.useThread = useThread;
        cameraThread = null;

        faceCheckEnabled = faceCheck;
        faceCheckThread = null;

        frameProcessor = new FaceCheckProcessor(context, config);
        faceVerifyStatus = verifyStatus;
        frameProcessor.setFaceVerifyStatus(verifyStatus);
    }

    /**
     * Registers this object for surface events; nothing opens the camera until the holder reports
     * surfaceCreated.
     */
    public void bindSurface(SurfaceHolder holder) {
        surfaceHolder = holder;
        surfaceHolder.addCallback(this);
    }

    public void setMode(FaceVerifyStatus.Mode mode) {
        mMode = mode;
    }

    /**
     * Idempotent while a thread exists. Setting faceCheckRunning is what makes onPreviewFrame
     * start forwarding frames.
     */
    public void startFaceCheck() {
        if (!faceCheckEnabled) {
            return;
        }
        if (faceCheckThread == null) {
            WLogger.i("we-camera", "start faceCheck thread");
            faceCheckRunning = true;
            faceCheckIdle = false;
            faceCheckThread = new HandlerThread("facecheck");
            faceCheckThread.start();
        }
    }

    /**
     * Sleeps, quits and joins the thread, so the caller blocks for at least half a second.
     */
    public void stopFaceCheck() {
        if (!faceCheckEnabled) {
            return;
        }
        if (faceCheckThread == null) {
            return;
        }
        WLogger.i("we-camera", "stop faceCheck thread");

        // give pending work time to finish before quitting the thread
        try {
            Thread.sleep(500,0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // quitSafely exists only from API 18; older devices drop pending messages with quit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            faceCheckThread.quitSafely();
        } else {
            faceCheckThread.quit();
        }
        try {
            // If the join is interrupted, the field keeps the old thread; the flags below are
            // still cleared.
            faceCheckThread.join();
            faceCheckThread = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        faceCheckRunning = false;
        faceCheckIdle = true;
        WLogger.i("we-camera", "stop faceCheck thread finish");
    }

    /**
     * Does nothing without useThread and is idempotent; the handler is built on the new looper, so
     * work posted to it runs in order on that thread.
     */
    public void startCameraThread() {
        if (!useThread) {
            return;
        }
        if (cameraThread == null) {
            WLogger.i("we-camera", "start camera thread");
            cameraThreadIdle = false;
            cameraThread = new HandlerThread("CameraBackground");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * Blocks the caller for the sleep plus the join. Anything already posted, such as a
     * closeCamera from surfaceDestroyed, runs before the thread exits.
     */
    public void stopCameraThread() {
        if (!useThread) {
            return;
        }
        if (cameraThread == null) {
            return;
        }
        WLogger.i("we-camera", "stop camera thread");
        // give pending work time to finish before quitting the thread
        try {
            Thread.sleep(500,0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            cameraThread.quitSafely();
        } else {
            cameraThread.quit();
        }
        try {
            cameraThread.join();
            // The handler is cleared with the thread, so later recording or surface calls see null
            // and report -30.
            cameraThread = null;
            cameraHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        cameraThreadIdle = true;
        WLogger.i("we-camera", "stop camera thread finish");
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    /**
     * mediaIdle becomes false once startMediaRecord returns, whether or not recording actually
     * began.
     */
    public void startRecording() {
        WLogger.i("we-camera", "interface start media record : ");
        if (useThread) {
            if (cameraHandler != null) {
                // Posting keeps recorder setup on the same thread that opened the camera,
                // serialized with openCamera and startPreview.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startMediaRecord();
                        mediaIdle = false;
                    }
                });
            } else {
                reportError(-30, "back thread is not running");
            }
        } else {
            startMediaRecord();
            mediaIdle = false;
        }
    }

    /**
     * Mirrors startRecording: the stop runs on the camera thread, and mediaIdle becomes true after
     * stopMediaRecord returns.
     */
    public void stopRecording() {
        WLogger.i("we-camera", "interface stop media record : ");
        if (useThread) {
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopMediaRecord();
                        mediaIdle = true;
                    }
                });
            } else {
                reportError(-30, "back thread is not running");
            }
        } else {
            stopMediaRecord();
            mediaIdle = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        WLogger.i("we-camera", "surfaceCreated");
        // Clears any earlier error so the listener does not see a stale code from a previous
        // session.
        this.result.reset();
        if (useThread) {
            // The thread has to exist before the post below, so it is started here on the first
            // surface creation.
            startCameraThread();
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        openCamera();
                    }
                });
            } else {
                reportError(-30, "back thread is not running");
            }
        } else {
            openCamera();
        }
    }

    /**
     * Posts or runs startPreview. Only the threaded path also calls startFaceCheck, and it does so
     * after preview has begun.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        WLogger.i("we-camera", "surfaceChanged");
        // the surface may already be gone
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        if (useThread) {
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPreview(holder);
                        startFaceCheck();
                    }
                });
            } else {
                reportError(-30, "back thread is not running");
            }
        } else {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        WLogger.i("we-camera", "surfaceDestroyed");
        // Unregisters first so no further callbacks from this holder reach a camera that is being
        // closed.
        holder.removeCallback(this);
        if (useThread) {
            if (cameraHandler != null) {
                // closeCamera is only posted here. stopCameraThread then runs on this thread, and
                // its sleep, quitSafely and join let the posted work, a pending startFaceCheck
                // included, finish first, so faceCheckRunning is read after it.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeCamera();
                    }
                });
                // Runs on the calling thread, so surfaceDestroyed returns only after the camera
                // thread has finished closeCamera and exited.
                stopCameraThread();
                if (faceCheckRunning) {
                    stopFaceCheck();
                }
            } else {
                reportError(-30, "back thread is not running");
            }
        } else {
            // Without useThread, face check is never started, so only the camera needs closing.
            closeCamera();
        }
    }

    /**
     * A no-op while already recording. On start failure, the isCheckVideo flag decides between
     * reporting -21 with the camera relocked and silently reconnecting the camera.
     */
    public void startMediaRecord() {
        WLogger.i("we-camera", "startMediaRecord start");
        // Reports -2 but does not return; prepareRecorder then returns false because previewing is
        // false, so no recorder is started.
        if (!previewing) {
            reportError(-2, "start record,but camera is not previewing");
        }
        if (recording) {
            WLogger.i("we-camera", "waring is already in recode state");
        } else {
            // Leaves the camera unlocked and owned by mediaRecorder only when prepare succeeded;
            // every false return has already relocked it or never unlocked it.
            if (prepareRecorder()) {
                try {
                    mediaRecorder.start();
                    recording = true;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    WLogger.d("we-camera", "start media record failed: " + e.toString());
                    mediaRecorder.release();
                    mediaRecorder = null;
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        // The recorder was released, so the camera is relocked before the error is
                        // reported, giving this process control of it again.
                        camera.lock();
                        reportError(-21, "start media record failed: " + e.toString());
                    } else {
                        WLogger.d("we-camera", "ignore start record failed,reconnect camera");
                        // Reconnecting also restarts preview on the same surface and callback, so
                        // face checking continues without a recording.
                        reconnectCamera();
                    }
                }
            }
            WLogger.i("we-camera", "startMediaRecord end");
        }
    }

    /**
     * Returns at once unless recording. The mode picks between relocking the camera in place and
     * reconnecting it fully.
     */
    public void stopMediaRecord() {
        WLogger.i("we-camera", "stop media record : " + recording);
        if (!recording) {
            return;
        }

        // In non-MIDDLE modes, a stop failure releases the recorder, relocks the camera and
        // reports -20, with no reconnect.
        if (!mMode.equals(FaceVerifyStatus.Mode.MIDDLE)) {//如果是easy模式或advance模式
            WLogger.i("we-camera", "Easy or Advanced mode stops Record!");
            if (mediaRecorder != null) {
                try {
                    // Cleared before stop() so a throwing stop still leaves the flag false and a
                    // second call returns early.
                    recording = false;
                    mediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.i("we-camera", "stop media recode failed: " + e.toString());
                    mediaRecorder.release();
                    mediaRecorder = null;
                    if (camera != null) {
                        camera.lock();
                    }
                    reportError(-20, "stop media recode failed: " + e.toString());
                    return;
                }
            }

            // Reset before release so the recorder drops its configuration and lets go of the
            // camera.
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            // Takes the camera back from MediaRecorder after prepareRecorder's unlock, so later
            // Camera calls in this process are allowed.
            if (camera != null) {
                camera.lock();
            }

        }
        else {//如果是middle模式
            // MIDDLE mode does stop, reset and release in one try; on failure it reports -20 and
            // returns only when isCheckVideo is set, and otherwise falls through to the reconnect.
            WLogger.i("we-camera", "Middle mode stops Record!");
            if (mediaRecorder != null) {
                try {
                    recording = false;
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.i("we-camera", "stop media recode failed: " + e.toString());
                    mediaRecorder.release();
                    mediaRecorder = null;
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        reportError(-20, "stop media recode failed: " + e.toString());
                        return;
                    }
                }
            }
            WLogger.i("we-camera", "midMode reconnect camera");
            // Reached after a clean stop, or after a failed stop when video checking is off; the
            // camera is reacquired and preview restarted instead of only relocked.
            reconnectCamera();
        }
    }


    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Delegates to the frame processor, whose state this class never interprets.
     */
    public String getProcessorState() {
        return frameProcessor.getState();
    }

    /**
     * Picks among sizes with exactly the target aspect ratio, within 0.001, the one whose height
     * is closest to the short side. For a 1280x720 target (ratio 1.7778), 1920x1080 has dy 360 and
     * 1280x720 has dy 0, so 1280x720 wins. The strict less-than keeps the first of equally close
     * sizes.
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> supportedPreviewSizes, int previewWidth, int previewHeight) {
        if (supportedPreviewSizes == null) {
            return null;
        }
        Camera.Size bestSize = null;

        // Normalizing to long over short makes a 720x1280 request match the same landscape ratio
        // as 1280x720.
        final int longSide = Math.max(previewWidth, previewHeight);
        final int shortSide = Math.min(previewWidth, previewHeight);
        final double targetRatio = (double) longSide / (double) shortSide;

        double minDx = Double.MAX_VALUE;
        double minDy = Double.MAX_VALUE;

        WLogger.d("we-camera", "sizes size=" + supportedPreviewSizes.size());
        for (Camera.Size size : supportedPreviewSizes) {
            double supportRatio = (double) size.width / (double) size.height;
            // The ratio is computed as width over height of the supported size, so only sizes
            // listed in landscape can match the normalized target.
            if (Math.abs(supportRatio - targetRatio) > 0.001) {
                continue;
            }

            if (Math.abs(size.height - shortSide) < minDy) {
                minDy = Math.abs(size.height - shortSide);
                bestSize = size;
            }
        }

        // Falls back to closest height alone when no ratio matches. A 640x480 target against
        // {1280x720, 1920x1080} gives dy 240 and 600, so 1280x720 is chosen. Null comes back only
        // for an empty list.
        if (bestSize == null) {
            WLogger.i("we-camera", "No preview size match the aspect ratio");
            for (Camera.Size size : supportedPreviewSizes) {
                if (Math.abs(size.height - shortSide) < minDx) {
                    minDx = Math.abs(size.height - shortSide);
                    bestSize = size;
                }
            }
        }

        return bestSize;
    }

    // Make a video file to save the video
    public static String getVideoFilePath(Context context) {
        File mediaDir = new File(context.getFilesDir().getPath()
                + File.separator + "openaccount");
        if (!mediaDir.exists() && !mediaDir.mkdirs()) {
            WLogger.i("we-camera", "failed to createAdapter media dir!");
            return null;
        }
        String timeStamp = System.currentTimeMillis() + "";
        String mediaFile = "VID_" + timeStamp + ".mp4";
        String mVideoPath = mediaDir.getPath() + File.separator + mediaFile;
        WLogger.d("we-camera", "test video path=" + mVideoPath);
        return mVideoPath;
    }

    /**
     * Works in the Camera API's fps×1000 units. It first looks for a fixed range exactly at the
     * target: with target 30000 and ranges [15000,30000] and [30000,30000], it sets 30000-30000
     * and returns 30000. Otherwise it clamps the target into the current range and snaps it to the
     * listed legacy frame rates.
     */
    public static int chooseFrameRate(Camera.Parameters parameters, int targetFrameRate) {
        List<int[]> fpsRangeList = parameters.getSupportedPreviewFpsRange();
        for (int[] range : fpsRangeList) {
            WLogger.i("we-camera", "entry: " + range[0] + " - " + range[1]);
            if (range[0] == range[1] && range[0] == targetFrameRate) {
                parameters.setPreviewFpsRange(range[0], range[1]);
                WLogger.i("we-camera", "use preview fps range: " + range[0] + " " + range[1]);
                return range[0];
            }
        }

        int currentFps[] = new int[2];
        parameters.getPreviewFpsRange(currentFps);

        // A fixed current range overrides the target. Otherwise the target is clamped: current
        // [7500,24000] turns 30000 into 24000.
        if (currentFps[0] == currentFps[1]) {
            targetFrameRate = currentFps[0];
        } else {
            if (targetFrameRate > currentFps[1])
                targetFrameRate = currentFps[1];
            if (targetFrameRate < currentFps[0])
                targetFrameRate = currentFps[0];
        }

        // This raw key holds a comma-separated list of whole fps values, so the target is divided
        // by 1000 when compared.
        String frameRates = parameters.get("preview-frame-rate-values");
        // Wrapping both sides in commas makes the lookup match whole entries only, so a target of
        // 3 fps cannot match "30".
        if (!TextUtils.isEmpty(frameRates) && !("," + frameRates + ",").contains("," + targetFrameRate / 1000 + ",")) {
            String rates[] = frameRates.split(",");
            // Takes the first listed rate, in list order, that is above the target. With list
            // "15,30" and target 24000, 24 is not listed, so 30 fps is set and 30000 returned.
            for (String rate : rates) {
                int listedRate = Integer.parseInt(rate) * 1000;
                if (targetFrameRate < listedRate) {
                    parameters.setPreviewFrameRate(listedRate / 1000);
                    return listedRate; // use this!
                }
            }
            // When no listed rate is higher, the target is capped at the last listed value, not at
            // the largest.
            if (rates.length > 0) {
                int last = Integer.parseInt(rates[rates.length - 1]) * 1000;
                if (targetFrameRate > last) {
                    targetFrameRate = last;
                }
            }
        }
        // Integer division drops any fraction: 29970 becomes 29 fps.
        parameters.setPreviewFrameRate(targetFrameRate / 1000);

        return targetFrameRate;
    }

    /**
     * Picks the first available of 480P, 720P or the high-quality profile, derives previewWidth
     * and previewHeight from it, and then makes the profile's video size one the camera lists. The
     * preview size set in openCamera comes from here.
     */
    private void configureVideoProfile(Camera.Parameters parameters) {
        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
            WLogger.d("TAG", "480P mCamcorderProfile:" + profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
            WLogger.d("TAG", "720P mCamcorderProfile:" + profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        } else {
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            WLogger.d("TAG", "High mCamcorderProfile:" + profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        }

        if (parameters.getSupportedVideoSizes() != null) {
            for (Camera.Size cameraSize : parameters.getSupportedVideoSizes()) {
                WLogger.i("we-camera", "video size : " + cameraSize.width + " " + cameraSize.height);
            }
        }
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size cameraSize : parameters.getSupportedPreviewSizes()) {
                WLogger.i("we-camera", "preview size : " + cameraSize.width + " " + cameraSize.height);
            }
        }
        // Without a profile, the else branch below falls back to 640x480 and leaves profile null,
        // which later makes prepareRecorder refuse to record.
        if (profile != null) {
            Camera.Size previewSize;

            // set preview size
            List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // With no separate video-size list, the preview size doubles as the recording size, so
            // the profile's frame size is overwritten with the chosen preview size.
            if (parameters.getSupportedVideoSizes() == null) {
                previewWidth = profile.videoFrameWidth;
                previewHeight = profile.videoFrameHeight;
                WLogger.i("we-camera", "preview size from profile is : " + previewWidth + " " + previewHeight);

                previewSize = chooseBestPreviewSize(mSupportedPreviewSizes, profile.videoFrameWidth, profile.videoFrameHeight);
                if (previewSize != null) {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                } else {
                    WLogger.i("we-camera", "do not find proper preview size, use default");
                    previewWidth = 640;
                    previewHeight = 480;
                }
                // reset camcorder profile video size
                profile.videoFrameWidth = previewWidth;
                profile.videoFrameHeight = previewHeight;
            } else {
                // When the camera lists video sizes separately, preview candidates are limited to
                // those no larger in pixel count than the driver's preferred preview size for
                // video. With a preferred 1920x1080 (2073600 pixels), a 2560x1440 entry is
                // dropped.
                Camera.Size profilePrefferedPreviewSize = parameters.getPreferredPreviewSizeForVideo();
                int product = profilePrefferedPreviewSize.width * profilePrefferedPreviewSize.height;
                WLogger.d("we-camera", "preferred.width=" + profilePrefferedPreviewSize.width + ";preferred.height=" + profilePrefferedPreviewSize.height + "; product=" + product);

                //保存到list中删除掉视频长宽乘积大于预览的上摄像头长宽乘积
                if (mSupportedPreviewSizes != null) {
                    WLogger.d("we-camera", "before sizes size=" + mSupportedPreviewSizes.size());
                    // Removes entries through the iterator, modifying the list obtained above
                    // during the walk without a ConcurrentModificationException.
                    Iterator<Camera.Size> iterator = mSupportedPreviewSizes.iterator();
                    while (iterator.hasNext()) {
                        Camera.Size size = iterator.next();
                        WLogger.i("we-camera", "size: " + size.width + "<>" + size.height);
                        if (size.width * size.height > product) {
                            iterator.remove();
                            WLogger.d("we-camera", "> true,removed");
                        }
                    }
                }
                // Called on the list even though it may be null; this line runs after the
                // null-guarded block.
                WLogger.d("we-camera", "after sizes size=" + mSupportedPreviewSizes.size());

                // The profile's frame size is the target, and only the filtered sizes compete.
                previewSize = chooseBestPreviewSize(mSupportedPreviewSizes, profile.videoFrameWidth, profile.videoFrameHeight);
                if (previewSize != null) {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                } else {
                    WLogger.i("we-camera", "do not find proper preview size, use default");
                    previewWidth = 640;
                    previewHeight = 480;
                }
                WLogger.d("we-camera", "build.model=" + Build.MODEL);
                //针对下列机型进行适配
                if (Build.MODEL.equals("GT-I9508")) {
                    WLogger.d("we-camera", "GT-I9508 need to reform preview size");
                    previewWidth = 1280;
                    previewHeight = 720;
                } else if (Build.MODEL.equals("Coolpad 5263S")) {
                    WLogger.d("we-camera", "Coolpad 5263S need to reform preview size");
                    previewWidth = 640;
                    previewHeight = 480;
                }
            }

            WLogger.i("we-camera", "select preview size is : " + previewWidth + " " + previewHeight);

            // set video size
            boolean contain = false;
            List<Camera.Size> mSupportedVideoSizes = parameters.getSupportedVideoSizes();
            if (mSupportedVideoSizes != null) {

                for (int i = 0; i < mSupportedVideoSizes.size(); i++) {
                    Camera.Size mSize = mSupportedVideoSizes.get(i);
                    if (mSize.width == profile.videoFrameWidth && mSize.height == profile.videoFrameHeight) {
                        contain = true;
                    }
                }

                // fall back to 640x480 when the video size is not supported
                if (contain == false) {
                    profile.videoFrameWidth = 640;
                    profile.videoFrameHeight = 480;
                }
            }
            WLogger.d("we-camera", "select video size mCamcorderProfile:" + profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        } else {
            WLogger.e("we-camera", "CamcorderProfile is null!");

            // The 640x480 default is overridden for one model, matched by Build.MODEL, as in the
            // branch above.
            WLogger.i("we-camera", "do not find proper preview size, use default");
            previewWidth = 640;
            previewHeight = 480;
            // 针对下列机型进行适配
            if (Build.MODEL.equals("GT-I9508")) {
                WLogger.d("we-camera", "GT-I9508 need to reform preview size");
                previewWidth = 1280;
                previewHeight = 720;
            }
        }
    }

    /**
     * Static, so it reports the last recording state any instance set, not only this one's.
     */
    public static boolean isMediaIdle() {
        return mediaIdle;
    }


    /**
     * Does nothing unless a camera is open and not yet previewing, so repeated surfaceChanged
     * calls do not restart preview. The processor is started before startPreview so it is ready
     * when the first frame arrives. Success is reported to the listener as code 0.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            if (camera != null && !previewing) {
                // set preview callback for each frame
                camera.setPreviewDisplay(holder);
                // Registering this object makes the camera call onPreviewFrame for every preview
                // frame, on the event thread of the thread that opened the camera.
                camera.setPreviewCallback(this);
                startFrameProcessor();
                camera.startPreview();
                previewing = true;
                WLogger.i("we-camera", "start preview, is previewing");
                // Hands over the two public view fields as they are at this moment.
                frameProcessor.setViews(previewLayout,textView);

                // 更新回调信息
                result.setCode(0);
                result.setMessage("success");
                listener.onResult(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Preview failures are reported as -2 and leave previewing false, so a later
            // surfaceChanged can retry.
            reportError(-2, "IOException in camera preview: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reportError(-2, "RunException in camera preview: " + e.getMessage());
        }
    }

    /**
     * Swaps width and height because callers pass frames rotated by 90 or 270 degrees. A 640x480
     * preview becomes a 480-wide, 640-tall image.
     */
    private Bitmap yuvToBitmap(byte[] yuvData) {
        return yuvToBitmap(yuvData, getPreviewHeight(), getPreviewWidth());
    }

    /**
     * Decodes NV21 by compressing the whole frame to JPEG at quality 90 and decoding the bytes
     * back. The result is null when BitmapFactory cannot decode them.
     */
    private Bitmap yuvToBitmap(byte[] yuvData, int width, int height) {
        Bitmap bmp = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();
        Rect rect = new Rect(0, 0, width, height);
        YuvImage yuvImage = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);
        yuvImage.compressToJpeg(rect, 90, baos);
        bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
        try {
            baos.reset();
            baos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bmp;
    }

    /**
     * Chooses rotation and mirroring from the shared CameraState tag, then blurs the bitmap and
     * passes it to onBlurredFrame. Any tag other than the four handled sends nothing to the
     * listener.
     */
    private void showLastPicture(byte[] data) {
        WLogger.d("we-camera", "showLastPic");
        switch ( CameraState.getInstance().getTag()) {
            case 5: // rotate clockwise 90, mirrored
                WLogger.d("we-camera", "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
                Bitmap bitmapDe = yuvToBitmap(FrameRotator.rotate90(data, previewWidth, previewHeight));
                if (bitmapDe != null) {
                    Matrix matrixDe = new Matrix();
                    // A horizontal scale of -1 mirrors the bitmap, and createBitmap applies that
                    // matrix to a new bitmap of the same size.
                    matrixDe.postScale(-1, 1);
                    bitmapDe = Bitmap.createBitmap(bitmapDe, 0, 0, bitmapDe.getWidth(), bitmapDe.getHeight(), matrixDe, true);
                    Bitmap mBlurBitmapDe = ImageBlur.blur(context, bitmapDe);
                    if (mBlurBitmapDe != null) {
                        listener.onBlurredFrame(mBlurBitmapDe);
                    }else{
                        WLogger.e("we-camera", "showLastPic blur is null");
                    }
                } else {
                    WLogger.e("we-camera", "onPreviewFrame bitmap is null");
                }
                break;
            case 7: // rotate clockwise 270, mirrored
                WLogger.d("we-camera", "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                Bitmap bitmap270 = yuvToBitmap(FrameRotator.rotate270(data, previewWidth, previewHeight));
                if (bitmap270 != null) {
                    Matrix matrix270 = new Matrix();
                    matrix270.postScale(-1, 1);
                    bitmap270 = Bitmap.createBitmap(bitmap270, 0, 0, bitmap270.getWidth(), bitmap270.getHeight(), matrix270, true);
                    Bitmap mBlurBitmap270 = ImageBlur.blur(context, bitmap270);
                    if (mBlurBitmap270 != null) {
                        listener.onBlurredFrame(mBlurBitmap270);
                    }else{
                        WLogger.e("we-camera", "showLastPic blur is null");
                    }
                } else {
                    WLogger.e("we-camera", "onPreviewFrame bitmap is null");
                }
                break;
            case 6: // rotate clockwise 90
                WLogger.d("we-camera", "showLastPic ROTATE_CLOCKWISE_90");
                Bitmap bitmap90 = yuvToBitmap(FrameRotator.rotate90(data, previewWidth, previewHeight));
                if (bitmap90 != null) {
                    Bitmap mBlurBitmap90 = ImageBlur.blur(context, bitmap90);
                    if (mBlurBitmap90 != null) {
                        listener.onBlurredFrame(mBlurBitmap90);
                    }else{
                        WLogger.e("we-camera", "showLastPic blur is null");
                    }
                } else {
                    WLogger.e("we-camera", "onPreviewFrame bitmap is null");
                }
                break;
            case 1: // no rotation
                WLogger.d("we-camera", "showLastPic ROTATE_CLOCKWISE_0");
                // The unrotated case uses the preview's own width and height rather than the
                // swapped overload.
                Bitmap bitmap0 = yuvToBitmap(data, getPreviewWidth(), getPreviewHeight());
                if (bitmap0 != null) {
                    Bitmap mBlurBitmap0 = ImageBlur.blur(context, bitmap0);
                    if (mBlurBitmap0 != null) {
                        listener.onBlurredFrame(mBlurBitmap0);
                    }else{
                        WLogger.e("we-camera", "showLastPic blur is null");
                    }
                } else {
                    WLogger.e("we-camera", "onPreviewFrame bitmap is null");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a camera, sets focus mode, display orientation, preview size and frame rate, and
     * re-reads parameters after each setParameters. It fills the shared CameraState and finally
     * calls onCameraReady. It returns false after reporting code -1 when no camera can be opened
     * or its parameters cannot be read; later setParameters failures are only logged.
     */
    private boolean openCamera() {
        WLogger.i("we-camera", "start open camera");
        opened = false;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            int camerasNumber = Camera.getNumberOfCameras();
            if (camerasNumber < 1) {
                reportError(-1, "no camera device found");
                return false;
            }
            // A single camera is opened as id 0 whatever its facing.
            if (1 == camerasNumber) {
                camera = Camera.open(0);
            } else {
                // With several cameras, the first one whose facing matches cameraFacing is opened;
                // if none matches, the loop leaves camera unset and the null check below reports
                // it.
                for (int i = 0; i < camerasNumber; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == cameraFacing) {
                        cameraId = i;
                        camera = Camera.open(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(-1, "Open Camera error: " + e.toString());
            return false;
        }
        if (camera == null) {
            reportError(-1, "do not find front camera");
            return false;
        }
        WLogger.i("we-camera", "camera id: " + cameraId);

        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.getParameters failed!!: " + e.getLocalizedMessage());
            // The camera is released before returning so it is not held open after a failed
            // configuration.
            camera.release();
            camera = null;
            reportError(-1, "cant get camera parameters!");
            return false;
        }
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        for (int i = 0; i < supportedFocusModes.size(); i++) {
            WLogger.i("we-camera", "suporrtedFocusModes " + i + " :" + supportedFocusModes.get(i));
        }

        //检测是否支持自动对焦
        boolean canAuthFocus = false;
        if (supportedFocusModes != null && supportedFocusModes.size() == 1 && supportedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_FIXED) >= 0) {
            WLogger.i("we-camera", "focus mode has only one mode : fixed");
            canAuthFocus = true;
        }

        // When the vendor-package check passes, auto focus is forced without consulting the
        // supported list. Otherwise continuous-video focus is preferred, then auto, and the mode
        // is left unchanged when neither is listed.
        if (isGioneePhone()) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            WLogger.i("we-camera", "Gionee Phone set camera focus mode auto");
        } else {
            if (supportedFocusModes != null && supportedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) >= 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                WLogger.i("we-camera", "set camera focus mode continuous video");
            } else if (supportedFocusModes != null && supportedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_AUTO) >= 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                WLogger.i("we-camera", "set camera focus mode auto");
            }
            WLogger.i("we-camera", "NOT set camera focus mode");
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
        }

        // Re-reading gives later steps the values the driver accepted; if this read fails, the
        // earlier object is reused.
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "mCamera.getParameters failed!" + e.getLocalizedMessage());
        }

        // Determine the display orientation
        Camera.getCameraInfo(cameraId, cameraInfo);
        int uiDegrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        switch (mDisplay.getRotation()) {
            case Surface.ROTATION_0:
                uiDegrees = 0;
                break;
            case Surface.ROTATION_90:
                uiDegrees = 90;
                break;
            case Surface.ROTATION_180:
                uiDegrees = 180;
                break;
            case Surface.ROTATION_270:
                uiDegrees = 270;
                break;
            default:
                uiDegrees = 0;
                break;
        }
        // For a front camera, the hint is (sensor + display) mod 360, and the display rotation is
        // its inverse to undo the mirrored preview. Sensor 270 with display 0 gives hint 270 and
        // display rotation 90. A back camera uses (sensor - display + 360) mod 360 for both, so
        // sensor 90 with display 0 gives 90.
        int displayOrietation = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrietation = (cameraInfo.orientation + uiDegrees) % 360;
            hintOrientation = displayOrietation;
            displayOrietation = (360 - displayOrietation) % 360;
            WLogger.i("we-camera", "debug camera orientation is " + cameraInfo.orientation + " ui degrees is " + uiDegrees);
        } else {
            hintOrientation = (cameraInfo.orientation - uiDegrees + 360) % 360;
            displayOrietation = hintOrientation;
            WLogger.i("we-camera", "debug camera orientation is " + cameraInfo.orientation + " ui degrees is " + uiDegrees);
        }

        // One vendor model, matched by Build.MODEL, uses the front-camera formula whatever the
        // camera's facing.
        if (isGioneePhone()) {
            if (Build.MODEL.equals("M5")) {
                displayOrietation = (cameraInfo.orientation + uiDegrees) % 360;
                hintOrientation = displayOrietation;
                displayOrietation = (360 - displayOrietation) % 360;

            }
        }
        // display orientation
        try {
            camera.setDisplayOrientation(displayOrietation);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e("we-camera", "mCamera.setDisplayOrientation failed:" + e.getMessage());
        }

        WLogger.i("we-camera", "videoOrietation is" + displayOrietation);
        WLogger.i("we-camera", "hintOrietation is" + hintOrientation);

        // state 1: camera opened
        CameraState.getInstance().setState(1);
        CameraState.getInstance().setFacing(cameraInfo.facing);
        CameraState.getInstance().setOrientation(cameraInfo.orientation);
        WLogger.d("we-camera", "cameraOpened ,tag=" + CameraState.getInstance().getTag());

        // Must run before setPreviewSize, because it is what sets previewWidth and previewHeight,
        // and it needs cameraId for the profile lookup.
        configureVideoProfile(parameters);
        parameters.setPreviewSize(previewWidth, previewHeight);
        // The processor gets the same size as the camera, so it can interpret each NV21 buffer's
        // layout.
        frameProcessor.setPreviewSize(previewWidth, previewHeight);

        // set preview size and make any resize, rotate or
        // reformatting changes here
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
        }

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "mCamera.getParameters failed!" + e.getLocalizedMessage());
        }

        // set preview fps to 30 unless the device is in the list below
        if (!canAuthFocus && !Build.MODEL.equals("SM-G9008V")&&!Build.MODEL.equals("SM-N9106W")&& !Build.MODEL.equals("vivo Y67A")&& !Build.MODEL.equals("M2017")&& !Build.MODEL.equals("SM-G9006V")&& !Build.MODEL.equals("SM-G9006W")&& !Build.MODEL.equals("SM-G9009W")&& !Build.MODEL.equals("SM-G9008W")&& !Build.MODEL.equals("HTC D10w")&& !Build.MODEL.equals("LG-K430")) {
            int frameRateChossed = chooseFrameRate(parameters, 30 * 1000);
            WLogger.i("we-camera", "choose camera fps is : " + frameRateChossed);
        } else {
            WLogger.d("we-camera", "The Phone Model is " + Build.MODEL);
            for (int[] entry : parameters.getSupportedPreviewFpsRange()) {
                WLogger.i("we-camera", "entry: " + entry[0] + " - " + entry[1]);
            }
            int[] limit = new int[2];
            parameters.getPreviewFpsRange(limit);
            WLogger.d("we-camera", "parameters getPreviewFpsRange=" + limit[0] + "-" + limit[1]);
            if (limit[0] == limit[1]) {
                List<int[]> list = parameters.getSupportedPreviewFpsRange();
                for (int[] oldentry : list) {
                    if (oldentry[0] != oldentry[1]) {
                        parameters.setPreviewFpsRange(oldentry[0], oldentry[1]);
                        WLogger.d("we-camera", "new choose range is " + oldentry[0] + "-" + oldentry[1]);
                        break;
                    }
                }
            }
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.preview fps failed!!: " + e.getLocalizedMessage());
        }

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "mCamera.getParameters failed!" + e.getLocalizedMessage());
        }
        int[] pfps = new int[2];
        parameters.getPreviewFpsRange(pfps);
        // Read back only for logging, to show what the driver actually applied.
        int pfr = parameters.getPreviewFrameRate();
        WLogger.d("we-camera","after set parameters getPreviewFpsRange=" + pfps[0] +"-"+pfps[1]+" ;" +
                "after set parameter fps=" + pfr);

        Camera.Size previewSize = parameters.getPreviewSize();
        WLogger.i("we-camera", "camera preview size is " + previewSize.width + " " + previewSize.height);

        // Set just before the listener is told, so onCameraReady fires only on a fully configured
        // camera.
        opened = true;
        listener.onCameraReady();
        return opened;
    }

    /**
     * Stops any recording first so MediaRecorder gives up the camera. Preview and the frame
     * callback are then cleared before release, so no frame reaches onPreviewFrame from a released
     * camera. The finally block nulls the field even if release throws.
     */
    private void closeCamera() {
        WLogger.i("we-camera", "closeCamera start");
        if (camera != null) {
            if (recording) {
                stopMediaRecord();
            }

            try {
                if (previewing) {
                    previewing = false;
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    frameProcessor.stop();
                    WLogger.i("we-camera", "stop preview, not previewing");
                }
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.i("we-camera", "Error setting camera preview: " + e.toString());
            }
            try {
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.i("we-camera", "Error setting camera preview: " + e.toString());
            } finally {
                camera = null;
            }
        }
        WLogger.i("we-camera", "closeCamera end");
    }

    /**
     * Reacquires the camera after MediaRecorder used it, then restarts preview with the stored
     * holder and this callback. The previewing flag is left unchanged, and failures are reported
     * as -60.
     */
    private void reconnectCamera() {
        if (camera != null) {
            try {
                camera.reconnect();
                camera.stopPreview();
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(this);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.d("we-camera", "reconnect camera failed:" + e.toString());
                reportError(-60, "reconnect camera failed:" + e.toString());
            }
        }
    }

    /**
     * Needs an active preview and a profile; otherwise it returns false without touching the
     * camera. It sets 800 × 1024 = 819200 bit/s video and 16000 Hz audio. The MediaRecorder calls
     * follow the required order: camera, sources, profile, output file, preview surface, then
     * prepare.
     */
    private boolean prepareRecorder() {
        if (previewing && profile != null) {
            profile.videoBitRate = 800 * 1024;
            profile.audioSampleRate = 16000;
            WLogger.i("we-camera", "recorder video size: " + profile.videoFrameWidth + " x " + profile.videoFrameHeight);
            try {
                mediaRecorder = new MediaRecorder();
                // The camera must be unlocked before MediaRecorder can take it over in setCamera.
                camera.unlock();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setOrientationHint(hintOrientation);
                // Sources are set before setProfile, because setProfile applies the output format
                // and encoders, which the platform accepts only after sources are chosen.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                profile.videoCodec = MediaRecorder.VideoEncoder.H264;
                profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                mediaRecorder.setProfile(profile);

                // Step 4: Set output file
                videoPath = getVideoFilePath(context);
                // Without a path, only the video-check mode aborts here; otherwise setup continues
                // with a null path.
                if (videoPath == null) {
                    WLogger.d("we-camera", "get video file path failed");
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        mediaRecorder.release();
                        mediaRecorder = null;
                        camera.lock();
                        reportError(-10, "get video file path failed");
                        return false;
                    }
                }
                WLogger.i("we-camera", "Video Path: " + videoPath);
                mediaRecorder.setOutputFile(videoPath);

                // Step 5: Set the preview output
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

                // Step 6: Prepare configured MediaRecorder
                mediaRecorder.prepare();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.i("we-camera", "Exception preparing MediaRecorder: " + e.getMessage());
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                camera.lock();
                if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                    reportError(-20, "Exception preparing MediaRecorder: " + e.getMessage());
                    return false;
                }
                WLogger.d("we-camera", "ignore Exception preparing MediaRecorder,reconnect camera");
                reconnectCamera();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The shared result object is overwritten and handed to the listener if one is set; the
     * message is always logged.
     */
    public void reportError(int code, String info) {
        result.setCode(code);
        result.setMessage(info);
        WLogger.e("we-camera", info);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public boolean isGioneePhone() {
        // if com.gionee.account apk exists, then the phone is Gionee
        Intent intent = new Intent();
        intent.setClassName("com.gionee.account", "com.gionee.account.activity.LoginActivity");
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Public, but in this class it is called only from startPreview, before the camera starts
     * delivering frames.
     */
    public void startFrameProcessor() {
        frameProcessor.start();
    }

    /**
     * Does nothing until startFaceCheck has run. During the preview, find-face and active-detect
     * steps, each frame goes to the processor with the configured preview size.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cameras) {
        if (faceCheckRunning) {
            if (faceVerifyStatus.getCurrentStep() != null) {
                if (faceVerifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.PREVIEW) || faceVerifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINDFACE) || faceVerifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ACTIVEDETECT)) {
                    frameProcessor.processFrame(data, previewWidth, previewHeight);
                } else if (faceVerifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.UPLOAD) && !uploadBlurred) {
                    // Blurring runs only from API 17; below that it is skipped but still marked
                    // done, so it is never retried.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        showLastPicture(data);
                    } else {
                        WLogger.e("we-camera", "android version is below 17! CANT BLUR!");
                    }
                    uploadBlurred=true;
                }
            } else {
                WLogger.e("we-camera", "faceVerifyStatus.getmCurrentStep()=null");
            }
        }
    }
}
