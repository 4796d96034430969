/*
 * Maps the eight layouts of this utility module, including a browser, dialogs, a list cell, a
 * title bar and a video player, to their generated binding classes for the data binding runtime.
 * getDataBinder turns a resource layout id into a local id through layoutIdMap, checks the root
 * view tag, and builds the matching binding. getLayoutId resolves a tag string back to the
 * resource id, and convertBrIdToString names binding ids. collectDependencies lists the further
 * mappers offered alongside this one.
 */
package com.nortanex.androidutils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ActivityBrowserBinding;
import app.net.ImageLongPressDialogBinding;
import app.net.ListCellBinding;
import app.net.PendantImageViewBinding;
import app.net.ScreenshotPenaltyBottomDialogBinding;
import app.net.SmscodeEtBinding;
import app.net.TitlebarMainBinding;
import app.net.VideoPlayerActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 8 but are not assigned in declaration order. Only two things matter:
   * each id is distinct, and each is above 0, since layoutIdMap.get returns 0 for an unknown
   * resource id.
   */
  private static final int LAYOUT_ACTIVITYBROWSER = 5;

  private static final int LAYOUT_IMAGELONGPRESSDIALOG = 6;

  private static final int LAYOUT_PENDANTIMAGEVIEW = 3;

  private static final int LAYOUT_SCREENSHOTPENALTYBOTTOMDIALOG = 4;

  private static final int LAYOUT_TIOVIDEOPLAYERACTIVITY = 7;

  private static final int LAYOUT_TITLEBARMAIN = 8;

  private static final int LAYOUT_ANDROIDUTILSDIALOGSMSCODEET = 1;

  private static final int LAYOUT_ANDROIDUTILSLISTCELL = 2;

  /**
   * Keyed by R.layout id. Adding a layout needs a new constant, an entry in the static block, a
   * case in getDataBinder and a tag in InnerLayoutIdLookup, or the lookups disagree.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(8);

  static {
    layoutIdMap.put(R.layout.tio_activity_browser, LAYOUT_ACTIVITYBROWSER);
    layoutIdMap.put(R.layout.tio_image_long_press_dialog, LAYOUT_IMAGELONGPRESSDIALOG);
    layoutIdMap.put(R.layout.pendant_image_view, LAYOUT_PENDANTIMAGEVIEW);
    layoutIdMap.put(R.layout.screenshot_penalty_bottom_dialog, LAYOUT_SCREENSHOTPENALTYBOTTOMDIALOG);
    layoutIdMap.put(R.layout.tio_video_player_activity, LAYOUT_TIOVIDEOPLAYERACTIVITY);
    layoutIdMap.put(R.layout.titlebar_main, LAYOUT_TITLEBARMAIN);
    layoutIdMap.put(R.layout.androidutils_dialog_smscode_et, LAYOUT_ANDROIDUTILSDIALOGSMSCODEET);
    layoutIdMap.put(R.layout.androidutils_list_cell, LAYOUT_ANDROIDUTILSLISTCELL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.titlebar_main yields 8, which selects the TitlebarMainBinding case, and
    // that case still requires the root tag "layout/titlebar_main_0". A resource id not registered
    // here yields 0, and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws before the switch. A non-null tag that does not match the chosen
        // layout throws IllegalArgumentException naming that layout and the received tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/tio_activity_browser_0".equals(tag)) {
            return new ActivityBrowserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGELONGPRESSDIALOG: {
          if ("layout/tio_image_long_press_dialog_0".equals(tag)) {
            return new ImageLongPressDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_image_long_press_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PENDANTIMAGEVIEW: {
          if ("layout/pendant_image_view_0".equals(tag)) {
            return new PendantImageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pendant_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSHOTPENALTYBOTTOMDIALOG: {
          if ("layout/screenshot_penalty_bottom_dialog_0".equals(tag)) {
            return new ScreenshotPenaltyBottomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screenshot_penalty_bottom_dialog is invalid. Received: " + tag);
        }
        // The binding class names here and in the smscode case differ from their layout names, so
        // only these cases fix which class each layout gets.
        case  LAYOUT_TIOVIDEOPLAYERACTIVITY: {
          if ("layout/tio_video_player_activity_0".equals(tag)) {
            return new VideoPlayerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_video_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARMAIN: {
          if ("layout/titlebar_main_0".equals(tag)) {
            return new TitlebarMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDROIDUTILSDIALOGSMSCODEET: {
          if ("layout/androidutils_dialog_smscode_et_0".equals(tag)) {
            return new SmscodeEtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for androidutils_dialog_smscode_et is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDROIDUTILSLISTCELL: {
          if ("layout/androidutils_list_cell_0".equals(tag)) {
            return new ListCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for androidutils_list_cell is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases here, every registered layout reaches the final return null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/pendant_image_view_0" returns R.layout.pendant_image_view, while null and
    // unknown tags return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; SparseArray.get gives null for the rest.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Names two binding ids: 0 as "_all" and 1 as "view".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same eight tags that getDataBinder accepts, each mapped to the layout its case
     * checks, so the two lookups agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/tio_activity_browser_0", R.layout.tio_activity_browser);
      sKeys.put("layout/tio_image_long_press_dialog_0", R.layout.tio_image_long_press_dialog);
      sKeys.put("layout/pendant_image_view_0", R.layout.pendant_image_view);
      sKeys.put("layout/screenshot_penalty_bottom_dialog_0", R.layout.screenshot_penalty_bottom_dialog);
      sKeys.put("layout/tio_video_player_activity_0", R.layout.tio_video_player_activity);
      sKeys.put("layout/titlebar_main_0", R.layout.titlebar_main);
      sKeys.put("layout/androidutils_dialog_smscode_et_0", R.layout.androidutils_dialog_smscode_et);
      sKeys.put("layout/androidutils_list_cell_0", R.layout.androidutils_list_cell);
    }
  }
}
