/*
 * Defines what face detectors implement: create with an Android context, per-frame detection into
 * a FaceDetectInfo, an enable switch, and release.
 */
package io.agora.meta.wrapper;

import android.content.Context;

import io.agora.base.VideoFrame;
import io.agora.meta.base.FaceDetectInfo;

public interface IFaceDetectBase {
   int create(Context context);
   int release();
   int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo);
   void enableDetection(boolean enableFaceDetection);
 }
