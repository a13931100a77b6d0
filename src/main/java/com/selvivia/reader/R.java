package com.selvivia.reader;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int lineColor=0x7f040353;

    public static int textColorDisable=0x7f040570;

    public static int textColorSecondary=0x7f040572;
  }

  public static final class color {
    private color() {}

    public static int background=0x7f06001d;

    public static int backgroundColorLevel1=0x7f06001e;

    public static int background_lv1=0x7f060021;

    public static int black=0x7f060024;

    public static int colorOnBackgroundLevel1=0x7f060037;

    public static int deep_orange_650=0x7f060050;

    public static int dialog_background=0x7f060077;

    public static int gray_100=0x7f060088;

    public static int gray_200=0x7f060089;

    public static int gray_300=0x7f06008a;

    public static int gray_400=0x7f06008b;

    public static int gray_450=0x7f06008c;

    public static int gray_500=0x7f06008d;

    public static int gray_600=0x7f06008e;

    public static int gray_700=0x7f06008f;

    public static int gray_800=0x7f060090;

    public static int gray_900=0x7f060091;

    public static int green_20=0x7f060092;

    public static int green_250=0x7f060093;

    public static int green_400=0x7f060094;

    public static int green_a500=0x7f060095;

    public static int lime_25=0x7f060099;

    public static int line=0x7f06009a;

    public static int on_background=0x7f0603d7;

    public static int on_background_lv1=0x7f0603d8;

    public static int on_primary=0x7f0603d9;

    public static int primary=0x7f0603db;

    public static int primary_disable=0x7f0603de;

    public static int text_disable=0x7f0603f1;

    public static int text_primary=0x7f0603f2;

    public static int text_secondary=0x7f0603f3;

    public static int white=0x7f060411;
  }

  public static final class dimen {
    private dimen() {}

    public static int icon_size_default=0x7f0700d1;

    public static int icon_size_dense=0x7f0700d2;

    public static int icon_size_larger=0x7f0700d3;

    public static int icon_size_medium=0x7f0700d4;

    public static int icon_size_small=0x7f0700d5;

    public static int icon_size_x_larger=0x7f0700d6;

    public static int space_12dp=0x7f070443;

    public static int space_16dp=0x7f070444;

    public static int space_1dp=0x7f070445;

    public static int space_20dp=0x7f070446;

    public static int space_24dp=0x7f070447;

    public static int space_28dp=0x7f070448;

    public static int space_2dp=0x7f070449;

    public static int space_32dp=0x7f07044a;

    public static int space_36dp=0x7f07044b;

    public static int space_40dp=0x7f07044c;

    public static int space_44dp=0x7f07044d;

    public static int space_48dp=0x7f07044e;

    public static int space_4dp=0x7f07044f;

    public static int space_52dp=0x7f070450;

    public static int space_56dp=0x7f070451;

    public static int space_64dp=0x7f070452;

    public static int space_8dp=0x7f070453;

    public static int text_size_body=0x7f070454;

    public static int text_size_body_heading=0x7f070455;

    public static int text_size_caption=0x7f070456;

    public static int text_size_headline4=0x7f070457;

    public static int text_size_headline5=0x7f070458;

    public static int text_size_over_line=0x7f070459;

    public static int text_size_sss=0x7f07045a;

    public static int text_size_sub_title=0x7f07045b;

    public static int text_size_title=0x7f07045c;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_action_mode=0x7f08007b;

    public static int background_confirm_dialog=0x7f08007c;

    public static int background_icon_clickable=0x7f08007d;

    public static int background_reader_preferences_dialog=0x7f08007e;

    public static int background_reader_preferences_radio_button=0x7f08007f;

    public static int background_reader_preferences_radio_button_dark=0x7f080080;

    public static int background_reader_preferences_radio_button_light=0x7f080081;

    public static int background_reader_preferences_radio_button_sepia=0x7f080082;

    public static int baseline_close_24=0x7f080083;

    public static int baseline_dashboard_24=0x7f080084;

    public static int baseline_info_24=0x7f080085;

    public static int baseline_local_library_24=0x7f080086;

    public static int button_disable_with_border_8=0x7f08008f;

    public static int button_filled=0x7f080090;

    public static int button_outlined=0x7f080091;

    public static int button_sepia_with_border_8=0x7f080092;

    public static int button_sepia_with_border_8_selected=0x7f080093;

    public static int button_white_with_black_border_8=0x7f080094;

    public static int button_white_with_black_border_8_selected=0x7f080095;

    public static int button_with_white_border_8=0x7f080096;

    public static int button_with_white_border_8_selected=0x7f080097;

    public static int ic_arrow_right=0x7f08011f;

    public static int ic_baseline_bookmark_24=0x7f080120;

    public static int ic_baseline_delete_24=0x7f080121;

    public static int ic_baseline_edit_24=0x7f080122;

    public static int ic_baseline_enhanced_encryption_24=0x7f080123;

    public static int ic_baseline_headphones_24=0x7f080124;

    public static int ic_baseline_search_24=0x7f080125;

    public static int ic_brightness=0x7f080126;

    public static int ic_brightness_high=0x7f080127;

    public static int ic_brightness_low=0x7f080128;

    public static int ic_line_spacing_high=0x7f080134;

    public static int ic_line_spacing_low=0x7f080135;

    public static int ic_navigation_next=0x7f08013e;

    public static int ic_notch=0x7f08013f;

    public static int ic_outline_format_size_24=0x7f080140;

    public static int ic_outline_menu_24=0x7f080141;

    public static int ic_reader_settings=0x7f080142;

    public static int ic_round_arrow_left=0x7f080143;

    public static int ic_setting=0x7f080145;

    public static int outline_cancel_24=0x7f0801e0;

    public static int outline_check_24=0x7f0801e1;

    public static int seekbar_progress_line=0x7f0801e5;

    public static int seekbar_thumb=0x7f0801e6;

    public static int selector_blue=0x7f0801e7;

    public static int selector_green=0x7f0801e8;

    public static int selector_purple=0x7f0801e9;

    public static int selector_red=0x7f0801ea;

    public static int selector_yellow=0x7f0801eb;

    public static int text_color_button=0x7f0801ed;

    public static int text_color_button_filled=0x7f0801ee;

    public static int text_color_reader_preferences_radio_button=0x7f0801ef;
  }

  public static final class font {
    private font() {}

    public static int ibm_plex_sans_thai_bold=0x7f090000;

    public static int ibm_plex_sans_thai_light=0x7f090001;

    public static int ibm_plex_sans_thai_medium=0x7f090002;

    public static int ibm_plex_sans_thai_regular=0x7f090003;

    public static int ibm_plex_sans_thai_semi_bold=0x7f090004;

    public static int ibm_plex_sans_thai_thin=0x7f090005;
  }

  public static final class id {
    private id() {}

    public static int about=0x7f0a000e;

    public static int activity_container=0x7f0a004e;

    public static int annotation=0x7f0a0060;

    public static int blue=0x7f0a0076;

    public static int bookmark=0x7f0a0077;

    public static int bookshelf=0x7f0a0078;

    public static int bottom_bar_container=0x7f0a007b;

    public static int brightness=0x7f0a0081;

    public static int brightness_height_icon=0x7f0a0082;

    public static int brightness_low_icon=0x7f0a0083;

    public static int btnAddBookmark=0x7f0a0089;

    public static int btnAlignmentJustify=0x7f0a008a;

    public static int btnAlignmentLeft=0x7f0a008b;

    public static int btnAlignmentOriginal=0x7f0a008c;

    public static int btnAlignmentRight=0x7f0a008d;

    public static int btnGoToPage=0x7f0a008e;

    public static int btnReadingDirectionLeftToRight=0x7f0a008f;

    public static int btnReadingDirectionTopToBottom=0x7f0a0090;

    public static int btnRestartReading=0x7f0a0091;

    public static int btnThemeDark=0x7f0a0092;

    public static int btnThemeNormal=0x7f0a0093;

    public static int btnThemeSepia=0x7f0a0094;

    public static int btn_go_to_page=0x7f0a0095;

    public static int btn_restart_reading=0x7f0a0096;

    public static int cancel_button=0x7f0a009c;

    public static int catalogs=0x7f0a009e;

    public static int confirm_button=0x7f0a00be;

    public static int control_layout=0x7f0a00c8;

    public static int del=0x7f0a00da;

    public static int delete=0x7f0a00db;

    public static int dividerStep0=0x7f0a00ec;

    public static int dividerStep1=0x7f0a00ed;

    public static int dividerStep10=0x7f0a00ee;

    public static int dividerStep2=0x7f0a00ef;

    public static int dividerStep3=0x7f0a00f0;

    public static int dividerStep4=0x7f0a00f1;

    public static int dividerStep5=0x7f0a00f2;

    public static int dividerStep6=0x7f0a00f3;

    public static int dividerStep7=0x7f0a00f4;

    public static int dividerStep8=0x7f0a00f5;

    public static int dividerStep9=0x7f0a00f6;

    public static int drm=0x7f0a00ff;

    public static int edtTitle=0x7f0a0108;

    public static int font_layout=0x7f0a0157;

    public static int font_nav_icon=0x7f0a0158;

    public static int font_row=0x7f0a0159;

    public static int font_setting_layout=0x7f0a015a;

    public static int font_size_layout=0x7f0a015b;

    public static int font_size_nav_icon=0x7f0a015c;

    public static int font_size_title=0x7f0a015d;

    public static int font_size_value=0x7f0a015e;

    public static int font_title=0x7f0a015f;

    public static int font_value=0x7f0a0160;

    public static int footnote=0x7f0a0161;

    public static int fragment_reader_container=0x7f0a0167;

    public static int green=0x7f0a016f;

    public static int guideline_center_horizontal=0x7f0a0173;

    public static int header=0x7f0a0174;

    public static int highlight=0x7f0a017b;

    public static int ib_close=0x7f0a0182;

    public static int imvCancel=0x7f0a0192;

    public static int imvEdit=0x7f0a0193;

    public static int imvRemove=0x7f0a0194;

    public static int imvSave=0x7f0a0195;

    public static int layoutAlignments=0x7f0a01a5;

    public static int layoutBrightness=0x7f0a01a6;

    public static int layoutLineHeight=0x7f0a01a7;

    public static int layoutMain=0x7f0a01a8;

    public static int layoutReadingDirection=0x7f0a01a9;

    public static int layoutSettings=0x7f0a01aa;

    public static int layoutThemes=0x7f0a01ab;

    public static int line_below_brightness=0x7f0a01b5;

    public static int line_below_control=0x7f0a01b6;

    public static int line_below_font=0x7f0a01b7;

    public static int line_below_reading_direction=0x7f0a01b8;

    public static int line_center_vertical=0x7f0a01b9;

    public static int line_divider=0x7f0a01ba;

    public static int message=0x7f0a01df;

    public static int negative=0x7f0a020a;

    public static int noResultLabel=0x7f0a020f;

    public static int notch=0x7f0a0215;

    public static int note=0x7f0a0216;

    public static int overlay=0x7f0a0232;

    public static int page_number=0x7f0a0236;

    public static int paging=0x7f0a0237;

    public static int positive=0x7f0a0245;

    public static int preferences_layout=0x7f0a0249;

    public static int purple=0x7f0a0251;

    public static int radio_group=0x7f0a025d;

    public static int reading_direction=0x7f0a025f;

    public static int reading_direction_horizontal_button=0x7f0a0260;

    public static int reading_direction_vertical_button=0x7f0a0261;

    public static int recyclerViewBookmarks=0x7f0a0264;

    public static int recyclerViewChapters=0x7f0a0265;

    public static int recyclerViewFontSizes=0x7f0a0266;

    public static int recyclerViewFonts=0x7f0a0267;

    public static int red=0x7f0a0269;

    public static int rl_custom_layout=0x7f0a0272;

    public static int search=0x7f0a0283;

    public static int search_overlay=0x7f0a028b;

    public static int search_recyclerView=0x7f0a028d;

    public static int seekBarBrightness=0x7f0a0291;

    public static int seekBarLineHeight=0x7f0a0292;

    public static int seek_bar=0x7f0a0293;

    public static int seek_bar_paging=0x7f0a0294;

    public static int select_text=0x7f0a0298;

    public static int setting_btn=0x7f0a029b;

    public static int settings=0x7f0a029c;

    public static int sidemark=0x7f0a02a3;

    public static int text=0x7f0a02df;

    public static int title=0x7f0a02f4;

    public static int toc=0x7f0a02f7;

    public static int toolbar=0x7f0a02f9;

    public static int toolbar_title=0x7f0a02fa;

    public static int top_bar=0x7f0a02fe;

    public static int tts=0x7f0a030c;

    public static int tvAlignment=0x7f0a030d;

    public static int tvBrightness=0x7f0a030e;

    public static int tvLineHeight=0x7f0a030f;

    public static int tvLineHeightValue=0x7f0a0310;

    public static int tvReadingDirection=0x7f0a0311;

    public static int tvTheme=0x7f0a0312;

    public static int tvTitle=0x7f0a0313;

    public static int underline=0x7f0a0318;

    public static int yellow=0x7f0a033f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_reader=0x7f0d001c;

    public static int dialog_confirm=0x7f0d0039;

    public static int dialog_go_to_page=0x7f0d003a;

    public static int fragment_epub_reader_chapters=0x7f0d0049;

    public static int fragment_epub_reader_font_size=0x7f0d004a;

    public static int fragment_epub_reader_fonts=0x7f0d004b;

    public static int fragment_epub_reader_settings=0x7f0d004c;

    public static int fragment_preferences_bottom_bar=0x7f0d004d;

    public static int fragment_preferences_dialog=0x7f0d004e;

    public static int fragment_reader=0x7f0d004f;

    public static int fragment_reader_bookmarks=0x7f0d0050;

    public static int fragment_search=0x7f0d0051;

    public static int item_recycle_search=0x7f0d0055;

    public static int popup_footnote=0x7f0d00a2;

    public static int popup_note=0x7f0d00a3;

    public static int section_header=0x7f0d00ba;

    public static int view_action_mode=0x7f0d00c7;

    public static int view_action_mode_reverse=0x7f0d00c8;

    public static int view_holder_epub_reader_chapter=0x7f0d00c9;

    public static int view_holder_epub_reader_font=0x7f0d00ca;

    public static int view_holder_epub_reader_font_size=0x7f0d00cb;

    public static int view_holder_reader_bookmark=0x7f0d00cc;

    public static int view_preferences_brightness=0x7f0d00cd;

    public static int view_preferences_reading_direction=0x7f0d00ce;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu=0x7f0f0000;

    public static int menu_action_mode=0x7f0f0001;

    public static int menu_bookmark=0x7f0f0002;

    public static int menu_reader=0x7f0f0004;
  }

  public static final class plurals {
    private plurals() {}

    public static int lcp_error_license_status_revoked=0x7f110002;
  }

  public static final class string {
    private string() {}

    public static int action_mode_menu_highlight=0x7f13001e;

    public static int action_mode_menu_note=0x7f13001f;

    public static int action_mode_menu_underline=0x7f130020;

    public static int add_a_note=0x7f130023;

    public static int add_an_annotation=0x7f130024;

    public static int allow_write_settings=0x7f130025;

    public static int allow_write_settings_cancel=0x7f130026;

    public static int allow_write_settings_continue=0x7f130027;

    public static int allow_write_settings_message=0x7f130028;

    public static int blue=0x7f13002d;

    public static int bookmark=0x7f13002e;

    public static int bookmark_add=0x7f13002f;

    public static int bookmark_added=0x7f130030;

    public static int bookmark_exists=0x7f130031;

    public static int cancel=0x7f13003e;

    public static int confirm=0x7f130070;

    public static int delete_highlight_or_annotation=0x7f130077;

    public static int epub_reader_settings_alignment=0x7f130079;

    public static int epub_reader_settings_alignment_justify=0x7f13007a;

    public static int epub_reader_settings_alignment_left=0x7f13007b;

    public static int epub_reader_settings_alignment_original=0x7f13007c;

    public static int epub_reader_settings_alignment_right=0x7f13007d;

    public static int epub_reader_settings_brightness=0x7f13007e;

    public static int epub_reader_settings_font=0x7f13007f;

    public static int epub_reader_settings_font_original=0x7f130080;

    public static int epub_reader_settings_font_size=0x7f130081;

    public static int epub_reader_settings_font_size_2x_large=0x7f130082;

    public static int epub_reader_settings_font_size_3x_large=0x7f130083;

    public static int epub_reader_settings_font_size_4x_large=0x7f13009f;

    public static int epub_reader_settings_font_size_large=0x7f1300a0;

    public static int epub_reader_settings_font_size_medium=0x7f130086;

    public static int epub_reader_settings_font_size_s_small=0x7f130087;

    public static int epub_reader_settings_font_size_sample=0x7f130088;

    public static int epub_reader_settings_font_size_small=0x7f130089;

    public static int epub_reader_settings_font_size_ss_small=0x7f13008a;

    public static int epub_reader_settings_font_size_x_large=0x7f13008b;

    public static int epub_reader_settings_go=0x7f13008c;

    public static int epub_reader_settings_go_to_page=0x7f13008d;

    public static int epub_reader_settings_go_to_page_message=0x7f13008e;

    public static int epub_reader_settings_line_height=0x7f13008f;

    public static int epub_reader_settings_reading_direction=0x7f130090;

    public static int epub_reader_settings_reading_direction_left_to_right=0x7f130091;

    public static int epub_reader_settings_reading_direction_top_to_bottom=0x7f130092;

    public static int epub_reader_settings_restart_reading=0x7f130093;

    public static int epub_reader_settings_table_of_content=0x7f130094;

    public static int epub_reader_settings_theme=0x7f130095;

    public static int epub_reader_settings_theme_dark=0x7f130096;

    public static int epub_reader_settings_theme_normal=0x7f130097;

    public static int epub_reader_settings_theme_sepia=0x7f130098;

    public static int epubactivity_book_nav_options=0x7f130099;

    public static int epubactivity_drm_info=0x7f13009a;

    public static int epubactivity_read_aloud_start=0x7f13009b;

    public static int epubactivity_search=0x7f13009c;

    public static int epubactivity_set_bookmark=0x7f13009d;

    public static int epubactivity_settings=0x7f13009e;

    public static int error_unexpected=0x7f1300b2;

    public static int green=0x7f1300fa;

    public static int import_error=0x7f1300fd;

    public static int import_publication_download_failed=0x7f1300fe;

    public static int import_publication_inconsistent_state=0x7f1300ff;

    public static int import_publication_no_acquisition=0x7f130100;

    public static int import_publication_success=0x7f130101;

    public static int import_publication_unable_add_pub_database=0x7f130102;

    public static int lcp_error_container_file_not_found=0x7f130106;

    public static int lcp_error_container_open_failed=0x7f130107;

    public static int lcp_error_container_read_failed=0x7f130108;

    public static int lcp_error_container_write_failed=0x7f130109;

    public static int lcp_error_crl_fetching=0x7f13010a;

    public static int lcp_error_decryption_content_decrypt_error=0x7f13010b;

    public static int lcp_error_decryption_content_key_decrypt_error=0x7f13010c;

    public static int lcp_error_license_integrity_certificate_revoked=0x7f13010d;

    public static int lcp_error_license_integrity_invalid_certificate_signature=0x7f13010e;

    public static int lcp_error_license_integrity_invalid_license_signature=0x7f13010f;

    public static int lcp_error_license_integrity_invalid_license_signature_date=0x7f130110;

    public static int lcp_error_license_integrity_invalid_user_key_check=0x7f130111;

    public static int lcp_error_license_interaction_not_available=0x7f130112;

    public static int lcp_error_license_profile_not_supported=0x7f130113;

    public static int lcp_error_license_status_cancelled=0x7f130114;

    public static int lcp_error_license_status_expired=0x7f130115;

    public static int lcp_error_license_status_not_started=0x7f130116;

    public static int lcp_error_license_status_returned=0x7f130117;

    public static int lcp_error_network=0x7f130118;

    public static int lcp_error_parsing=0x7f130119;

    public static int lcp_error_parsing_license_document=0x7f13011a;

    public static int lcp_error_parsing_malformed_json=0x7f13011b;

    public static int lcp_error_parsing_status_document=0x7f13011c;

    public static int lcp_error_renew_invalid_renewal_period=0x7f13011d;

    public static int lcp_error_renew_renew_failed=0x7f13011e;

    public static int lcp_error_renew_unexpected_server_error=0x7f13011f;

    public static int lcp_error_return_already_returned_or_expired=0x7f130120;

    public static int lcp_error_return_return_failed=0x7f130121;

    public static int lcp_error_return_unexpected_server_error=0x7f130122;

    public static int lcp_error_runtime=0x7f130123;

    public static int lcp_error_unknown=0x7f130124;

    public static int missing_lcp_support=0x7f130196;

    public static int no_result=0x7f1301dc;

    public static int note=0x7f1301df;

    public static int ok=0x7f1301e0;

    public static int opening_error=0x7f1301e1;

    public static int opening_publication_audio_engine_initialization=0x7f1301e2;

    public static int opening_publication_cannot_render=0x7f1301e3;

    public static int pitch_rate=0x7f1301ea;

    public static int popup_delete_button=0x7f1301ec;

    public static int publication_error_filesystem_forbidden=0x7f1301ef;

    public static int publication_error_filesystem_insufficient_space=0x7f1301f0;

    public static int publication_error_filesystem_not_found=0x7f1301f1;

    public static int publication_error_filesystem_unexpected=0x7f1301f2;

    public static int publication_error_incorrect_credentials=0x7f1301f3;

    public static int publication_error_invalid_publication=0x7f1301f4;

    public static int publication_error_network_forbidden=0x7f1301f5;

    public static int publication_error_network_not_found=0x7f1301f6;

    public static int publication_error_network_ssl_handshake=0x7f1301f7;

    public static int publication_error_network_timeout=0x7f1301f8;

    public static int publication_error_network_unexpected=0x7f1301f9;

    public static int publication_error_network_unreachable=0x7f1301fa;

    public static int publication_error_out_of_memory=0x7f1301fb;

    public static int publication_error_restricted=0x7f1301fc;

    public static int publication_error_scheme_not_supported=0x7f1301fd;

    public static int publication_error_unexpected=0x7f1301fe;

    public static int publication_error_unsupported_asset=0x7f1301ff;

    public static int purple=0x7f130200;

    public static int reader_error=0x7f130203;

    public static int red=0x7f1302b8;

    public static int search_error_cancelled=0x7f1302b9;

    public static int search_error_not_searchable=0x7f1302ba;

    public static int search_error_other=0x7f1302bb;

    public static int speed_rate=0x7f1302c6;

    public static int title_about=0x7f1302cf;

    public static int title_bookshelf=0x7f1302d0;

    public static int title_catalogs=0x7f1302d1;

    public static int tts_error_initialization=0x7f1302d4;

    public static int tts_error_language_support_incomplete=0x7f1302d5;

    public static int tts_error_network=0x7f1302d6;

    public static int tts_error_other=0x7f1302d7;

    public static int tts_next=0x7f1302d8;

    public static int tts_pause=0x7f1302d9;

    public static int tts_play=0x7f1302da;

    public static int tts_previous=0x7f1302db;

    public static int tts_settings=0x7f1302dc;

    public static int tts_stop=0x7f1302dd;

    public static int tts_voice=0x7f1302de;

    public static int yellow=0x7f1302e9;
  }

  public static final class style {
    private style() {}

    public static int Background=0x7f14000c;

    public static int Background_Dark=0x7f14000d;

    public static int Background_Light=0x7f14000e;

    public static int Button=0x7f140127;

    public static int Button_Filled=0x7f140128;

    public static int Button_Selectable_NonSelected=0x7f140129;

    public static int Button_Selectable_Selected=0x7f14012a;

    public static int Dialog=0x7f14012e;

    public static int Dialog_BodyText=0x7f14012f;

    public static int Dialog_TitleText=0x7f140130;

    public static int Font=0x7f140155;

    public static int Font_IBMPlexSansThai=0x7f140156;

    public static int Font_IBMPlexSansThai_Bold=0x7f140157;

    public static int Font_IBMPlexSansThai_Light=0x7f140158;

    public static int Font_IBMPlexSansThai_Medium=0x7f140159;

    public static int Font_IBMPlexSansThai_SemiBold=0x7f14015a;

    public static int Font_IBMPlexSansThai_Thin=0x7f14015b;

    public static int Icon=0x7f14015c;

    public static int Icon_Clickable=0x7f14015d;

    public static int PreferencesView=0x7f1401a8;

    public static int PreferencesView_Background=0x7f1401a9;

    public static int PreferencesView_LineDivider=0x7f1401aa;

    public static int PreferencesView_RadioButton=0x7f1401ab;

    public static int PreferencesView_Title=0x7f1401ac;

    public static int SeekBar=0x7f1401be;

    public static int Text=0x7f14021a;

    public static int Text_Body=0x7f14021b;

    public static int Text_BodyHeading=0x7f14021f;

    public static int Text_BodyHeading_Disable=0x7f140220;

    public static int Text_BodyHeading_Primary=0x7f140221;

    public static int Text_BodyHeading_Secondary=0x7f140222;

    public static int Text_Body_Disable=0x7f14021c;

    public static int Text_Body_Primary=0x7f14021d;

    public static int Text_Body_Secondary=0x7f14021e;

    public static int Text_Caption=0x7f140223;

    public static int Text_Caption_Disable=0x7f140224;

    public static int Text_Caption_Primary=0x7f140225;

    public static int Text_Caption_Secondary=0x7f140226;

    public static int Text_SubTitle=0x7f140227;

    public static int Text_SubTitle_Disable=0x7f140228;

    public static int Text_SubTitle_Primary=0x7f140229;

    public static int Text_SubTitle_Secondary=0x7f14022a;

    public static int Text_Title=0x7f14022b;

    public static int Text_Title_Disable=0x7f14022c;

    public static int Text_Title_Primary=0x7f14022d;

    public static int Text_Title_Secondary=0x7f14022e;

    public static int Theme_SelviVia=0x7f1402e0;

    public static int Theme_SelviVia_Dark=0x7f1402e1;

    public static int Theme_SelviVia_Dialog=0x7f1402e2;

    public static int Theme_SelviVia_Dialog_Confirm=0x7f1402e3;

    public static int Theme_SelviVia_Dialog_ReaderPreferences=0x7f1402e4;

    public static int Theme_SelviVia_Light=0x7f1402e5;

    public static int Theme_EpubReaderChaptersFragment=0x7f1402ec;

    public static int Theme_EpubReaderFontSizeFragment=0x7f1402ed;

    public static int Theme_EpubReaderFontsFragment=0x7f1402ee;

    public static int Theme_EpubReaderSettingsFragment=0x7f1402ef;

    public static int Theme_ReaderBookmarksFragment=0x7f14033d;
  }
}
