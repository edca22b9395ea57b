/*
 * Drives the four bridges through one lifecycle the way the host's native code would. Each bridge
 * is created, the three avatar bridges are started on one shared GL context, and face detection is
 * enabled. Two fresh frames then pass through detect and render calls, a few FU property and item
 * calls run, and everything is stopped or released. Each answer is printed, not checked, so a
 * failure shows only as a status other than OK or a false render flag in the output.
 */
package io.agora.meta.example;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.FUDetectInfo;
import io.agora.meta.base.FaceDetectInfo;
import io.agora.meta.wrapper.CocosAvatarPostprocessImpl;
import io.agora.meta.wrapper.CocosAvatarPreprocessImpl;
import io.agora.meta.wrapper.FUAvatarPreprocessImpl;
import io.agora.meta.wrapper.FaceDetectionImpl;

/**
 * Plays the host video SDK's native code, which can't run here: it creates the bridges, drives two
 * frames through them and stops them, printing each call's answer.
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        // One GL context is shared by all three avatar starts, so they work against the same
        // handle.
        EglBase14.Context context = new EglBase14.Context();
        FaceDetectionImpl faceDetection = FaceDetectionImpl.create(FaceDetectionImpl.AI_BENBEN);
        CocosAvatarPreprocessImpl cocosPre = CocosAvatarPreprocessImpl.create();
        FUAvatarPreprocessImpl fuPre = FUAvatarPreprocessImpl.create();
        CocosAvatarPostprocessImpl cocosPost = CocosAvatarPostprocessImpl.create();

        System.out.println("cocos pre start: " + cocosPre.start(context));
        System.out.println("fu pre start: " + fuPre.start(context, true, false, false));
        System.out.println("cocos post start: " + cocosPost.start("user", context));
        // Detection is switched on before any frame, because FaceDetectionImplTest expects
        // detectFrame to answer ERROR while it is disabled.
        faceDetection.enableFaceDetection(true);

        for (int i = 0; i < 2; i++) {
            VideoFrame frame = new VideoFrame();
            // Each frame gets a fresh info object, so no detection result carries over from one
            // frame to the next. Within a frame, the same faceInfo goes from the detector to both
            // Cocos bridges.
            FaceDetectInfo faceInfo = new FaceDetectInfo();
            FUDetectInfo fuInfo = new FUDetectInfo();
            System.out.println("frame " + i + " face detect: " + faceDetection.detectFrame(frame, faceInfo));
            System.out.println("frame " + i + " cocos pre detect: " + cocosPre.detectFrame(frame, faceInfo));
            // The returned frame has nothing printable, so only whether one came back is shown.
            System.out.println("frame " + i + " cocos pre render: " + (cocosPre.renderFrame(frame, faceInfo) != null));
            System.out.println("frame " + i + " fu pre detect: " + fuPre.detectFrame(frame, fuInfo));
            System.out.println("frame " + i + " fu pre render: " + (fuPre.renderFrame(frame, fuInfo) != null));
            // Postprocessing takes no input frame, only the detection info filled for this frame.
            System.out.println("frame " + i + " cocos post render: " + (cocosPost.renderFrame(faceInfo) != null));
        }

        // Property and item calls come before the stops, because the tests expect them to answer
        // ERROR once a bridge is stopped.
        System.out.println("fu set scale: " + fuPre.setPropertyf("scale", 0.5f));
        System.out.println("fu get scale: " + fuPre.getPropertyf("scale"));
        System.out.println("fu enable item: " + fuPre.enableAvatarItem(1, "hat.bundle"));

        System.out.println("cocos pre stop: " + cocosPre.stop());
        System.out.println("fu pre stop: " + fuPre.stop());
        System.out.println("cocos post stop: " + cocosPost.stop());
        // Release comes last; FaceDetectionImplTest expects a second release to answer ERROR, so
        // it is called only once here.
        System.out.println("face detection release: " + faceDetection.release());
    }
}
