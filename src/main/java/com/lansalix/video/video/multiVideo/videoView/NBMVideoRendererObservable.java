/*
 * Abstract subject that keeps a list of NBMVideoRendererObserver views and pushes NBMVideoState
 * changes to them. Three hooks tell the subclass when an observer's renderer is attached, detached
 * or given a new state. The public methods are synchronized on the instance. changeFalge gates
 * notifyObserver, which reaches observers only while the flag is true.
 */
package com.lansalix.video.video.multiVideo.videoView;

import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.ArrayList;

import org.webrtc.VideoRenderer;

public abstract class NBMVideoRendererObservable {


    /**
     * Insertion order is notification order; addObserver keeps duplicates out.
     */
    private ArrayList<NBMVideoRendererObserver> observers = new ArrayList<>();
    private boolean changeFalge = false;


    public synchronized void addObserver(NBMVideoRendererObserver observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
                // The hook runs only for a new observer, so adding the same view twice attaches
                // its renderer once.
                onVideoObserverAdded(observer.getVideoRenderer());
            }
        }
    }

    public void setChangeFalge(boolean changeFalge) {
        this.changeFalge = changeFalge;
    }

    public synchronized void notifyObserver(NBMVideoView.NBMVideoState state) {
        // Does nothing unless changeFalge was set true through setChangeFalge, and unlike
        // changedNotifyObserver it never calls onObserverChanged.
        if (changeFalge) {
            for (NBMVideoRendererObserver observer : observers) {
                observer.updateVideoViewState(state);
            }
        }
    }

    public synchronized void changedNotifyObserver(NBMVideoView.NBMVideoState state) {
        // Delivers regardless of the flag and resets it to false afterwards, so a flag set earlier
        // with setChangeFalge is cleared by this call.
        changeFalge = true;
        for (NBMVideoRendererObserver observer : observers) {
            observer.updateVideoViewState(state);
            onObserverChanged(observer.getVideoRenderer(), state);
        }
        changeFalge = false;
    }

    public synchronized void removeObserver(NBMVideoRendererObserver observer) {
        NBMLogCat.debug("NBMVideoRendererObservable.removeObserver: [observer]- " + observer);
        if (observers.contains(observer)) {
            // As with adding, the hook fires only when the observer was actually in the list.
            observers.remove(observer);
            onVideoObserverRemoved(observer.getVideoRenderer());
        }
    }

    public synchronized void clearObserver() {
        // Drops observers without calling onVideoObserverRemoved, so the subclass is not told to
        // detach their renderers.
        observers.clear();
    }

    public abstract void onVideoObserverAdded(VideoRenderer.Callbacks videoCallback);
    public abstract void onVideoObserverRemoved(VideoRenderer.Callbacks videoCallback);
    public abstract void onObserverChanged(VideoRenderer.Callbacks videoCallback, NBMVideoView.NBMVideoState state);

}
