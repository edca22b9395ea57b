/*
 * Checks that the FU preprocess bridge stores properties and avatar items only between start and
 * stop. Values set in one numeric form are expected to read back in another.
 */
package io.agora.meta.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;

public class FUAvatarPreprocessImplTest {
    private static final int OK = AvatarStatus.OK.getNumber();
    private static final int ERROR = AvatarStatus.ERROR.getNumber();

    @Test
    public void propertiesAndItemsLiveBetweenStartAndStop() {
        FUAvatarPreprocessImpl impl = FUAvatarPreprocessImpl.create();
        VideoFrame frame = new VideoFrame();
        assertEquals(ERROR, impl.setPropertyf("scale", 1f));
        // Before start, render is expected to hand back the very frame it was given, even with
        // null info.
        assertSame(frame, impl.renderFrame(frame, null));

        assertEquals(OK, impl.start(new EglBase14.Context(), true, false, false));
        assertEquals(OK, impl.setPropertyfv("pos", new float[] {1.5f, 2f}));
        // The floats 1.5 and 2 are exact in double, so a delta of 0 works both ways.
        assertArrayEquals(new double[] {1.5, 2.0}, impl.getPropertydv("pos"), 0);
        assertArrayEquals(new float[] {1.5f, 2f}, impl.getPropertyfv("pos"), 0);
        assertEquals(OK, impl.setPropertyIntv("size", new int[] {1, 2}));
        // An int vector {1, 2} is expected to read back as the doubles {1.0, 2.0}.
        assertArrayEquals(new double[] {1.0, 2.0}, impl.getPropertydv("size"), 0);
        assertEquals(OK, impl.setPropertyf("scale", 0.25f));
        assertEquals(0.25, impl.getPropertyf("scale"), 0);
        assertEquals(OK, impl.setPropertyLong("count", 7L));
        // A long property reads back through the double getter, so 7L gives 7.0.
        assertEquals(7.0, impl.getPropertyd("count"), 0);
        assertEquals(ERROR, impl.setPropertyfv("pos", null));

        assertEquals(OK, impl.enableAvatarItem(3, "hat.bundle"));
        assertEquals(OK, impl.disableAvatarItem(3, "hat.bundle"));
        // A second disable of the same item answers ERROR, because the item is no longer enabled.
        assertEquals(ERROR, impl.disableAvatarItem(3, "hat.bundle"));

        assertEquals(OK, impl.stop());
        assertEquals(ERROR, impl.setPropertyd("scale", 1.0));
    }
}
