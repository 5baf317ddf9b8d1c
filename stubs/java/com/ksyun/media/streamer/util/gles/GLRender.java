// Stand-in for the KSY live streaming SDK's GLRender (its GL thread and context; none is made here).
package com.ksyun.media.streamer.util.gles;

public class GLRender {
}
