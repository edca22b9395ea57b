/*
 * Checks that face detection works only while enabled and before release, and that release itself
 * can succeed only once.
 */
package io.agora.meta.wrapper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.agora.base.VideoFrame;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class FaceDetectionImplTest {
    @Test
    public void detectsOnlyWhenEnabledAndUntilReleased() {
        FaceDetectionImpl impl = FaceDetectionImpl.create(FaceDetectionImpl.AI_BENBEN);
        VideoFrame frame = new VideoFrame();
        FaceDetectInfo info = new FaceDetectInfo();
        // A fresh detector is created but not yet enabled, so detection is expected to answer
        // ERROR.
        assertEquals(AvatarStatus.ERROR.getNumber(), impl.detectFrame(frame, info));

        impl.enableFaceDetection(true);
        assertEquals(AvatarStatus.OK.getNumber(), impl.detectFrame(frame, info));

        assertEquals(AvatarStatus.OK.getNumber(), impl.release());
        // The second release answers ERROR, not OK.
        assertEquals(AvatarStatus.ERROR.getNumber(), impl.release());
        // After release, detection answers NOT_INITED, which tells a released detector apart from
        // a disabled one.
        assertEquals(AvatarStatus.NOT_INITED.getNumber(), impl.detectFrame(frame, info));
    }
}
