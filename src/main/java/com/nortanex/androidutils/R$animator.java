/*
 * Holds integer handles for animator resources in the same fixed, non-instantiable form, each a
 * compile-time constant that callers inline when they are compiled.
 */
package com.nortanex.androidutils;

public final class R$animator {
    private R$animator() {}

    /**
     * The second byte here is 0x02, which keeps these IDs apart from the 0x01 animation IDs even
     * where the low bits match, as with 0x7f020000 and 0x7f010000.
     */
    public static final int browser_scale_with_alpha = 0x7f020000;
    public static final int design_appbar_state_list_animator = 0x7f020001;
    public static final int design_fab_hide_motion_spec = 0x7f020002;
    public static final int design_fab_show_motion_spec = 0x7f020003;
    /**
     * The low bits jump from 0x03 to 0x08, so these IDs are not consecutive.
     */
    public static final int mtrl_btn_state_list_anim = 0x7f020008;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020009;
    public static final int mtrl_card_state_list_anim = 0x7f02000a;
    public static final int mtrl_chip_state_list_anim = 0x7f02000b;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000e;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000f;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020010;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020011;
    public static final int mtrl_fab_show_motion_spec = 0x7f020012;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020013;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020014;
}
