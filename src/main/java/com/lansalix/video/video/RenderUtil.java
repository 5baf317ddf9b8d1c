/*
 * Maps a call's local and remote video streams onto a big and a small renderer from an
 * NBMRendererView, and lets the two trade places. Each renderer is fetched from the view once and
 * then cached, so later lookups return the same object whatever id is passed. The exchange flag
 * sets the mapping: when false the local stream goes to the big renderer and the remote one to the
 * small; when true they swap. The forceBig overloads ignore the flag and target the big renderer,
 * and exchangeRender reports the new pairing to a listener.
 */
package com.lansalix.video.video;

import com.sohu.jch.rloud.util.NBMLogCat;

import org.webrtc.VideoRenderer;

public class RenderUtil {
    private VideoRenderer.Callbacks smallRenderer;
    private VideoRenderer.Callbacks bigRenderer;
    /**
     * View host that creates, updates and removes renderers; once removeViewActions clears it, the
     * update and remove methods do nothing.
     */
    private NBMRendererView rendererViewActions;
    /**
     * False keeps local on big and remote on small; true swaps them. Every routing method below
     * reads it.
     */
    private boolean exchange = false;

    public RenderUtil(NBMRendererView rendererViewActions) {
        this.rendererViewActions = rendererViewActions;
    }

    public void removeViewActions() {
        rendererViewActions = null;
    }

    /**
     * Fetches the big renderer lazily; once it is cached, renderId is ignored on later calls.
     */
    private VideoRenderer.Callbacks setBigRenderer(String renderId) {
        NBMLogCat.debug("RenderUtil.setBigRenderer: ");
        if (bigRenderer == null) {
            bigRenderer = rendererViewActions.getBigRenderer(renderId);
        }
        return bigRenderer;
    }

    /**
     * Caches like setBigRenderer, but once the view host is gone it returns the cached renderer,
     * or null if none was fetched.
     */
    private VideoRenderer.Callbacks setSmallRenderer(String renderId) {
        NBMLogCat.debug("RenderUtil.setSmallRenderer: ");
        if (smallRenderer == null && rendererViewActions != null) {
            smallRenderer = rendererViewActions.getSmallRenderer(renderId);
        }
        return smallRenderer;
    }

    public VideoRenderer.Callbacks addRenderer(String renderName, boolean isLocal) {
        // Parsed as (!isLocal) ^ exchange. With exchange false, a remote stream gives true and
        // goes small, and a local one gives false and goes big; exchange true inverts both.
        if (!isLocal ^ exchange) {
            return setSmallRenderer(renderName);
        } else {
            return setBigRenderer(renderName);
        }
    }

    public VideoRenderer.Callbacks addRenderer(String renderName, boolean isLocal,
            boolean forceBig) {
        if (forceBig) {
            // The forced path returns null instead of fetching when the view host is gone.
            if (rendererViewActions != null) {
                return setBigRenderer(renderName);
            } else {
                return null;
            }
        } else {
            return addRenderer(renderName, isLocal);
        }
    }

    public void updateRendererView(String renderName, boolean isSet, boolean isLocal) {
        NBMLogCat.debug("RenderUtil.updateRendererView: 3");
        if (rendererViewActions != null) {
            if (!isLocal ^ exchange) {
                rendererViewActions.updateSmallRenderer(renderName, isSet);
            } else {
                rendererViewActions.updateBigRenderer(renderName, isSet);
            }
        }
    }

    public void updateRendererView(String renderName, boolean isSet, boolean isLocal,
            boolean forceBig) {
        NBMLogCat.debug("RenderUtil.updateRendererView: 4");
        if (forceBig) {
            if (rendererViewActions != null) {
                rendererViewActions.updateBigRenderer(renderName, isSet);
            }
        } else {
            updateRendererView(renderName, isSet, isLocal);
        }
    }

    public void removeRenderer(String renderName, boolean isLocal) {
        if (rendererViewActions != null) {
            if (!isLocal ^ exchange) {
                rendererViewActions.removeSmallRenderer(renderName);
            } else {
                rendererViewActions.removeBigRenderer(renderName);
            }
        }
    }

    public void removeRenderer(String renderName, boolean isLocal, boolean forceBig) {
        if (forceBig) {
            if (rendererViewActions != null) {
                rendererViewActions.removeBigRenderer(renderName);
            }
        } else {
            removeRenderer(renderName, isLocal);
        }
    }

    public void exchangeRender(boolean exchange,
            final RendererChangedEvents rendererChangedListener) {
        // Stored before the lookups so they resolve under the new mapping; both pass a null id, so
        // they return cached renderers or ask the view with no id.
        this.exchange = exchange;

        VideoRenderer.Callbacks localRenderer = getLocalRenderer(null);
        VideoRenderer.Callbacks remoteRenderer = getRemoteRenderer(null);
        // Each side is reported only if it has a renderer, together with its counterpart, which
        // may be null.
        if (localRenderer != null) {
            rendererChangedListener.onLocalChanged(localRenderer, remoteRenderer);
        }
        if (remoteRenderer != null) {
            rendererChangedListener.onRemoteChanged(remoteRenderer, localRenderer);
        }
    }

    public VideoRenderer.Callbacks getLocalRenderer(String renderId) {
        VideoRenderer.Callbacks callbacks;
        if (exchange) {
            callbacks = setSmallRenderer(renderId);
        } else {
            callbacks = setBigRenderer(renderId);
        }
        NBMLogCat.debug("get callBack for exchange : " + exchange + " callback : " + callbacks
                + " for bigRender : " + bigRenderer);
        return callbacks;
    }

    public VideoRenderer.Callbacks getRemoteRenderer(String renderId) {
        VideoRenderer.Callbacks callbacks;
        if (exchange) {
            callbacks = setBigRenderer(renderId);
        } else {
            callbacks = setSmallRenderer(renderId);
        }
        NBMLogCat.debug("get callBack for exchange : " + exchange + " callback : " + callbacks
                + " for smallRender : " + smallRenderer);
        return callbacks;
    }

    public VideoRenderer.Callbacks getRemoteRenderer(String renderId, boolean forceBig) {
        // forceBig takes precedence over the exchange flag.
        if (forceBig)
            return setBigRenderer(renderId);

        if (exchange) {
            return setBigRenderer(renderId);
        } else {
            return setSmallRenderer(renderId);
        }
    }

    public interface RendererChangedEvents {
        void onLocalChanged(VideoRenderer.Callbacks localRender);

        void onLocalChanged(VideoRenderer.Callbacks localRender, VideoRenderer.Callbacks remoteRender);

        void onRemoteChanged(VideoRenderer.Callbacks remoteRender);

        void onRemoteChanged(VideoRenderer.Callbacks remoteRender, VideoRenderer.Callbacks localRender);
    }
}
