/*
 * Process-wide registry of live players that also tracks which player's display view was last
 * brought to the front. Every method synchronizes on the single instance. The moved mark is
 * cleared when that player is removed, restored or reset; restoreView also requests a new layout.
 */
package com.sohu.player;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live players. Only one player's SurfaceView can show on top: moveView brings a
 * player's view to the front of its parent, restoreView and resetMoveState undo the move.
 */
public class TeaPlayerManager {
    private static final TeaPlayerManager instance = new TeaPlayerManager();
    private final List<SohuMediaPlayer> players = new ArrayList<>();
    /**
     * The player whose view moveView last brought forward, or null.
     */
    private SohuMediaPlayer moved;

    public static TeaPlayerManager getInstance() {
        return instance;
    }

    public synchronized void addPlayer(SohuMediaPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public synchronized void removePlayer(SohuMediaPlayer player) {
        players.remove(player);
        if (moved == player) {
            moved = null;
        }
    }

    public synchronized void moveView(SohuMediaPlayer player) {
        SurfaceView view = player.getDisplayView();
        // Nothing moves and moved keeps its value unless the view exists and its parent is a
        // ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            view.bringToFront();
            moved = player;
        }
    }

    public synchronized void restoreView(SohuMediaPlayer player) {
        if (moved == player) {
            View view = player.getDisplayView();
            if (view != null) {
                view.requestLayout();
            }
            moved = null;
        }
    }

    public synchronized void resetMoveState(SohuMediaPlayer player) {
        if (moved == player) {
            moved = null;
        }
    }
}
