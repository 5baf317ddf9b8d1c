/*
 * Hosts the multi-video control panel: a room label, a close button, a menu button and audio and
 * video check boxes. `initPresent` builds the presenter with a callback that writes presenter
 * state straight into the bound views. User actions flow back the other way: clicks and check
 * changes are dispatched by view id to presenter methods, and menu picks go to
 * `present.switchSelect`. The host context must implement `HandlerFragmentEvents` and receives
 * `onClose`. Once `onDetach` clears `present`, `close` and the check-box handlers stop doing
 * anything.
 */
package com.lansalix.video.video.multiVideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.video.base.BaseFragment;
import com.lansalix.video.video.base.BaseFragmentEvents;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.List;

public class NBMMultiVideoHandlerFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Host context captured in `onAttach`; only `close` uses it, to report `onClose`.
     */
    private HandlerFragmentEvents mListener;
    /**
     * Built in `initPresent` and set to null in `onDetach`, so every handler that uses it after
     * detach has to null-check it first.
     */
    private NBMMultiVideoHandlerFragmentPresent present;

    /**
     * Lets the presenter push state into this fragment's widgets. Each method writes a field that
     * is only set once `onCreateView` has bound the views.
     */
    public interface NBMMultiVideoHandlerCallBack {
        void setVideoSwitch(boolean checked);

        void setAudioSwitch(boolean checked);

        void setRoomTv(String name);
    }

    /**
     * Menu labels built by `initMenuState`. `localTexts` is used when the presenter reports a
     * local stream, `remoteTexts` otherwise.
     */
    private String[] localTexts, remoteTexts;
    /**
     * The order of these entries must match `stateInfo` indices 0 to 3, because `switchSelect`
     * maps the picked list position directly to those constants.
     */
    private int[] shareText = new int[]{R.string.share_room,
            R.string.un_share_room, R.string.camera_switch, R.string.snapshot_click};
    /**
     * These are appended after the four shared entries at positions 4 and 5, matching
     * `stateInfo.BEAUTYSWITCH` and `stateInfo.FUCHECKED`.
     */
    private int[] localText = new int[]{R.string.beauty_switch, R.string.fu_checked};
    /**
     * Empty, so the remote menu shows only the four shared entries.
     */
    private int[] remoteText = new int[]{};
    /**
     * Set by the view binding class to the view found under `R.id.roomTv`.
     */
    @BindView(3161)
    TextView roomTv;
    @BindView(3047)
    ImageButton multiFramgCloseBtn;
    @BindView(3048)
    Button multiMenuBtn;
    @BindView(2509)
    CheckBox audioAbleCb;
    @BindView(3419)
    CheckBox videoAbleCb;

    public static NBMMultiVideoHandlerFragment newInstance() {
        return new NBMMultiVideoHandlerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragmentPresent initPresent() {
        // The anonymous callback captures this fragment, so presenter calls update whatever views
        // are currently bound.
        present = new NBMMultiVideoHandlerFragmentPresentImp(new NBMMultiVideoHandlerCallBack() {

            @Override
            public void setVideoSwitch(boolean checked) {
                videoAbleCb.setChecked(checked);
            }

            @Override
            public void setAudioSwitch(boolean checked) {
                audioAbleCb.setChecked(checked);
            }

            @Override
            public void setRoomTv(String name) {
                roomTv.setText(name);
            }
        });
        return present;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_video_multi_handler, container, false);
        // Views must be bound before `init`, which dereferences the bound fields to attach
        // listeners.
        ButterKnife.bind(this, v);
        init();
        // Labels are resolved here via `getString`. For example, local gets 4 + 2 = 6 labels and
        // remote gets 4 + 0 = 4.
        initMenuState();
        return v;
    }

    private void init() {
        multiFramgCloseBtn.setOnClickListener(this);
        multiMenuBtn.setOnClickListener(this);
        audioAbleCb.setOnCheckedChangeListener(this);
        videoAbleCb.setOnCheckedChangeListener(this);
    }

    private void initMenuState() {
        // Both arrays begin with the shared labels so that index i means the same action in either
        // menu.
        localTexts = new String[shareText.length + localText.length];
        remoteTexts = new String[shareText.length + remoteText.length];
        for (int i = 0; i < shareText.length; i++) {
            localTexts[i] = getString(shareText[i]);
            remoteTexts[i] = getString(shareText[i]);
        }
        for (int i = 0; i < localText.length; i++) {
            localTexts[shareText.length + i] = getString(localText[i]);
        }
        for (int i = 0; i < remoteText.length; i++) {
            remoteTexts[shareText.length + i] = getString(remoteText[i]);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a `RuntimeException` when the host cannot receive `onClose`.
        if (context instanceof HandlerFragmentEvents) {
            mListener = (HandlerFragmentEvents) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, `close`, `AudioChecked` and `VideoChecked` become no-ops because of their
        // null checks.
        present = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both check boxes, so the id decides whether audio or video is
        // toggled.
        int id = buttonView.getId();
        if (id == R.id.audio_multi_able_cb) {
            AudioChecked(isChecked);

        } else if (id == R.id.video_multi_able_cb) {
            VideoChecked(isChecked);

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.multi_framg_close_btn) {
            close();

        } else if (id == R.id.multi_menu_btn) {
            showMenu();

        }
    }

    public void showPropListView(final List<String> propList) {
        // The items come from `R.array.FUPropList`. `-1` preselects nothing, and the chosen
        // position is forwarded as the prop index before the dialog closes.
        AlertDialog listDialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(R.array.FUPropList, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                present.playFuProp(which);
                dialog.dismiss();
            }
        }).setTitle("请选择贴图").create();
        // Not cancelable, so the dialog stays until an item is picked.
        listDialog.setCancelable(false);
        listDialog.show();
    }

    private EditText editText;
    private boolean mIsShare;

    /**
     * The flag and the text field are kept in fields so the positive-button listener can read
     * them. Each call replaces both.
     */
    public void showInputView(boolean isShare) {
        mIsShare = isShare;
        editText = new EditText(getActivity());
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(editText).setTitle("请输入房间id").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If there is no text, neither `shareRoom` nor `unShareRoom` is called.
                if (editText.getText() == null) return;
                NBMLogCat.debug("shareRoom: " + editText.getText().toString());
                if (mIsShare) {
                    present.shareRoom(editText.getText().toString());
                } else {
                    present.unShareRoom(editText.getText().toString());
                }
            }
        }).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    void showMenu() {
        boolean isLocal = present.getIsLocal();
        // The same `isLocal` choice sets both the label array and the length passed to
        // `getChecks`, so the checked array lines up with the items. For example, a local menu
        // gets 6 labels and 6 flags.
        AlertDialog listDialog = new AlertDialog.Builder(getActivity()).setMultiChoiceItems(isLocal ? localTexts : remoteTexts, present.getChecks(isLocal ? localTexts.length : remoteTexts.length), new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // `which` is the list position, which equals a `stateInfo` constant. The dialog
                // closes after the first toggle.
                present.switchSelect(which, isChecked);
                dialog.dismiss();
            }
        }).setTitle("请选择功能").create();
        listDialog.setCancelable(true);
        listDialog.show();
    }

    private void close() {
        // The host is notified only while a presenter exists, that is, before detach.
        if (null != present) {
            mListener.onClose();
        }
    }

    private void AudioChecked(boolean isChecked) {
        if (null != present) {
            present.audioEnable(isChecked);
        }
    }

    private void VideoChecked(boolean isChecked) {
        if (null != present) {
            present.videoEnable(isChecked);
        }
    }

    /**
     * Must be implemented by the context the fragment attaches to, otherwise `onAttach` throws.
     */
    public interface HandlerFragmentEvents extends BaseFragmentEvents {
        void onClose();
    }
}
