/*
 * Rotation and flip choices for frames. GPUImageCamera maps its angle only to NoRotation,
 * RotateRight, Rotate180 and RotateLeft.
 */
package com.valrador.gpuimage;

public enum GPUImageRotationMode {
    kGPUImageNoRotation,
    kGPUImageRotateLeft,
    kGPUImageRotateRight,
    kGPUImageFlipVertical,
    kGPUImageFlipHorizonal,
    kGPUImageRotateRightFlipVertical,
    kGPUImageRotateRightFlipHorizontal,
    kGPUImageRotate180
}
