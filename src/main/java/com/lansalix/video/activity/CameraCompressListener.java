/*
 * Receives Luban image-compression callbacks for start, success and error; all three handlers are
 * empty, so no compression event triggers any action.
 */
package com.lansalix.video.activity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class CameraCompressListener implements OnCompressListener {
    @Override
    public void onStart() {
        // 压缩开始前调用，可以在方法内启动 loading UI
    }

    @Override
    public void onSuccess(File file) {
        // 压缩成功后调用，返回压缩后的图片文件
    }

    @Override
    public void onError(Throwable e) {
        // 当压缩过程出现问题时调用
    }
}
