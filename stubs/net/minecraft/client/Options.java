// Stand-in for Minecraft's Options: the player's game settings.
package net.minecraft.client;

public class Options {
    public CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType */
    public CameraType m_92176_() {
        return this.cameraType;
    }
}
