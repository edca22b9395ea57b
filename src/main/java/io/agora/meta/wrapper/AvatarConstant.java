package io.agora.meta.wrapper;

/**
 * Static constants for the Agora Meta wrapper's authentication values.
 */
public class AvatarConstant {
    // TODO: fill in authentication information here.
    public static final String SDKKEY = "YOUR_SDK_KEY";
    /**
     * Final placeholders; replace both before building to authenticate.
     */
    public static final String APPID = "YOUR_APP_ID";
}
