package io.agora.meta.wrapper;

import java.util.HashMap;
import java.util.Map;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FUDetectInfo;

/**
 * Stand-in for the FU avatar engine, tracker and renderer, which can't be had here. It keeps the
 * enabled items and the properties, and hands frames back as they came.
 */
public class FUAvatarWrapper {
    private final Map<Integer, String> mItems = new HashMap<>();
    private final Map<String, Object> mProperties = new HashMap<>();

    public int init(EglBase14.Context context, boolean isARMode, boolean enableTracking) {
        return AvatarStatus.OK.getNumber();
    }

    public void release() {
        mItems.clear();
        mProperties.clear();
    }

    public int enableAvatarItem(int type, String assetName) {
        mItems.put(type, assetName);
        return AvatarStatus.OK.getNumber();
    }

    public int disableAvatarItem(int type) {
        if (!mItems.containsKey(type)) {
            return AvatarStatus.ERROR.getNumber();
        }
        mItems.remove(type);
        return AvatarStatus.OK.getNumber();
    }

    public int detectFrame(VideoFrame videoFrame, FUDetectInfo detectInfo) {
        return AvatarStatus.OK.getNumber();
    }

    public VideoFrame renderFrame(VideoFrame videoFrame, FUDetectInfo detectInfo) {
        return videoFrame;
    }

    public int setProperty(String name, Object value) {
        mProperties.put(name, value);
        return AvatarStatus.OK.getNumber();
    }

    public double getPropertyd(String name) {
        Object value = mProperties.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public double[] getPropertydv(String name) {
        Object value = mProperties.get(name);
        return value instanceof double[] ? (double[]) value : null;
    }

    public float[] getPropertyfv(String name) {
        double[] value = getPropertydv(name);
        if (value == null) {
            return null;
        }
        float[] narrowed = new float[value.length];
        for (int j = 0; j < value.length; j++) {
            narrowed[j] = (float) value[j];
        }
        return narrowed;
    }

    public String getPropertyString(String name) {
        Object value = mProperties.get(name);
        return value instanceof String ? (String) value : "";
    }

    public byte[] getPropertyByteArray(String name) {
        Object value = mProperties.get(name);
        return value instanceof byte[] ? (byte[]) value : null;
    }
}
