/*
 * Connects native pre-processing calls to a single FUAvatarWrapper that this class creates
 * directly, without reflection. start builds the wrapper on first use and calls init. Per-frame
 * detectFrame and renderFrame share one FUDetectInfo. The typed set and get methods forward
 * property names and values to the wrapper's setProperty and getter overloads, and stop releases
 * the wrapper. Every method first checks for a missing wrapper, so calls before start or after
 * stop return ERROR, null, "" or the untouched input frame instead of failing.
 */
package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.CalledByNative;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FUDetectInfo;

public class FUAvatarPreprocessImpl {
    private static final String TAG = FUAvatarPreprocessImpl.class.getSimpleName();

    /**
     * Created lazily by start and nulled by stop. A non-null value means start has run and stop
     * has not.
     */
    private FUAvatarWrapper mWrapper;

    @CalledByNative
    public static FUAvatarPreprocessImpl create() {
        return new FUAvatarPreprocessImpl();
    }

    @CalledByNative
    public int start(EglBase14.Context context, boolean enableFaceDetection, boolean enableBodyDetection, boolean isARMode) {
        // A wrapper that already exists is reused, so calling start twice runs init again on the
        // same wrapper.
        if (mWrapper == null) {
            mWrapper = new FUAvatarWrapper();
        }
        // The wrapper's init receives the EGL context and the AR-mode flag, and its status becomes
        // start's return value.
        return mWrapper.init(context, isARMode, true);
    }

    @CalledByNative
    public int stop() {
        if(mWrapper != null) {
            mWrapper.release();
            mWrapper = null;
        }
        return AvatarStatus.OK.getNumber();
    }

    @CalledByNative
    public int enableAvatarItem(int type, String assetName) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // The type and asset name are both forwarded, and the wrapper's status is returned.
        return mWrapper.enableAvatarItem(type, assetName);
    }

    @CalledByNative
    public int disableAvatarItem(int type, String assetName) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // Only the item type reaches the wrapper, so disabling targets the item by type alone.
        return mWrapper.disableAvatarItem(type);
    }

    @CalledByNative
    public int detectFrame(VideoFrame videoFrame, FUDetectInfo detectInfo) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // The wrapper writes its results into detectInfo, which renderFrame later receives for the
        // same frame.
        return mWrapper.detectFrame(videoFrame, detectInfo);
    }

    @CalledByNative
    public VideoFrame renderFrame(VideoFrame videoFrame, FUDetectInfo detectInfo) {
        if(mWrapper == null) {
            // Without a wrapper the original frame goes back out, so video keeps flowing with no
            // avatar applied.
            return videoFrame;
        }
        return mWrapper.renderFrame(videoFrame, detectInfo);
    }

    @CalledByNative
    public int setPropertyf(String name, float value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // The float overload of the wrapper's setProperty handles single float values.
        return mWrapper.setProperty(name, value);
    }

    @CalledByNative
    public int setPropertyfv(String name, float[] value) {
        // A null array or a missing wrapper both give ERROR before any conversion is attempted.
        if(value == null || mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // Each float is widened to double, which is exact, because the wrapper's setProperty takes
        // a double array. For example, {0.5f, 1f} becomes {0.5, 1.0}.
        double[] valueTrans = new double[value.length];
        for(int j = 0; j < value.length; j++) {
            valueTrans[j] = value[j];
        }
        return mWrapper.setProperty(name, valueTrans);
    }

    @CalledByNative
    public int setPropertyIntv(String name, int[] value) {
        if(value == null || mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        // Each int becomes a double, which is exact because every int fits in a double's 53-bit
        // mantissa. For example, {3, -7} becomes {3.0, -7.0}.
        double[] valueTrans = new double[value.length];
        for(int j = 0; j < value.length; j++) {
            valueTrans[j] = value[j];
        }
        return mWrapper.setProperty(name, valueTrans);
    }

    @CalledByNative
    public int setPropertyd(String name, double value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.setProperty(name, value);
    }

    @CalledByNative
    public int setPropertydv(String name, double[] value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.setProperty(name, value);
    }


    @CalledByNative
    public int setPropertyString(String name, String value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.setProperty(name, value);
    }


    @CalledByNative
    public int setPropertyLong(String name, long value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.setProperty(name, value);
    }


    @CalledByNative
    public int setPropertyByteArray(String name, byte[] value) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.setProperty(name, value);
    }


    @CalledByNative
    public double getPropertyd(String name) {
        if(mWrapper == null) {
            // The ERROR code is widened to double, so it comes back as a number of the same type
            // as a real property value.
            return AvatarStatus.ERROR.getNumber();
        }

        return mWrapper.getPropertyd(name);
    }


    @CalledByNative
    public double getPropertyf(String name) {
        if(mWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        // The float getter reads through getPropertyd and returns a double, the same as
        // getPropertyd.
        return mWrapper.getPropertyd(name);
    }


    @CalledByNative
    public double[] getPropertydv(String name) {
        if(mWrapper == null) {
            return null;
        }

        // The wrapper supplies the double array, and without a wrapper the result is null.
        return mWrapper.getPropertydv(name);
    }


    @CalledByNative
    public float[] getPropertyfv(String name) {
        if(mWrapper == null) {
            return null;
        }

        return mWrapper.getPropertyfv(name);
    }


    @CalledByNative
    public String getPropertyString(String name) {
        if(mWrapper == null) {
            return "";
        }

        // With no wrapper this returns an empty string, not null.
        return mWrapper.getPropertyString(name);
    }


    @CalledByNative
    public byte[] getPropertyByteArray(String name) {
        if(mWrapper == null) {
            return null;
        }

        return mWrapper.getPropertyByteArray(name);
    }


}
