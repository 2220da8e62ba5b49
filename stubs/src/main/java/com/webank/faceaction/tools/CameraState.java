// Stand-in for the WeBank face SDK's CameraState: what CameraPreview records of the opened camera, and the tag
// that tells how a preview frame must be turned upright (1: as is, 6: 90 clockwise, 5 / 7: 90 / 270 clockwise
// and mirrored, as CameraPreview.showLastPicture reads it; 3, 8, 2, 4 for the other cases).
package com.webank.faceaction.tools;

import android.hardware.Camera;

public final class CameraState {

    private static final CameraState INSTANCE = new CameraState();

    private int state;
    private int facing;
    private int orientation;

    private CameraState() {
    }

    public static CameraState getInstance() {
        return INSTANCE;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized void setFacing(int facing) {
        this.facing = facing;
    }

    public synchronized void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** The front camera's frames are mirrored, so its tags add a flip to the sensor's rotation. */
    public synchronized int getTag() {
        boolean front = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        switch (orientation) {
            case 90:
                return front ? 5 : 6;
            case 180:
                return front ? 4 : 3;
            case 270:
                return front ? 7 : 8;
            default:
                return front ? 2 : 1;
        }
    }
}
