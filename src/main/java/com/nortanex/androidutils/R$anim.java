/*
 * Holds integer handles for animation resources, one public static final int per entry, for code
 * that passes them to Android calls that load an animation by ID. No instance is ever created and
 * nothing is computed: callers read the constants directly. Since each is a compile-time constant,
 * javac copies its value into every class that reads it, so a changed value only reaches callers
 * after they are recompiled.
 */
package com.nortanex.androidutils;

/**
 * Being final, with the private constructor below, leaves the class usable only as a namespace for
 * its static fields.
 */
public final class R$anim {
    private R$anim() {}

    /**
     * Every value shares the 0x7f top byte and the 0x01 second byte, and only the low 16 bits
     * differ; for example, 0x7f01000a and 0x7f01000b are entries 10 and 11 of that range.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int androidutils_dialog_anim_bottom_in = 0x7f01000c;
    public static final int androidutils_dialog_anim_bottom_out = 0x7f01000d;
    public static final int androidutils_dialog_anim_scale_in = 0x7f01000e;
    public static final int androidutils_dialog_anim_scale_out = 0x7f01000f;
    public static final int anim_bottom_in = 0x7f010010;
    public static final int anim_top_out = 0x7f010011;
    /**
     * Values jump here from 0x7f010011 to 0x7f010017, so code must not assume the entries are
     * consecutive or derive one ID by adding an offset to another.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;
    public static final int decelerate_factor_interpolator = 0x7f010023;
    public static final int decelerate_low_factor_interpolator = 0x7f010024;
    public static final int design_bottom_sheet_slide_in = 0x7f010025;
    public static final int design_bottom_sheet_slide_out = 0x7f010026;
    public static final int design_snackbar_in = 0x7f010027;
    public static final int design_snackbar_out = 0x7f010028;
    /**
     * This is another jump, from 0x28 to 0x34 in the low bits, so each ID has to be taken by its
     * own name.
     */
    public static final int grow_from_bottom = 0x7f010034;
    public static final int grow_from_bottomleft_to_topright = 0x7f010035;
    public static final int grow_from_bottomright_to_topleft = 0x7f010036;
    public static final int grow_from_top = 0x7f010037;
    public static final int grow_from_topleft_to_bottomright = 0x7f010038;
    public static final int grow_from_topright_to_bottomleft = 0x7f010039;
    /**
     * Values skip again, from 0x39 to 0x3f, and then from 0x40 to 0x43 on the next pair.
     */
    public static final int ios_photo_dialog_enter = 0x7f01003f;
    public static final int ios_photo_dialog_exit = 0x7f010040;
    public static final int mn_browser_enter_anim = 0x7f010043;
    public static final int mn_browser_exit_anim = 0x7f010044;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010045;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010046;
    public static final int mtrl_card_lowers_interpolator = 0x7f010047;
    public static final int scale_in_center = 0x7f010048;
    public static final int scale_out_center = 0x7f010049;
    public static final int shrink_from_bottom = 0x7f01004a;
    public static final int shrink_from_bottomleft_to_topright = 0x7f01004b;
    public static final int shrink_from_bottomright_to_topleft = 0x7f01004c;
    public static final int shrink_from_top = 0x7f01004d;
    public static final int shrink_from_topleft_to_bottomright = 0x7f01004e;
    /**
     * This is the highest value in the class, 0x7f01004f, which is entry 79 in the low 16 bits.
     */
    public static final int shrink_from_topright_to_bottomleft = 0x7f01004f;
}
