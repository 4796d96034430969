/*
 * Gives integer IDs for XML resources in the same 0xPPTTEEEE layout as R$mipmap, sharing package
 * byte 0x7f but using type byte 0x15. Its eleven entries run without gaps from index 0 to 0x0a.
 */
package com.nortanex.base;

public final class R$xml {
  public static final int file_paths_public = 0x7f150000;

  public static final int file_provider_paths = 0x7f150001;

  public static final int network_security_config = 0x7f150002;

  public static final int standalone_badge = 0x7f150003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150005;

  public static final int standalone_badge_gravity_top_start = 0x7f150006;

  public static final int standalone_badge_offset = 0x7f150007;

  public static final int update_file_path = 0x7f150008;

  public static final int util_code_provider_paths = 0x7f150009;

  public static final int webox_file_paths = 0x7f15000a;

  /**
   * The private constructor prevents instances; the IDs are read only through the static fields.
   */
  private R$xml() {
  }
}
