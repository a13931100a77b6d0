package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 2130968630;

    public static int font = 2130969197;

    public static int fontProviderAuthority = 2130969199;

    public static int fontProviderCerts = 2130969200;

    public static int fontProviderFetchStrategy = 2130969202;

    public static int fontProviderFetchTimeout = 2130969203;

    public static int fontProviderPackage = 2130969204;

    public static int fontProviderQuery = 2130969205;

    public static int fontStyle = 2130969207;

    public static int fontVariationSettings = 2130969208;

    public static int fontWeight = 2130969209;

    public static int ttcIndex = 2130970085;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131100628;

    public static int notification_icon_bg_color = 2131100629;

    public static int ripple_material_light = 2131100646;

    public static int secondary_text_default_material_light = 2131100648;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165288;

    public static int compat_button_inset_vertical_material = 2131165289;

    public static int compat_button_padding_horizontal_material = 2131165290;

    public static int compat_button_padding_vertical_material = 2131165291;

    public static int compat_control_corner_material = 2131165292;

    public static int compat_notification_large_icon_max_height = 2131165293;

    public static int compat_notification_large_icon_max_width = 2131165294;

    public static int notification_action_icon_size = 2131166251;

    public static int notification_action_text_size = 2131166252;

    public static int notification_big_circle_margin = 2131166253;

    public static int notification_content_margin_start = 2131166254;

    public static int notification_large_icon_height = 2131166255;

    public static int notification_large_icon_width = 2131166256;

    public static int notification_main_column_padding_top = 2131166257;

    public static int notification_media_narrow_margin = 2131166258;

    public static int notification_right_icon_size = 2131166259;

    public static int notification_right_side_padding_top = 2131166260;

    public static int notification_small_icon_background_padding = 2131166261;

    public static int notification_small_icon_size_as_large = 2131166262;

    public static int notification_subtext_size = 2131166263;

    public static int notification_top_pad = 2131166264;

    public static int notification_top_pad_large_text = 2131166265;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131231187;

    public static int notification_bg = 2131231188;

    public static int notification_bg_low = 2131231189;

    public static int notification_bg_low_normal = 2131231190;

    public static int notification_bg_low_pressed = 2131231191;

    public static int notification_bg_normal = 2131231192;

    public static int notification_bg_normal_pressed = 2131231193;

    public static int notification_icon_background = 2131231194;

    public static int notification_template_icon_bg = 2131231196;

    public static int notification_template_icon_low_bg = 2131231197;

    public static int notification_tile_bg = 2131231198;

    public static int notify_panel_notification_icon_bg = 2131231199;
  }

  public static final class id {
    private id() {}

    public static int action_container = 2131361854;

    public static int action_divider = 2131361856;

    public static int action_image = 2131361859;

    public static int action_text = 2131361867;

    public static int actions = 2131361868;

    public static int async = 2131361893;

    public static int blocking = 2131361909;

    public static int chronometer = 2131361961;

    public static int forever = 2131362146;

    public static int icon = 2131362179;

    public static int icon_group = 2131362181;

    public static int info = 2131362200;

    public static int italic = 2131362206;

    public static int line1 = 2131362227;

    public static int line3 = 2131362228;

    public static int normal = 2131362323;

    public static int notification_background = 2131362327;

    public static int notification_main_column = 2131362328;

    public static int notification_main_column_container = 2131362329;

    public static int right_icon = 2131362416;

    public static int right_side = 2131362417;

    public static int tag_transition_group = 2131362522;

    public static int tag_unhandled_key_event_manager = 2131362523;

    public static int tag_unhandled_key_listeners = 2131362524;

    public static int text = 2131362527;

    public static int text2 = 2131362528;

    public static int time = 2131362547;

    public static int title = 2131362548;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131427404;
  }

  public static final class layout {
    private layout() {}

    public static int notification_action = 2131558547;

    public static int notification_action_tombstone = 2131558548;

    public static int notification_template_custom_big = 2131558555;

    public static int notification_template_icon_group = 2131558556;

    public static int notification_template_part_chronometer = 2131558560;

    public static int notification_template_part_time = 2131558561;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131952330;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2132017759;

    public static int TextAppearance_Compat_Notification_Info = 2132017760;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017762;

    public static int TextAppearance_Compat_Notification_Time = 2132017765;

    public static int TextAppearance_Compat_Notification_Title = 2132017767;

    public static int Widget_Compat_NotificationActionContainer = 2132018177;

    public static int Widget_Compat_NotificationActionText = 2132018178;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968630, 2130969336
    };

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = {
      2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206
    };

    public static int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969197, 2130969207, 2130969208, 2130969209,
      2130970085
    };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
      16844050, 16844051
    };

    public static int[] GradientColorItem = {
      16843173, 16844052
    };

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_type = 2;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;
  }
}
