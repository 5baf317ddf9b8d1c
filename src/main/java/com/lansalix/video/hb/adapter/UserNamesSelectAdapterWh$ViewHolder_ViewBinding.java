/*
 * Binds and clears the two text views of UserNamesSelectAdapterWh.ViewHolder. ButterKnife.bind
 * finds this class by the holder's binary name plus "_ViewBinding", and unbind may run only once.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class UserNamesSelectAdapterWh$ViewHolder_ViewBinding implements Unbinder {
    private UserNamesSelectAdapterWh.ViewHolder target;

    public UserNamesSelectAdapterWh$ViewHolder_ViewBinding(UserNamesSelectAdapterWh.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the row or the
        // view is not a TextView.
        target.zxIdTV = Utils.findRequiredViewAsType(source, R.id.zxId_TV, "field 'zxIdTV'", TextView.class);
        target.zxNameTV = Utils.findRequiredViewAsType(source, R.id.zxName_TV, "field 'zxNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
        UserNamesSelectAdapterWh.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxIdTV = null;
        target.zxNameTV = null;
    }
}
