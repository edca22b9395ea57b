/*
 * Connects native post-processing calls to an IAvatarHandler. Native code calls create, then
 * start, then renderFrame once per frame, then stop. start looks up the handler class by its fixed
 * name, creates an instance by reflection and runs init on the given EGL context. The only
 * per-instance state is the handler field. Both start and stop release any existing handler first,
 * so a second start replaces the old handler instead of keeping two alive.
 */
package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.CalledByNative;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class CocosAvatarPostprocessImpl {
    private static final String TAG = CocosAvatarPostprocessImpl.class.getSimpleName();

    private IAvatarHandler mAvatarWrapper;

    /**
     * This is static, so all instances share it. RegisterImplement and start both write to the
     * same slot.
     */
    private static Class mImpAvatarHandler;

    static public void RegisterImplement(Class cls) {
        mImpAvatarHandler  = cls;
    }

    @CalledByNative
    public static CocosAvatarPostprocessImpl create() {
        return new CocosAvatarPostprocessImpl();
    }

    @CalledByNative
    public int start(String usrId, EglBase14.Context context) {
        // An earlier start that was never stopped gets its handler released here before the new
        // one is built.
        if (mAvatarWrapper != null) {
            mAvatarWrapper.release();
            mAvatarWrapper = null;
        }

        try {
            mImpAvatarHandler = Class.forName("io.agora.meta.wrapper.CocosAvatarWrapper");
        } catch (ClassNotFoundException exp) {
            exp.printStackTrace();
        }

        // This can only be null when the class lookup failed and nothing was stored earlier. The
        // -1 tells native code that start failed.
        if (mImpAvatarHandler == null) {
            return -1;
        }

        try { mAvatarWrapper = (IAvatarHandler) mImpAvatarHandler.newInstance(); } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // The handler's init result goes straight back to native code as start's status.
        return mAvatarWrapper.init("goal", context);
    }

    @CalledByNative
    public int stop() {
        if (mAvatarWrapper != null) {
            mAvatarWrapper.release();
            mAvatarWrapper = null;
        }
        // This reports OK even when no handler was running, so a repeated stop is harmless.
        return AvatarStatus.OK.getNumber();
    }

    @CalledByNative
    public int enableAvatarItem(int type, String assetName) {
        return 0;
    }

    @CalledByNative
    public int disableAvatarItem(int type, String assetName) {
        return 0;
    }

    @CalledByNative
    public VideoFrame renderFrame(FaceDetectInfo detectInfo) {
       // Before start or after stop there is no handler to render, so native code gets null.
       if (mAvatarWrapper == null) {
           return null;
       }
       // No source frame is passed in, so the handler works only from the detection info.
       return mAvatarWrapper.renderFrame(null, detectInfo);
    }

}
