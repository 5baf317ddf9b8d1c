/*
 * Feeds a RecyclerView with one NBMItemVideoView per peer in dataList. Each view is sized to the
 * Point given at construction and set up with the shared EglBase. Holders are built in
 * onCreateViewHolder and also kept in VHList, which remove and removeAll walk to unsubscribe views
 * before peers are dropped. Binding subscribes a holder's video view to the peer at its position
 * and shows the peer's name. Clicks reach the OnItemClickListener with the peer at the holder's
 * current position, and checked-change events from item views go to the callback set through
 * addItemCheckedChangeCallBack.
 */
package com.lansalix.video.video.multiVideo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.video.multiVideo.videoView.NBMItemVideoView;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.LinkedList;

import org.webrtc.EglBase;

/**
 * Adapter for the horizontal strip of peer videos. Each instance keeps its own peers, holders and
 * listeners, so a screen that is gone does not stay held by the next one.
 */
public class NBMListVideoAdapter extends RecyclerView.Adapter<NBMListVideoAdapter.VideoViewHolder>
                                    implements NBMItemVideoView.OnItemCheckedChangeCallBack {


    private Context context;
    private EglBase rootEglBase;
    /**
     * Peers in display order; an index here is the adapter position reported to RecyclerView.
     */
    private LinkedList<NBMVideoPeer> dataList = new LinkedList<>();
    /**
     * Every holder this adapter has created, appended in onCreateViewHolder and never taken out,
     * so it also holds holders that are not bound at the moment.
     */
    private LinkedList<VideoViewHolder> VHList = new LinkedList<>();

    private OnItemClickListener itemClickListener = null;
    /**
     * Each holder captures this when it is created, so it must be set before the first
     * onCreateViewHolder to reach those item views.
     */
    private NBMItemVideoView.OnItemCheckedChangeCallBack onItemCallBack;
    /**
     * Pixel width and height applied to every item view's layout params; kept by reference, not
     * copied.
     */
    private Point itemSize;

    /**
     * The EGL base is stored only after the log line runs.
     */
    public NBMListVideoAdapter(Context context,
                               EglBase rootEglbase,
                               Point point)
    {
        this.context = context;
        this.itemSize = point;
        NBMLogCat.debug("adapter  init rootEglBase : "+this.rootEglBase);
        this.rootEglBase = rootEglbase;
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position,NBMVideoPeer peer);
    }

    public void addItemClickListener(OnItemClickListener _onItemClickListener)
    {
        this.itemClickListener = _onItemClickListener;
    }

    public void addItemCheckedChangeCallBack(NBMItemVideoView.OnItemCheckedChangeCallBack _onItemCallBack){
        this.onItemCallBack = _onItemCallBack;
    }

    /**
     * Forwards a recorder toggle to the registered callback and does nothing when none is set.
     */
    @Override
    public void onRecorderEnable(String userId, boolean recorderEnable) {
         if(onItemCallBack != null){
             onItemCallBack.onRecorderEnable(userId,recorderEnable);
         }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NBMLogCat.debug("NBMListVideoAdapter.onCreateViewHolder: ");
        NBMItemVideoView view = new NBMItemVideoView(context);

        // The MATCH_PARENT values are replaced straight away by the fixed item size.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = itemSize.x;
        params.height = itemSize.y;
        view.setLayoutParams(params);

        // Renderer setup runs once per created holder, not on each bind.
        view.getVideoView().initVideoContext(rootEglBase,true);

        VideoViewHolder videoViewHolder = new VideoViewHolder(view,onItemCallBack);
        // Recorded so remove and removeAll can reach the views that are showing peers.
        VHList.add(videoViewHolder);
        return videoViewHolder;
    }
    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        NBMLogCat.debug("NBMListVideoAdapter.onBindViewHolder: [holder, position]-" + i);
        // Position i comes from RecyclerView within getItemCount; addData accepts null, and a null
        // entry skips subscribing and naming, so the view keeps whatever it showed before.
        NBMVideoPeer newpeer = dataList.get(i);
        if (null != newpeer) {

            videoViewHolder.videoView.getVideoView().subScribe(newpeer);
            videoViewHolder.videoView.getVideoView().setName(newpeer.getPeerName());
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private NBMItemVideoView videoView;


        /**
         * itemView must be an NBMItemVideoView or the cast throws ClassCastException; the holder
         * handles its own clicks and passes the possibly null checked-change callback to the item
         * view.
         */
        public VideoViewHolder(View itemView,NBMItemVideoView.OnItemCheckedChangeCallBack _onItemCallBack)
        {
            super(itemView);

            itemView.setOnClickListener(this);
            videoView = (NBMItemVideoView) itemView;
            videoView.setOnItemCheckedChange(_onItemCallBack);
        }


        @Override
        public void onClick(View v) {
            if(itemClickListener != null)
            {
                // The peer is looked up by the position the holder has at click time, so a click
                // after insertions or removals maps to the peer now shown.
                itemClickListener.onItemClick(v,getAdapterPosition(),dataList.get(getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Asks RecyclerView to rebind every visible item, which runs the subscription in
     * onBindViewHolder again.
     */
    public void updateAll(){
        notifyDataSetChanged();
    }


    public void addData(NBMVideoPeer peer)
    {
        NBMLogCat.debug("NBMListVideoAdapter.addData: [peer]- " + peer);
        dataList.add(peer);

        // The new peer is appended, so its position is size minus one; with two peers already
        // present it is inserted at position 2.
        notifyItemInserted(dataList.size() - 1);
        NBMLogCat.debug("NBMListVideoAdapter.addData: " + String.valueOf(dataList.size()));
    }

    /**
     * The index is looked up on the main looper when the posted task runs. Unsubscribing, removing
     * and notifying then use the position the peer holds at that time.
     */
    public void remove(final NBMVideoPeer peer)
    {
        NBMLogCat.debug("NBMListVideoAdapter.remove: [peer]- " + peer);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                // indexOf matches by equals, so the first equal peer is removed; a peer that is
                // absent, for example one already removed by an earlier posted task, is ignored.
                int index = dataList.indexOf(peer);
                if (index < 0) {
                    return;
                }
                // Every holder bound to that position is unsubscribed; the loop does not stop at
                // the first match.
                for (VideoViewHolder viewHolder : VHList) {
                    if (viewHolder.getAdapterPosition() == index) {
                        viewHolder.videoView.getVideoView().unSubScribe();
                    }
                }
                // Removing by index keeps the list change and the notified position the same.
                dataList.remove(index);
                notifyItemRemoved(index);
            }
        });



    }

    /**
     * Runs on the calling thread, unlike remove, and unsubscribes every holder ever created,
     * whether or not it is bound.
     */
    public void removeAll(){
        // The count is read before clearing because the range notification needs the old size;
        // three peers give a removed range starting at 0 with count 3.
        int index = dataList.size();
        for(VideoViewHolder viewHolder : VHList){
            viewHolder.videoView.getVideoView().unSubScribe();
        }

        dataList.clear();
        notifyItemRangeRemoved(0,index);
    }
}
