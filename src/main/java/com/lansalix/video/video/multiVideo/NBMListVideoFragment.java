/*
 * Hosts the horizontal strip of peer videos and serves as the view for a presenter. initPresent
 * builds an NBMListVideoFragmentPresentImp that sizes four items per screen width; that
 * presenter's onCreateView calls initRecycleView, and its peer calls come back through
 * addVideoPeer, removeVideoPeer and clearVideoPeer, which this class passes to its adapter. The
 * host activity must implement ListVideoFragmentEvents: it is told when the view exists and which
 * peer was tapped. Taps and recorder toggles from items are relayed to the presenter, which passes
 * them to its activity-side listener. setEglBase has to be called before initRecycleView, because
 * the adapter captures the EglBase when it is built.
 */
package com.lansalix.video.video.multiVideo;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.video.base.BaseFragment;
import com.lansalix.video.video.base.BaseFragmentEvents;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.lansalix.video.video.multiVideo.videoView.NBMItemVideoView;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;

import org.webrtc.EglBase;

/**
 * A simple fragment subclass.
 * Use the {@link NBMListVideoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NBMListVideoFragment extends BaseFragment implements
        NBMListVideoFragmentView,
        NBMListVideoAdapter.OnItemClickListener,
        NBMItemVideoView.OnItemCheckedChangeCallBack {


    /**
     * Valid only between onAttach and onDetach.
     */
    private ListVideoFragmentEvents events;
    /**
     * The object returned by initPresent; cleared in onDetach.
     */
    private NBMListVideoFragmentPresent present;
    private int itmeCount;

    /**
     * Filled by ButterKnife in onCreateView from the inflated layout.
     */
    @BindView(R2.id.video_recycle_view)
    RecyclerView videoRecycleView;


    /**
     * Null until initRecycleView runs, so onResume and the peer methods depend on that call having
     * happened.
     */
    private NBMListVideoAdapter adapter;
    /**
     * Supplied by the host and handed to the adapter, which gives it to every item renderer.
     */
    private EglBase eglBase;

    public interface ListVideoFragmentEvents extends BaseFragmentEvents {
        void updateRenderdata(NBMVideoPeer peer);

        void onListFramgmentViewCreated();
    }

    public NBMListVideoFragment() {
        // Required empty public constructor

    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NBMListVideoFragment.
     */
    public static NBMListVideoFragment newInstance() {
        NBMListVideoFragment fragment = new NBMListVideoFragment();

        return fragment;
    }


    public void setEglBase(EglBase eglBase) {
        this.eglBase = eglBase;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BaseFragmentPresent initPresent() {
        // Four items per screen width; getActivity must be non-null here because the presenter
        // needs the activity's WindowManager.
        present = new NBMListVideoFragmentPresentImp(4, getActivity().getWindowManager(),getContext(), this);

        return present;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_multi_video, container, false);
        // Binding comes before super.onCreateView, so videoRecycleView is already set while the
        // base class runs.
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        // The host is told last, once binding and base setup are done.
        events.onListFramgmentViewCreated();
        return view;
    }





    @Override
    public void initRecycleView(final Point point) {

          // The strip is exactly one item tall and spans the parent's width.
          videoRecycleView.getLayoutParams().height = point.y;
          videoRecycleView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
          adapter  = new NBMListVideoAdapter(getContext(),eglBase,point);
          // Horizontal with reverseLayout true, so position 0 sits at the end side (the right in
          // left-to-right layouts) and later peers extend toward the start.
          videoRecycleView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL , true));
          videoRecycleView.setAdapter(adapter);
          videoRecycleView.addItemDecoration(new DividerItemDecoration(getContext(),LinearLayoutManager.HORIZONTAL));

          adapter.addItemClickListener (this);
          // Registered before any peer is added, so every holder created afterwards captures this
          // fragment as its checked-change callback.
          adapter.addItemCheckedChangeCallBack(this);
    }

    @Override
    public void addVideoPeer(NBMVideoPeer videoPeer) {
        adapter.addData(videoPeer);
    }

    @Override
    public void removeVideoPeer(NBMVideoPeer videoPeer) {
        adapter.remove(videoPeer);
    }

    @Override
    public void clearVideoPeer() {
        adapter.removeAll();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks ListVideoFragmentEvents fails with a RuntimeException.
        if (context instanceof NBMListVideoFragment.ListVideoFragmentEvents) {
            events = (NBMListVideoFragment.ListVideoFragmentEvents) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all items whenever the fragment returns to the foreground.
        adapter.updateAll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        events = null;
        present = null;
    }


    @Override
    public void onItemClick(View v, int position, NBMVideoPeer videoPeer) {
        // Only videoPeer is read; v and position are ignored, so callers may pass null and any
        // index.
        NBMPeer peer = videoPeer.getPeer();

        // The host makes the tapped peer the big render target first, then the presenter gets the
        // user id and the peer's audio and video flags.
        events.updateRenderdata(videoPeer);
        present.updateUser(peer.getId());
        present.setAudioSwitch(videoPeer.getAudioAble());
        present.setVideoSwitch(videoPeer.getVideoAble());


    }

    @Override
    public void onRecorderEnable(String userId, boolean recorderEnable){
          // Relays an item's recorder toggle to the presenter, which passes it to the
          // activity-side listener.
          present.onRecorderEnable(userId,recorderEnable);
    }

}
