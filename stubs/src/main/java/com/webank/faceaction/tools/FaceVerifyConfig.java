// Stand-in for the WeBank face SDK's FaceVerifyConfig: the settings handed to the frame processor
// (CameraPreview only passes it on).
package com.webank.faceaction.tools;

public class FaceVerifyConfig {
}
