/*
 * Maps layout resource ids and root-view tags to data-binding classes for three QR code screens,
 * and leaves any other layout to the mappers returned by collectDependencies. LAYOUT_INDEX turns a
 * resource id into a local index from 1 to 3, and getDataBinder switches on that index. LayoutIds
 * maps a tag string back to its resource id, and BrNames maps binding-variable ids to names. All
 * three tables are filled in static blocks when the class loads and are only read after that.
 */
package com.nortanex.qrcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.net.ActivityQrcodeDecoderBinding;
import app.net.ActivityQrcodeGroupBinding;
import app.net.ActivityQrcodeMyBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
     * the layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(3);

    static {
        LAYOUT_INDEX.put(R.layout.activity_qrcode_decoder, 1);
        LAYOUT_INDEX.put(R.layout.activity_qrcode_group, 2);
        LAYOUT_INDEX.put(R.layout.activity_qrcode_my, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_qrcode_group gives 2, while any other layout gives 0 and
        // falls through to the null return.
        int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal the same "_0" string used as a key in LayoutIds. A view
                    // inflated from a different layout fails here instead of being bound to the
                    // wrong fields.
                    if (!"layout/activity_qrcode_decoder_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_qrcode_decoder is invalid. Received: " + tag);
                    }
                    return new ActivityQrcodeDecoderBinding(component, view);
                }
                case 2: {
                    if (!"layout/activity_qrcode_group_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_qrcode_group is invalid. Received: " + tag);
                    }
                    return new ActivityQrcodeGroupBinding(component, view);
                }
                case 3: {
                    if (!"layout/activity_qrcode_my_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_qrcode_my is invalid. Received: " + tag);
                    }
                    return new ActivityQrcodeMyBinding(component, view);
                }
            }
        }
        // Returning null signals that this mapper does not own the layout, so another mapper can
        // handle it.
        return null;
    }

    /**
     * For a null or empty array, or a layout missing from LAYOUT_INDEX, this overload returns
     * null. For one of the three layouts it throws if the first root view has no tag, and
     * otherwise also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        if (LAYOUT_INDEX.get(layoutId) <= 0) {
            // this is not a layout id we care about. Might belong other data binders
            return null;
        }
        Object tag = view[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each listed mapper resolves the layouts and variable ids of its own module. A new list
        // is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(Arrays.asList(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
                , new com.dorbeto.social.DataBinderMapperImpl()
                , new com.nortanex.androidutils.DataBinderMapperImpl()
                , new com.nortanex.httpclient.DataBinderMapperImpl()
                , new com.nortanex.social.DataBinderMapperImpl()
        ));
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both null and unknown tags give 0, the same "not found" value that LAYOUT_INDEX uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 have names; SparseArray.get returns null for any other id.
        return BrNames.namesById.get(localId);
    }

    public static class LayoutIds {
        /**
         * The keys must stay identical to the tag strings checked in getDataBinder; otherwise
         * getLayoutId and getDataBinder disagree.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<>(3);

        static {
            idsByTag.put("layout/activity_qrcode_decoder_0", R.layout.activity_qrcode_decoder);
            idsByTag.put("layout/activity_qrcode_group_0", R.layout.activity_qrcode_group);
            idsByTag.put("layout/activity_qrcode_my_0", R.layout.activity_qrcode_my);
        }
    }

    // names需要保持id和app的一模一样
    public static class BrNames {
        public static final SparseArray<String> namesById = new SparseArray<>(2);

        static {
            namesById.put(0, "_all");
            namesById.put(1, "view");
        }
    }
}
