// Host API stand-in.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping();
    /**
     * A public field set directly, whereas Minecraft's Options keeps the camera type private
     * behind a setter.
     */
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; }
}
