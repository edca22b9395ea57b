package io.agora.meta.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class CocosAvatarPostprocessImplTest {
    @Test
    public void rendersFromDetectionDataAndRestarts() {
        CocosAvatarPostprocessImpl impl = CocosAvatarPostprocessImpl.create();
        EglBase14.Context context = new EglBase14.Context();
        assertEquals(0, impl.start("user", context));
        assertNotNull(impl.renderFrame(new FaceDetectInfo()));

        assertEquals(0, impl.start("user", context));
        assertEquals(AvatarStatus.OK.getNumber(), impl.stop());
    }
}
