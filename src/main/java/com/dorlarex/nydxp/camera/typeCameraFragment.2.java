package com.dorlarex.nydxp.camera;
import android.content.Intent;
import android.view.View;
import com.dorlarex.nydxp.camera2.Camera2Fragment;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureManager;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;

import java.util.List;

public class typeCameraFragment extends Camera2Fragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 111 that carry an Intent are handled. The superclass sees
        // every result first.
        if (requestCode == 111 && data != null) {
            String PICIds = data.getExtras().getString("RESULT_PICTURES_ID_JSON", null);
            List<Long> ids = PictureManager.jsonToPicIds(PICIds);
            // The same picture_action applies to every id in the list, so one result either adds
            // all of them or deletes all of them.
            for (long LId : ids) {
                if (data.getStringExtra("picture_action").equals("add")) {
                    // In "add", the id is matched against Picture_.taskId, and only rows with
                    // update == false qualify. findFirst takes one such row per id.
                    Picture picture = DBManager.getPictureQueryBuilder().equal(Picture_.taskId,LId).equal(Picture_.update, false).build().findFirst();
                    ((CaseType) pictureType).addPicture(picture);
                }else if (data.getStringExtra("picture_action").equals("delete")) {
                    // In "delete", the same id is used as the box id and passed straight to
                    // remove().
                    DBManager.getPictureBox().remove(LId);
                }
            }
        }
    }

    @Override
    protected void onPictureSetChanged() {
        // Keeps the thumbnail in step with every change to the picture set.
        updatathumb();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so this refresh already sees the adds
        // and deletes made there.
        updatathumb();
    }

    @Override
    public void ConfigurationChanged(int orientation) {
        // rotation() sets an absolute angle, so repeating a call with the same orientation leaves
        // these containers where they are.
        feiche_renshangLlId.animate().rotation(orientation).start();
        feiche_wusunLlId.animate().rotation(orientation).start();
        feiche_danzhengLlId.animate().rotation(orientation).start();
        feiche_qitaLlId.animate().rotation(orientation).start();
        chexian_sgxcllid.animate().rotation(orientation).start();
        chexian_zhuchellid.animate().rotation(orientation).start();
        chexian_sanzhechellid.animate().rotation(orientation).start();
        chexian_sanzhecheTwollid.animate().rotation(orientation).start();
        chexian_sanzhecheThreellid.animate().rotation(orientation).start();
        chexian_dsfccllid.animate().rotation(orientation).start();
        chexian_danzhengllid.animate().rotation(orientation).start();
        chexian_qitallid.animate().rotation(orientation).start();

        ckweifenleillid.animate().rotation(orientation).start();
        ckchexian_sgxcllid.animate().rotation(orientation).start();
        ckchexian_caichansuanshillid.animate().rotation(orientation).start();
        ckchexian_renshangllid.animate().rotation(orientation).start();
        ckchexian_danzhengllid.animate().rotation(orientation).start();
        ckchexian_zhuchellid.animate().rotation(orientation).start();
        ckchexian_sanzhechellid.animate().rotation(orientation).start();
        ckchexian_sanzhecheTwollid.animate().rotation(orientation).start();
        ckchexian_sanzhecheThreellid.animate().rotation(orientation).start();
        //查看界面
        if (chakan_shiguxianchengllidtwo.getVisibility() == View.VISIBLE) {
            // Any positive angle, such as 90, selects chakan_shiguxianchengllidtwo. An angle of 0
            // or below, such as 0 or -90, selects chakan_hengping_shiguxianchengllid.
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.VISIBLE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        } else if (chakan_hengping_shiguxianchengllid.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.VISIBLE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        }

        // With orientation 90 this keeps chakan_cheliang_LlId. With 0 or -90 it moves to
        // chakan_hengping_cheliang_LlId, and the reverse also holds.
        if (chakan_cheliang_LlId.getVisibility() == View.VISIBLE) {//车辆
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.VISIBLE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.VISIBLE);
            }
        } else if (chakan_hengping_cheliang_LlId.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.VISIBLE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.VISIBLE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        }

        //审核界面
        if (shiguxianchengllid.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllid.setVisibility(View.VISIBLE);
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
            }
        } else if (shiguxianchengllidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                shiguxianchengllid.setVisibility(View.VISIBLE);
            }
        }

        // When the block above has already hidden zhuchellid, only the zhuchellidtwo branch can
        // still apply.
        if (zhuchellid.getVisibility() == View.VISIBLE) {//主车
            if (orientation > 0) {
                zhuchellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.VISIBLE);
            }
        } else if (zhuchellidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                zhuchellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.VISIBLE);
            }
        }

        // The third-party vehicle check runs last, after the two blocks above may have hidden
        // sanzhechellid.
        if (sanzhechellid.getVisibility() == View.VISIBLE) {//三责车
            if (orientation > 0) {
                sanzhechellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.VISIBLE);
            }
        } else if (sanzhechellidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                sanzhechellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.VISIBLE);
            }
        }
    }
}
