/*
 * Turns one audio frame into a loudness level and hands it to a listener. updateAudioFrameData
 * reads the frame's samples as 16-bit values on an RxJava computation thread and takes their mean
 * square in decibels. It then delivers the truncated level on the Android main thread to the
 * P2PHandlerFragmentEvents given through setP2PHandlerFragmentEvents, so that setter must run
 * before frames arrive. The lifecycle callbacks do nothing.
 */
package com.lansalix.video.video;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.ShortBuffer;

import org.webrtc.AudioDataPipe;

public class HandlerFragmentPresentImp implements HandlerFragmentPresent  {
    private P2PHandlerFragmentEvents events;
    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void updateAudioFrameData(final AudioDataPipe.AudioFrame audioFrame){
        Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> e) throws Exception {
                // Samples are read as signed 16-bit shorts by absolute index, so the buffer
                // position is not moved.
                ShortBuffer sb = audioFrame.data.asShortBuffer();
                int size = sb.capacity();
                // An empty frame reports level 0 straight away and skips copyAudioDataDone.
                if(size==0){
                    e.onNext(0.0f);
                }else{
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < size; i++) {
                        // Each square is at most 32768 squared, which still fits in an int, and
                        // the running sum is kept in a long.
                        v += sb.get(i) * sb.get(i);
                    }
                    // 平方和除以数据总长度，得到音量大小。
                    double mean = v / (double) size;
                    // Example: every sample 100 gives mean 10000 and volume 40 dB. All-zero
                    // samples give log10(0), negative infinity, so nothing is emitted below.
                    double volume = 10 * Math.log10(mean);
                    AudioDataPipe.copyAudioDataDone(audioFrame);

                    if(volume>0){
                        e.onNext((float)volume);
                    }
                }

            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float s) throws Exception {
                        // intValue truncates, so a volume of 40.7 becomes level 40.
                        events.setSepctrumLevel(s.intValue());
                    }
                });


    }

    @Override
    public void setP2PHandlerFragmentEvents(P2PHandlerFragmentEvents events) {
        this.events = events;
    }

    public interface P2PHandlerFragmentEvents {

        public void setSepctrumLevel(int level);
    }

}
