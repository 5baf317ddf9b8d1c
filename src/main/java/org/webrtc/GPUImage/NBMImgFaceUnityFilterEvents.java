package org.webrtc.GPUImage;

public interface NBMImgFaceUnityFilterEvents {

    /** Switches faceunity on or off. */
    public void enableFaceUnity(boolean enable);

    /** Returns the faceunity filter. */
    public NBMImgFaceunitFilter getImgFaceunityFilter();

    /** Sets the faceunity prop data. */
    public void setFaceUnityPropData(byte[] data);

    /**
     * Takes raw bytes, in the same form as setFaceUnityPropData.
     */
    public void setFaceUnityGesterData(byte[] data);

    /**
     * Selects the beauty type by its string name.
     */
    public void setFaceBeautyType(String beautyType);
}
