// Stand-in for the WeBank face SDK's FaceVerifyStatus: the verification mode and the step a face check is at.
package com.webank.faceaction.ui;

public class FaceVerifyStatus {

    public enum Mode {
        MIDDLE
    }

    public enum VerifyStep {
        PREVIEW, FINDFACE, ACTIVEDETECT, UPLOAD
    }

    private VerifyStep currentStep = VerifyStep.PREVIEW;

    public VerifyStep getCurrentStep() {
        return currentStep;
    }
}
