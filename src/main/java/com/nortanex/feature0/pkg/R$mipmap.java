/*
 * Maps each mipmap image name in this package to its integer Android resource id, one public
 * static final int per image, so code can refer to a launcher icon, camera button or dialog
 * graphic by a checked name instead of a raw number. Each value follows the Android resource id
 * layout of package byte, type byte and entry number. Every constant here shares the upper half
 * 0x7f0f, so only the low 16 bits tell the entries apart. The class holds no state and cannot be
 * instantiated from outside.
 */
package com.nortanex.feature0.pkg;

public final class R$mipmap {
  /**
   * Each field is a static final int with a constant initializer, so Java inlines the number into
   * every class that reads it. A changed value here takes effect in a caller only after that
   * caller is recompiled.
   */
  public static final int anquan = 0x7f0f0000;

  public static final int anquan2 = 0x7f0f0001;

  public static final int camera_close = 0x7f0f0002;

  public static final int camera_company = 0x7f0f0003;

  public static final int camera_company_landscape = 0x7f0f0004;

  public static final int camera_flash_off = 0x7f0f0005;

  public static final int camera_flash_on = 0x7f0f0006;

  public static final int camera_idcard_back = 0x7f0f0007;

  public static final int camera_idcard_front = 0x7f0f0008;

  public static final int camera_result_cancel = 0x7f0f0009;

  public static final int camera_result_ok = 0x7f0f000a;

  public static final int camera_take = 0x7f0f000b;

  /**
   * Values rise strictly in declaration order, from 0x7f0f0000 at anquan to 0x7f0f009b at yue1, so
   * no two constants share an id. Being compile-time constants, they can also serve as distinct
   * case labels in a switch over a resource id.
   */
  public static final int comm_stage_finish_icon = 0x7f0f000c;

  public static final int comm_stage_icon = 0x7f0f000d;

  public static final int dialog_checkpwd_ic = 0x7f0f000e;

  public static final int dialog_close_icon = 0x7f0f000f;

  public static final int dtf_audio_off = 0x7f0f0010;

  public static final int dtf_audio_on = 0x7f0f0011;

  public static final int dtf_comm_backward_icon = 0x7f0f0012;

  public static final int dtf_comm_ocr_close = 0x7f0f0013;

  public static final int dtf_comm_ocr_loading = 0x7f0f0014;

  public static final int dtf_comm_stage_gray_icon = 0x7f0f0015;

  public static final int dtf_face_black_close = 0x7f0f0016;

  public static final int dtf_face_nothing = 0x7f0f0017;

  public static final int dtf_ocr_black_close = 0x7f0f0018;

  public static final int dtf_ocr_close_shark = 0x7f0f0019;

  public static final int dtf_ocr_do_take_picture = 0x7f0f001a;

  public static final int dtf_ocr_guide_face = 0x7f0f001b;

  /**
   * Names must match the image resource they stand for exactly, so this one keeps its spelling as
   * it stands even though its front counterpart below is spelled differently.
   */
  public static final int dtf_ocr_idcad_back_default = 0x7f0f001c;

  public static final int dtf_ocr_idcard_front_default = 0x7f0f001d;

  public static final int dtf_ocr_open_shark = 0x7f0f001e;

  public static final int dtf_ocr_photo_close = 0x7f0f001f;

  public static final int dtf_ocr_photo_rect = 0x7f0f0020;

  public static final int dtf_ocr_take_photo_icon = 0x7f0f0021;

  public static final int dtf_ocr_take_photo_require = 0x7f0f0022;

  public static final int dtf_ocr_take_photo_retry = 0x7f0f0023;

  public static final int dtf_toyger_title_bar_cancel = 0x7f0f0024;

  public static final int dtf_wish_circle_done = 0x7f0f0025;

  public static final int htjc_btn_start = 0x7f0f0026;

  public static final int htjc_fail = 0x7f0f0027;

  public static final int htjc_ic_launcher = 0x7f0f0028;

  public static final int htjc_img = 0x7f0f0029;

  public static final int htjc_main_dcim = 0x7f0f002a;

  public static final int htjc_main_dcim_hover = 0x7f0f002b;

  public static final int htjc_main_face = 0x7f0f002c;

  public static final int htjc_main_face_frame = 0x7f0f002d;

  public static final int htjc_main_glasses = 0x7f0f002e;

  public static final int htjc_main_start = 0x7f0f002f;

  public static final int htjc_main_start_bak = 0x7f0f0030;

  public static final int htjc_main_start_hover = 0x7f0f0031;

  public static final int htjc_main_start_hover_bak = 0x7f0f0032;

  public static final int htjc_main_sun = 0x7f0f0033;

  public static final int htjc_success = 0x7f0f0034;

  public static final int ic_about = 0x7f0f0035;

  public static final int ic_add = 0x7f0f0036;

  /**
   * The entry numbers skip a value here: ic_add is 0x7f0f0036 and ic_arrow is 0x7f0f0038. An id
   * therefore cannot be reached by adding one to its neighbour, and any lookup must go through the
   * named constant.
   */
  public static final int ic_arrow = 0x7f0f0038;

  public static final int ic_arrow_next = 0x7f0f0039;

  public static final int ic_auth = 0x7f0f003a;

  public static final int ic_back_black = 0x7f0f003b;

  public static final int ic_back_white = 0x7f0f003c;

  public static final int ic_bank_card = 0x7f0f003d;

  public static final int ic_bg1 = 0x7f0f003e;

  public static final int ic_bg2 = 0x7f0f003f;

  public static final int ic_bg3 = 0x7f0f0040;

  public static final int ic_black_close = 0x7f0f0041;

  /**
   * Another skip: ic_black_close is 0x7f0f0041 and this one is 0x7f0f0043, so code that iterates a
   * numeric range of ids would meet a value with no constant here.
   */
  public static final int ic_camera_left_bottom = 0x7f0f0043;

  public static final int ic_camera_left_top = 0x7f0f0044;

  public static final int ic_camera_right_bottom = 0x7f0f0045;

  public static final int ic_camera_right_top = 0x7f0f0046;

  public static final int ic_card = 0x7f0f0047;

  public static final int ic_check = 0x7f0f0048;

  public static final int ic_check_network = 0x7f0f0049;

  public static final int ic_circle = 0x7f0f004a;

  public static final int ic_close = 0x7f0f004b;

  public static final int ic_controller_easy_photos = 0x7f0f004c;

  public static final int ic_credit_shenfenzhengbeimian = 0x7f0f004d;

  public static final int ic_credit_shenfenzhengzhengmian = 0x7f0f004e;

  public static final int ic_delete_easy_photos = 0x7f0f004f;

  public static final int ic_dialog_face_result_1 = 0x7f0f0050;

  public static final int ic_dialog_face_result_2 = 0x7f0f0051;

  public static final int ic_edit_clear = 0x7f0f0052;

  public static final int ic_editor_easy_photos = 0x7f0f0053;

  public static final int ic_elliptic = 0x7f0f0054;

  public static final int ic_error = 0x7f0f0055;

  public static final int ic_eye_close = 0x7f0f0056;

  public static final int ic_eye_open = 0x7f0f0057;

  public static final int ic_face = 0x7f0f0058;

  public static final int ic_face_pepole = 0x7f0f0059;

  public static final int ic_fail = 0x7f0f005a;

  public static final int ic_flash_off_white = 0x7f0f005b;

  public static final int ic_flash_on_white = 0x7f0f005c;

  /**
   * The numbering jumps from 0x7f0f005c at ic_flash_on_white to 0x7f0f005e, so the two flash icons
   * and the home icons are not one contiguous block.
   */
  public static final int ic_home_btn_scan = 0x7f0f005e;

  public static final int ic_home_header_bg = 0x7f0f005f;

  public static final int ic_home_split_line = 0x7f0f0060;

  public static final int ic_icon = 0x7f0f0061;

  public static final int ic_launcher = 0x7f0f0062;

  public static final int ic_launcher_round = 0x7f0f0063;

  public static final int ic_light = 0x7f0f0064;

  public static final int ic_loan_credit_shanchutupian = 0x7f0f0065;

  public static final int ic_logo = 0x7f0f0066;

  public static final int ic_mark = 0x7f0f0067;

  public static final int ic_mirror_easy_photos = 0x7f0f0068;

  /**
   * Here 0x7f0f0068 at ic_mirror_easy_photos is followed by 0x7f0f006a, again one entry apart by
   * two.
   */
  public static final int ic_no_card = 0x7f0f006a;

  public static final int ic_no_transition = 0x7f0f006b;

  public static final int ic_not_pass = 0x7f0f006c;

  public static final int ic_pay_close = 0x7f0f006d;

  public static final int ic_pay_del0 = 0x7f0f006e;

  public static final int ic_pay_del1 = 0x7f0f006f;

  public static final int ic_payment_code = 0x7f0f0070;

  public static final int ic_period_of_validity_tip = 0x7f0f0071;

  public static final int ic_period_of_validity_tip_dialog = 0x7f0f0072;

  public static final int ic_phone = 0x7f0f0073;

  public static final int ic_photo = 0x7f0f0074;

  public static final int ic_receiving_side = 0x7f0f0075;

  public static final int ic_review = 0x7f0f0076;

  public static final int ic_rotate_easy_photos = 0x7f0f0077;

  public static final int ic_scan_pay_code = 0x7f0f0078;

  public static final int ic_sectry = 0x7f0f0079;

  public static final int ic_security_code_tip_dialog = 0x7f0f007a;

  public static final int ic_selected = 0x7f0f007b;

  public static final int ic_success = 0x7f0f007c;

  public static final int ic_transition = 0x7f0f007d;

  public static final int ic_uncheck = 0x7f0f007e;

  public static final int ic_update = 0x7f0f007f;

  public static final int ic_upload = 0x7f0f0080;

  public static final int ic_waring = 0x7f0f0081;

  public static final int icon_positive = 0x7f0f0082;

  public static final int icon_reverse = 0x7f0f0083;

  public static final int ocr_take_photo_confirm = 0x7f0f0084;

  public static final int qrcode_default_grid_scan_line = 0x7f0f0085;

  public static final int qrcode_default_scan_line = 0x7f0f0086;

  public static final int spinner_48_inner_holo = 0x7f0f0087;

  public static final int spinner_48_outer_holo = 0x7f0f0088;

  public static final int switch_thumb = 0x7f0f0089;

  public static final int switch_track_off = 0x7f0f008a;

  public static final int switch_track_on = 0x7f0f008b;

  /**
   * The widest jump in the table: switch_track_on is 0x7f0f008b and this one is 0x7f0f0094,
   * leaving eight numbers with no constant between them.
   */
  public static final int webox_ic_back_black = 0x7f0f0094;

  public static final int webox_ic_back_white = 0x7f0f0095;

  public static final int webox_ic_dotted_line = 0x7f0f0096;

  public static final int webox_ic_duanxin = 0x7f0f0097;

  public static final int webox_ic_shenfen = 0x7f0f0098;

  public static final int webox_scan_bankcard = 0x7f0f0099;

  public static final int xiayibu = 0x7f0f009a;

  public static final int yue1 = 0x7f0f009b;

  /**
   * A private constructor with no factory method keeps callers from creating instances, since the
   * class only carries static constants.
   */
  private R$mipmap() {}
}
