/*
 * Checks that the Cocos preprocess bridge answers property and item calls only between start and
 * stop, and that stop can be repeated.
 */
package io.agora.meta.wrapper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class CocosAvatarPreprocessImplTest {
    /**
     * Both codes are read once from the stub enum, giving OK as 0 and ERROR as 1.
     */
    private static final int OK = AvatarStatus.OK.getNumber();
    private static final int ERROR = AvatarStatus.ERROR.getNumber();

    @Test
    public void handlerAnswersBetweenStartAndStop() throws Exception {
        CocosAvatarPreprocessImpl impl = CocosAvatarPreprocessImpl.create();
        // Before start, item and property calls are expected to answer ERROR.
        assertEquals(ERROR, impl.enableAvatarItem(1, "goal"));
        assertEquals(ERROR, impl.setPropertyf("scale", 1f));

        assertEquals(0, impl.start(new EglBase14.Context()));
        assertEquals(0, impl.detectFrame(new VideoFrame(), new FaceDetectInfo()));
        // A null vector is refused even while the bridge runs.
        assertEquals(ERROR, impl.setPropertyfv("pos", null));

        assertEquals(OK, impl.stop());
        assertEquals(OK, impl.stop());
        // After the stops, property calls fail again just as before start.
        assertEquals(ERROR, impl.setPropertyd("scale", 1.0));
    }
}
