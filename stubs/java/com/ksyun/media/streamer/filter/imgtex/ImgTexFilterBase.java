// Stand-in for the KSY live streaming SDK's ImgTexFilterBase (a texture filter stage).
package com.ksyun.media.streamer.filter.imgtex;

public abstract class ImgTexFilterBase extends ImgFilterBase {
}
