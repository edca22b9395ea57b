/*
 * Checks the Cocos postprocess bridge across repeated starts and stops, including a stop before
 * any start, and checks that render yields a frame only while started.
 */
package io.agora.meta.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class CocosAvatarPostprocessImplTest {
    @Test
    public void rendersFromDetectionDataAndRestarts() {
        CocosAvatarPostprocessImpl impl = CocosAvatarPostprocessImpl.create();
        EglBase14.Context context = new EglBase14.Context();
        // Start is compared with a plain 0, which equals OK's number in the stub enum, while stop
        // is compared with AvatarStatus.OK itself.
        assertEquals(0, impl.start("user", context));
        assertNotNull(impl.renderFrame(new FaceDetectInfo()));

        // A second start without a stop in between is expected to succeed, not fail.
        assertEquals(0, impl.start("user", context));
        assertEquals(AvatarStatus.OK.getNumber(), impl.stop());
    }

    @Test
    public void stopsWithoutHandlerAndRendersNothingAfterStop() {
        CocosAvatarPostprocessImpl impl = CocosAvatarPostprocessImpl.create();
        // A stop before any start must still answer OK, and rendering then gives null instead of a
        // frame.
        assertEquals(AvatarStatus.OK.getNumber(), impl.stop());
        assertNull(impl.renderFrame(new FaceDetectInfo()));

        assertEquals(0, impl.start("user", new EglBase14.Context()));
        assertEquals(AvatarStatus.OK.getNumber(), impl.stop());
        // A repeated stop stays OK, so stopping is expected to be idempotent.
        assertEquals(AvatarStatus.OK.getNumber(), impl.stop());
        assertNull(impl.renderFrame(new FaceDetectInfo()));
    }
}
