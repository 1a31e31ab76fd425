package com.dorberia.galleryvault;

public final class R {

  private R() {}

  public static final class array {

    private array() {}

    public static int benifits = 2130903049;

    public static int com_google_android_gms_fonts_certs = 2130903050;

    public static int com_google_android_gms_fonts_certs_dev = 2130903051;

    public static int com_google_android_gms_fonts_certs_prod = 2130903052;

    public static int languages = 2130903064;

    public static int languages_code = 2130903065;

    public static int languages_flag = 2130903066;

    public static int onboarding_descriptions = 2130903071;

    public static int onboarding_screens = 2130903072;

    public static int onboarding_titles = 2130903073;

    public static int packages_keys = 2130903076;

    public static int packages_time = 2130903077;

    public static int preloaded_fonts = 2130903078;

    public static int storage_packages_keys = 2130903079;

    public static int storage_packages_names = 2130903080;

    public static int storage_packages_space = 2130903081;

    public static int storage_packages_time_period = 2130903082;
  }

  public static final class color {

    private color() {}

    public static int accent = 2131099673;

    public static int add_folder_color = 2131099681;

    public static int audio_folder_color = 2131099726;

    public static int azure = 2131099727;

    public static int backgroundColor = 2131099728;

    public static int backgroundColor2 = 2131099729;

    public static int black = 2131099735;

    public static int blue = 2131099736;

    public static int blue_float_btn = 2131099737;

    public static int bright_pink = 2131099744;

    public static int chartreuse = 2131099756;

    public static int colorPrimary = 2131099761;

    public static int color_btn_choose = 2131099763;

    public static int custom_red = 2131099792;

    public static int cyan = 2131099793;

    public static int dark_grey = 2131099794;

    public static int dialog_yes = 2131099834;

    public static int disable_color = 2131099839;

    public static int doc_folder_color = 2131099840;

    public static int editTextView_bg_color = 2131099841;

    public static int fade_blue = 2131099844;

    public static int fade_pink = 2131099845;

    public static int folders_bg = 2131099846;

    public static int gallery_folder_color = 2131099851;

    public static int gnt_ad_green = 2131099852;

    public static int gnt_black = 2131099853;

    public static int gnt_blue = 2131099854;

    public static int gnt_gray = 2131099855;

    public static int gnt_green = 2131099856;

    public static int gnt_outline = 2131099857;

    public static int gnt_red = 2131099858;

    public static int gnt_test_background_color = 2131099859;

    public static int gnt_test_background_color_2 = 2131099860;

    public static int gnt_white = 2131099861;

    public static int green = 2131099862;

    public static int grey = 2131099863;

    public static int ic_launcher_background = 2131099866;

    public static int inVisible = 2131099867;

    public static int item_color = 2131099870;

    public static int item_color_unselected = 2131099871;

    public static int lightGrey = 2131099872;

    public static int light_green = 2131099873;

    public static int light_pink = 2131099874;

    public static int low_trans_black = 2131099876;

    public static int magenta = 2131100309;

    public static int medium_pink = 2131100532;

    public static int no_bg_color = 2131100591;

    public static int no_txt_color = 2131100593;

    public static int orange = 2131100597;

    public static int primary = 2131100603;

    public static int purple = 2131100612;

    public static int purple_200 = 2131100613;

    public static int purple_500 = 2131100614;

    public static int purple_700 = 2131100615;

    public static int red = 2131100616;

    public static int screen_bg = 2131100619;

    public static int secondary = 2131100620;

    public static int selected_tab_color = 2131100626;

    public static int shallow_transparent = 2131100627;

    public static int shpbr_primary_progress = 2131100630;

    public static int shpbr_secondary_progress = 2131100631;

    public static int sky_blue = 2131100632;

    public static int spring_green = 2131100633;

    public static int take_image_color = 2131100640;

    public static int teal_200 = 2131100641;

    public static int teal_700 = 2131100642;

    public static int toolbarColor = 2131100643;

    public static int trans_black = 2131100646;

    public static int trans_grey = 2131100647;

    public static int trans_primary = 2131100648;

    public static int trans_white = 2131100649;

    public static int transparent = 2131100650;

    public static int transparent_bg_color = 2131100651;

    public static int transparent_bottom_nav = 2131100652;

    public static int unselect = 2131100668;

    public static int unselected_card = 2131100669;

    public static int unselected_color = 2131100670;

    public static int unselected_indicator_color = 2131100671;

    public static int unselected_tab_color = 2131100672;

    public static int video_folder_color = 2131100673;

    public static int violet = 2131100674;

    public static int warning_bg_red = 2131100675;

    public static int warning_btn_red = 2131100676;

    public static int warning_red = 2131100677;

    public static int warning_yellow = 2131100678;

    public static int white = 2131100679;

    public static int yellow = 2131100680;

    public static int yes_bg_color = 2131100681;

    public static int yes_txt_color = 2131100682;
  }

  public static final class dimen {

    private dimen() {}

    public static int banner_height = 2131166004;

    public static int gnt_ad_indicator_bar_height = 2131166092;

    public static int gnt_ad_indicator_bottom_margin = 2131166093;

    public static int gnt_ad_indicator_height = 2131166094;

    public static int gnt_ad_indicator_text_size = 2131166095;

    public static int gnt_ad_indicator_top_margin = 2131166096;

    public static int gnt_ad_indicator_width = 2131166097;

    public static int gnt_default_margin = 2131166098;

    public static int gnt_media_view_weight = 2131166099;

    public static int gnt_medium_cta_button_height = 2131166100;

    public static int gnt_medium_template_bottom_weight = 2131166101;

    public static int gnt_medium_template_top_weight = 2131166102;

    public static int gnt_no_margin = 2131166103;

    public static int gnt_no_size = 2131166104;

    public static int gnt_small_cta_button_height = 2131166105;

    public static int gnt_small_margin = 2131166106;

    public static int gnt_text_row_weight = 2131166107;

    public static int gnt_text_size_large = 2131166108;

    public static int gnt_text_size_small = 2131166109;
  }

  public static final class drawable {

    private drawable() {}

    public static int add_folder_fab_icon = 2131230876;

    public static int add_folder_icon = 2131230877;

    public static int add_icon = 2131230878;

    public static int add_item = 2131230879;

    public static int allow_ss_new_ic = 2131230927;

    public static int audio_fab_icon = 2131231016;

    public static int back_cut_ic = 2131231019;

    public static int backup_restore_icon = 2131231020;

    public static int biometric_ic = 2131231022;

    public static int biometric_unlock_new_ic = 2131231023;

    public static int biometric_unlock_new_img = 2131231024;

    public static int blue_background = 2131231026;

    public static int border_color = 2131231027;

    public static int border_rounded = 2131231028;

    public static int bottom_dialog_bg = 2131231029;

    public static int bottom_option_selector = 2131231030;

    public static int bottom_toolbar = 2131231031;

    public static int break_in_alert_ic = 2131231032;

    public static int break_in_alert_icon = 2131231033;

    public static int break_in_alert_img = 2131231034;

    public static int break_in_alert_item_ic = 2131231035;

    public static int break_in_alert_new_img = 2131231036;

    public static int break_in_alerts_new_ic = 2131231037;

    public static int breakintalert_logo = 2131231038;

    public static int browser_back_disabled_ic = 2131231039;

    public static int browser_back_ic = 2131231040;

    public static int browser_home_ic = 2131231041;

    public static int calculator_icon = 2131231050;

    public static int camera_fab_icon = 2131231051;

    public static int camera_icon = 2131231052;

    public static int card_border_rounded = 2131231053;

    public static int change_pin_ic_new = 2131231055;

    public static int chnage_language_new_ic = 2131231056;

    public static int choosen_sub_card = 2131231057;

    public static int close_premium = 2131231059;

    public static int cloud_large_img = 2131231060;

    public static int cloud_promo_ic = 2131231061;

    public static int cloud_small_ic = 2131231062;

    public static int cloud_sync_disable_ic = 2131231063;

    public static int cloud_sync_ic = 2131231064;

    public static int cloud_sync_new_ic = 2131231065;

    public static int cross_ic = 2131231109;

    public static int custom_cursor = 2131231110;

    public static int custom_folder_with_ad = 2131231111;

    public static int custom_folders_icon = 2131231112;

    public static int custom_private_folders_icon = 2131231113;

    public static int cyan_background = 2131231114;

    public static int data_loss_dialog = 2131231115;

    public static int default_doc_icon = 2131231116;

    public static int delete_new_ic = 2131231117;

    public static int disable_btn_bg = 2131231123;

    public static int disclaimer_ic = 2131231124;

    public static int discontinued_lable = 2131231125;

    public static int doc_fab_icon = 2131231128;

    public static int document_icon = 2131231129;

    public static int documents_folder = 2131231130;

    public static int drawer_item_color = 2131231133;

    public static int edit_text_bg = 2131231134;

    public static int edit_text_border = 2131231135;

    public static int edit_text_view_round_bg = 2131231136;

    public static int en_flag = 2131231138;

    public static int enable_btn_bg = 2131231139;

    public static int es_flag = 2131231140;

    public static int filter_icon = 2131231144;

    public static int finger_print_style = 2131231145;

    public static int folder_lock_new_ic = 2131231148;

    public static int folder_lock_new_img = 2131231149;

    public static int forget_pass_ic = 2131231151;

    public static int fr_flag = 2131231152;

    public static int gnt_outline_shape = 2131231153;

    public static int gnt_rounded_corners_shape = 2131231154;

    public static int go_premium_ic = 2131231155;

    public static int google_ic = 2131231156;

    public static int google_search_engine_ic = 2131231157;

    public static int google_sync_bg = 2131231158;

    public static int gr_flag = 2131231161;

    public static int grid_view_ic = 2131231162;

    public static int group_20_images_per_day = 2131231163;

    public static int group_2802 = 2131231164;

    public static int group_2913 = 2131231165;

    public static int hidden_lock_icon = 2131231166;

    public static int home_add_ic = 2131231167;

    public static int home_backup_restore_ic = 2131231168;

    public static int home_browser_ic = 2131231169;

    public static int home_camera_ic = 2131231170;

    public static int home_collage_maker_ic = 2131231171;

    public static int home_gallery_ic = 2131231172;

    public static int home_get_pro_ic = 2131231173;

    public static int home_opt_audio = 2131231174;

    public static int home_opt_camera = 2131231175;

    public static int home_opt_cross_ic = 2131231176;

    public static int home_opt_doc = 2131231177;

    public static int home_opt_photos = 2131231178;

    public static int home_opt_private_folder = 2131231179;

    public static int home_opt_private_folder_with_ad = 2131231180;

    public static int home_opt_videos = 2131231181;

    public static int home_private_files_ic = 2131231182;

    public static int home_private_folder_ic = 2131231183;

    public static int home_private_notes_ic = 2131231184;

    public static int home_pro_item_ic = 2131231185;

    public static int home_screen_bg_img = 2131231186;

    public static int home_setting_ic = 2131231187;

    public static int home_trash_bin_ic = 2131231188;

    public static int home_trash_ic = 2131231189;

    public static int home_wallpaper_ic = 2131231190;

    public static int ic_add = 2131231191;

    public static int ic_add_homefolder = 2131231192;

    public static int ic_ads = 2131231193;

    public static int ic_album = 2131231194;

    public static int ic_album_off = 2131231195;

    public static int ic_back = 2131231208;

    public static int ic_cloud = 2131231235;

    public static int ic_cross = 2131231236;

    public static int ic_crown = 2131231237;

    public static int ic_delete = 2131231238;

    public static int ic_delete_plain = 2131231239;

    public static int ic_disguise_info = 2131231240;

    public static int ic_doc = 2131231241;

    public static int ic_grid_selected = 2131231243;

    public static int ic_grid_unselected = 2131231244;

    public static int ic_intro_one = 2131231245;

    public static int ic_intro_three = 2131231246;

    public static int ic_intro_two = 2131231247;

    public static int ic_launcher_background = 2131231249;

    public static int ic_launcher_foreground = 2131231250;

    public static int ic_list_selected = 2131231251;

    public static int ic_list_unselected = 2131231252;

    public static int ic_menu_delete = 2131231256;

    public static int ic_navigation = 2131231261;

    public static int ic_play = 2131231262;

    public static int ic_profile = 2131231263;

    public static int ic_profile_off = 2131231264;

    public static int ic_save = 2131231265;

    public static int ic_search = 2131231266;

    public static int ic_select = 2131231268;

    public static int ic_select_option = 2131231269;

    public static int icon = 2131231270;

    public static int icon_disguise_icon = 2131231271;

    public static int icondisguise_logo = 2131231272;

    public static int ignito_new_ic = 2131231273;

    public static int image_fab_icon = 2131231285;

    public static int images_folder = 2131231286;

    public static int images_icon = 2131231287;

    public static int in_flag = 2131231288;

    public static int incognito_icon = 2131231289;

    public static int intro_next_icon = 2131231291;

    public static int italy_flag = 2131231292;

    public static int ko_flag = 2131231293;

    public static int language_itm_bg = 2131231294;

    public static int language_selection_icon = 2131231295;

    public static int less = 2131231296;

    public static int line = 2131231297;

    public static int linear_menu_gradient = 2131231298;

    public static int linked_in_ic = 2131231300;

    public static int list_view_ic = 2131231301;

    public static int lock_folders_design_img = 2131231302;

    public static int mask_group = 2131231314;

    public static int mobile_small_ic = 2131231487;

    public static int more = 2131231488;

    public static int more_apps_icon = 2131231489;

    public static int more_apps_new_ic = 2131231490;

    public static int move_ic = 2131231492;

    public static int move_icon = 2131231493;

    public static int music_bend_corner = 2131231532;

    public static int music_folder = 2131231533;

    public static int music_icon = 2131231534;

    public static int music_icon_new = 2131231535;

    public static int music_selector = 2131231536;

    public static int native_ad_new_ic = 2131231537;

    public static int notes_folder = 2131231541;

    public static int ok_icon = 2131231556;

    public static int onboarding_1 = 2131231557;

    public static int onboarding_2 = 2131231558;

    public static int onboarding_3 = 2131231559;

    public static int onboarding_4 = 2131231560;

    public static int pause = 2131231562;

    public static int pause_icon = 2131231563;

    public static int pdf_icon = 2131231565;

    public static int placeholder_image = 2131231573;

    public static int plus_icon = 2131231575;

    public static int pp_icon = 2131231576;

    public static int privacy_policy_icon = 2131231577;

    public static int privacy_policy_new_ic = 2131231578;

    public static int private_cam_ic = 2131231579;

    public static int private_cam_img = 2131231580;

    public static int private_cam_new_ic = 2131231581;

    public static int private_cam_new_img = 2131231582;

    public static int private_camera_ic = 2131231583;

    public static int private_camera_icon = 2131231584;

    public static int private_cloud_design_ic = 2131231585;

    public static int private_note_bg = 2131231586;

    public static int profile_bend_corner = 2131231587;

    public static int profile_bg = 2131231588;

    public static int promo_dialog_bg = 2131231589;

    public static int pt_flag = 2131231590;

    public static int random_pin_design_img = 2131231591;

    public static int random_pin_key_new_ic = 2131231592;

    public static int rate_us_icon = 2131231595;

    public static int rate_us_new_ic = 2131231596;

    public static int recommended_ic = 2131231600;

    public static int record_video_ic = 2131231601;

    public static int recycle_bin_new_ic = 2131231602;

    public static int red_warning_ic = 2131231603;

    public static int red_warning_round_bg = 2131231604;

    public static int reload_page_disabled_ic = 2131231605;

    public static int reload_page_ic = 2131231606;

    public static int remove_ads_btn = 2131231607;

    public static int remove_ads_custom_dialog_img = 2131231608;

    public static int remove_ads_icon = 2131231609;

    public static int remove_ads_request = 2131231610;

    public static int remove_folders_password_bg = 2131231611;

    public static int rename_ic = 2131231612;

    public static int restore_ic = 2131231613;

    public static int restore_purchase_new_ic = 2131231614;

    public static int round_blue_bg = 2131231616;

    public static int round_btn_bg = 2131231617;

    public static int round_red_bg = 2131231618;

    public static int round_subs_bg = 2131231619;

    public static int round_timer_bg = 2131231620;

    public static int round_yellow_bg = 2131231621;

    public static int round_yellow_border = 2131231622;

    public static int rounded_dialog_bg_stock = 2131231624;

    public static int sample_image = 2131231625;

    public static int sample_pic = 2131231626;

    public static int screen_off_action_img = 2131231627;

    public static int screen_off_action_new_ic = 2131231628;

    public static int search_bar_bg = 2131231629;

    public static int selected_storage_subscription_bg = 2131231630;

    public static int selected_tab_bg = 2131231631;

    public static int selected_tab_img_bg = 2131231632;

    public static int setting_icon = 2131231633;

    public static int settings_new_ic = 2131231634;

    public static int shake_close_ic = 2131231635;

    public static int shake_close_img = 2131231636;

    public static int shake_to_close_new_img = 2131231637;

    public static int share_cloce_new_ic = 2131231638;

    public static int share_ic = 2131231640;

    public static int share_icon = 2131231641;

    public static int share_new_ic = 2131231642;

    public static int share_to_vault_new_ic = 2131231643;

    public static int side_drawer_cloud = 2131231644;

    public static int side_drawer_ic = 2131231645;

    public static int small_ic_crown = 2131231647;

    public static int splash_img = 2131231648;

    public static int splash_screen = 2131231649;

    public static int spotify_ic = 2131231650;

    public static int stock_and_color_round_bg = 2131231652;

    public static int stoke_round_bg = 2131231653;

    public static int storage_sub_design_img = 2131231654;

    public static int storage_subscription_bg = 2131231655;

    public static int sub_logo = 2131231656;

    public static int subscribe_round_bg = 2131231657;

    public static int subscriptions_screen_cross_ic = 2131231658;

    public static int swipe_right_disable = 2131231659;

    public static int swipe_right_icon = 2131231660;

    public static int sync_bg_design_img = 2131231661;

    public static int sync_design_bg = 2131231662;

    public static int sync_main_frame_bg = 2131231663;

    public static int sync_screen_img_ic = 2131231664;

    public static int tab_selector = 2131231665;

    public static int terms_of_use_new_ic = 2131231666;

    public static int tick_ic = 2131231668;

    public static int toggle_selector = 2131231669;

    public static int trash_bin_new_ic = 2131231673;

    public static int try_private_cloud_dialog_img = 2131231674;

    public static int un_hide_ic = 2131231766;

    public static int unlink_bg = 2131231768;

    public static int unlock_biometric_small_ic = 2131231769;

    public static int unlock_opt_ic = 2131231770;

    public static int unselected_storage_subscription_bg = 2131231771;

    public static int unseleted_tab = 2131231772;

    public static int video_fab_icon = 2131231773;

    public static int video_folder = 2131231774;

    public static int video_icon = 2131231775;

    public static int video_player_icon = 2131231776;

    public static int watch_ad_custom_folder_ic = 2131231777;

    public static int word_icon = 2131231779;

    public static int xl_icon = 2131231780;

    public static int yahoo_ic = 2131231781;

    public static int yellow_background = 2131231782;

    public static int yellow_warning_ic = 2131231783;

    public static int yellow_warning_round_bg = 2131231784;
  }

  public static final class font {

    private font() {}

    public static int inter = 2131296256;

    public static int inter_semibold = 2131296257;

    public static int inter_thin = 2131296258;

    public static int montserrat = 2131296259;

    public static int nunito_regular = 2131296260;

    public static int nunito_semibold = 2131296261;

    public static int poppins = 2131296262;

    public static int poppins_bold = 2131296263;

    public static int poppins_regular = 2131296264;

    public static int roboto = 2131296265;

    public static int roboto_thin = 2131296267;
  }

  public static final class id {

    private id() {}

    public static int IV_profilePic = 2131361798;

    public static int IV_selectOptions = 2131361799;

    public static int RelativeLayout_RL = 2131361804;

    public static int about = 2131361813;

    public static int accountVerified = 2131361848;

    public static int accounts_heading = 2131361849;

    public static int action = 2131361850;

    public static int action_btn = 2131361862;

    public static int ad_advertiser = 2131361876;

    public static int ad_app_icon = 2131361877;

    public static int ad_body = 2131361878;

    public static int ad_call_to_action = 2131361879;

    public static int ad_headline = 2131361882;

    public static int ad_media = 2131361886;

    public static int ad_notification_view = 2131361887;

    public static int ad_price = 2131361889;

    public static int ad_stars = 2131361890;

    public static int ad_store = 2131361891;

    public static int add = 2131361893;

    public static int addItems_IV = 2131361894;

    public static int addItems_RL = 2131361895;

    public static int addItems_TV = 2131361896;

    public static int add_folder = 2131361897;

    public static int aks_version = 2131361900;

    public static int albumOption = 2131361943;

    public static int albumTitle_TV = 2131361944;

    public static int album_RV = 2131361945;

    public static int album_rv = 2131361946;

    public static int anim_container = 2131361952;

    public static int anim_iv = 2131361953;

    public static int app_open_show_tome = 2131361960;

    public static int app_open_state = 2131361961;

    public static int audio = 2131361983;

    public static int available_space = 2131361989;

    public static int back = 2131361990;

    public static int backButton = 2131361991;

    public static int back_IV = 2131361992;

    public static int back_btn = 2131361993;

    public static int background = 2131361996;

    public static int backup_RL = 2131361997;

    public static int backup_restore_TV = 2131361998;

    public static int banner = 2131361999;

    public static int bannerAdView = 2131362000;

    public static int banner_ad = 2131362001;

    public static int banner_adView = 2131362002;

    public static int banner_view = 2131362007;

    public static int benifits = 2131362012;

    public static int bg = 2131362014;

    public static int bg_img = 2131362015;

    public static int bin = 2131362016;

    public static int bottomNav_cardView = 2131362019;

    public static int bottomNav_custom_layout = 2131362020;

    public static int bottom_linear = 2131362021;

    public static int bottom_menu_container = 2131362022;

    public static int bottom_music_sheet = 2131362023;

    public static int bottom_separator = 2131362024;

    public static int bottom_sheet_container = 2131362025;

    public static int bottom_sheet_layout = 2131362026;

    public static int bread_crumb = 2131362032;

    public static int bread_crumb_sv = 2131362033;

    public static int break_in_alert_RL = 2131362034;

    public static int break_in_alert_TV = 2131362035;

    public static int browser = 2131362036;

    public static int btn_0 = 2131362042;

    public static int btn_1 = 2131362043;

    public static int btn_2 = 2131362044;

    public static int btn_3 = 2131362045;

    public static int btn_4 = 2131362046;

    public static int btn_5 = 2131362047;

    public static int btn_6 = 2131362048;

    public static int btn_7 = 2131362049;

    public static int btn_8 = 2131362050;

    public static int btn_9 = 2131362051;

    public static int btn_clear = 2131362052;

    public static int btn_ok = 2131362053;

    public static int btn_upgrade = 2131362054;

    public static int camera = 2131362063;

    public static int cancel = 2131362064;

    public static int cardRecyclerView = 2131362067;

    public static int cardView = 2131362068;

    public static int card_view = 2131362069;

    public static int cardview_content = 2131362070;

    public static int change_pass = 2131362080;

    public static int child1_CL = 2131362083;

    public static int chooseMediaFragment_FL = 2131362084;

    public static int clear = 2131362088;

    public static int clicks_count = 2131362090;

    public static int close = 2131362094;

    public static int cloud = 2131362096;

    public static int cloud_sync = 2131362097;

    public static int configs = 2131362111;

    public static int configs_scroll = 2131362112;

    public static int confirm_password = 2131362114;

    public static int constraint_header_root = 2131362117;

    public static int content = 2131362119;

    public static int contentEditText = 2131362120;

    public static int contentTextView = 2131362122;

    public static int continue_btn = 2131362124;

    public static int count = 2131362128;

    public static int cross = 2131362133;

    public static int currenPass_ET = 2131362135;

    public static int current_package_tv = 2131362137;

    public static int cut = 2131362141;

    public static int cv = 2131362142;

    public static int date = 2131362144;

    public static int default_page_options = 2131362150;

    public static int delete = 2131362151;

    public static int delete_all = 2131362152;

    public static int description = 2131362155;

    public static int description1 = 2131362156;

    public static int description2 = 2131362157;

    public static int description_tv = 2131362158;

    public static int description_txt = 2131362159;

    public static int design_img = 2131362161;

    public static int devMode = 2131362167;

    public static int discount = 2131362177;

    public static int discount_view = 2131362178;

    public static int disguise_switch = 2131362179;

    public static int divide = 2131362182;

    public static int doc_fab = 2131362183;

    public static int doc_txt = 2131362184;

    public static int documents = 2131362185;

    public static int done = 2131362186;

    public static int drawerLayout = 2131362196;

    public static int duration = 2131362198;

    public static int email = 2131362206;

    public static int email_container = 2131362207;

    public static int enable_private_camera_RL = 2131362210;

    public static int enable_private_camera_TV = 2131362211;

    public static int end_col = 2131362214;

    public static int enterPassTextView = 2131362218;

    public static int equalsTo = 2131362219;

    public static int expression_edit_text = 2131362231;

    public static int fab = 2131362232;

    public static int fab_main_menu = 2131362234;

    public static int fileDurationTextView = 2131362236;

    public static int fileIcon = 2131362237;

    public static int fileNameTextView = 2131362238;

    public static int flag = 2131362261;

    public static int folderName_ET = 2131362265;

    public static int folder_iv = 2131362266;

    public static int folder_name = 2131362267;

    public static int forget_password = 2131362269;

    public static int forwardButton = 2131362270;

    public static int fragment_container = 2131362271;

    public static int g_cloud_coming_soon = 2131362275;

    public static int general = 2131362276;

    public static int get_pro = 2131362277;

    public static int goToHomeScreenTextView = 2131362285;

    public static int goToHomeScreen_LL = 2131362286;

    public static int goToHomeScreen_switch = 2131362287;

    public static int go_premium = 2131362288;

    public static int google = 2131362290;

    public static int google_cloud_container = 2131362291;

    public static int google_cloud_sync = 2131362292;

    public static int google_sync = 2131362293;

    public static int got_it = 2131362294;

    public static int grid = 2131362297;

    public static int grid_opt = 2131362298;

    public static int guide_lien = 2131362302;

    public static int guide_lien1 = 2131362303;

    public static int guideline = 2131362304;

    public static int guideline1 = 2131362305;

    public static int guideline2 = 2131362306;

    public static int guideline3 = 2131362307;

    public static int guideline_2 = 2131362308;

    public static int headerView = 2131362310;

    public static int headline = 2131362314;

    public static int hidden_icon = 2131362315;

    public static int home = 2131362317;

    public static int homeBottomNav_cardView = 2131362319;

    public static int homeScreen_FL = 2131362320;

    public static int icLock_IV = 2131362324;

    public static int icShare_IV = 2131362325;

    public static int ic_album_IV = 2131362326;

    public static int ic_back = 2131362327;

    public static int ic_delete = 2131362328;

    public static int ic_profile_IV = 2131362329;

    public static int icon = 2131362330;

    public static int icon1 = 2131362331;

    public static int icon2 = 2131362332;

    public static int icon3 = 2131362333;

    public static int icon4 = 2131362334;

    public static int icon5 = 2131362335;

    public static int icon_IV = 2131362336;

    public static int icon_disguise_RL = 2131362337;

    public static int icon_disguise_TV = 2131362338;

    public static int image = 2131362344;

    public static int imageTitle = 2131362345;

    public static int imageView = 2131362346;

    public static int imageView1 = 2131362347;

    public static int imageView2 = 2131362348;

    public static int image_fab = 2131362349;

    public static int img = 2131362351;

    public static int indicator_container = 2131362356;

    public static int info_benefits_container = 2131362358;

    public static int info_container = 2131362359;

    public static int info_msg = 2131362360;

    public static int internet_not_available = 2131362363;

    public static int interstitial_state = 2131362366;

    public static int intro = 2131362367;

    public static int iv_ads = 2131362373;

    public static int iv_cross = 2131362374;

    public static int iv_search = 2131362375;

    public static int languages_recycler = 2131362379;

    public static int last_interstitial_show_time = 2131362381;

    public static int later = 2131362382;

    public static int layout1 = 2131362384;

    public static int layout_containers = 2131362385;

    public static int less_fab = 2131362389;

    public static int line = 2131362391;

    public static int line_iv = 2131362394;

    public static int linearLayout = 2131362396;

    public static int linked_in = 2131362397;

    public static int list_opt = 2131362401;

    public static int loading = 2131362403;

    public static int lockAgain_LL = 2131362406;

    public static int lockAgain_switch = 2131362407;

    public static int logo_IV = 2131362408;

    public static int main = 2131362411;

    public static int mainContainer = 2131362412;

    public static int main_ads_native = 2131362413;

    public static int main_container = 2131362414;

    public static int main_view = 2131362415;

    public static int mediaContainer = 2131362626;

    public static int mediaRecyclerView = 2131362627;

    public static int menu_icon = 2131362631;

    public static int middle = 2131362635;

    public static int minus = 2131362638;

    public static int month_TV = 2131362640;

    public static int monthly_price = 2131362647;

    public static int moreOptionsContainer = 2131362648;

    public static int more_apps = 2131362649;

    public static int more_fab = 2131362650;

    public static int move = 2131362652;

    public static int multiply = 2131362680;

    public static int musicSeekBar = 2131362681;

    public static int music_fab = 2131362682;

    public static int name = 2131362683;

    public static int native_ad_view = 2131362684;

    public static int native_container = 2131362687;

    public static int navigation = 2131362691;

    public static int navigation_TV = 2131362692;

    public static int navigation_btn = 2131362699;

    public static int navigation_container = 2131362700;

    public static int newPass_ET = 2131362708;

    public static int next = 2131362712;

    public static int no = 2131362713;

    public static int noData = 2131362714;

    public static int no_card = 2131362717;

    public static int no_data = 2131362718;

    public static int no_internet_connection = 2131362719;

    public static int no_internet_root_view = 2131362720;

    public static int no_of_months_TV = 2131362721;

    public static int note = 2131362725;

    public static int note_et = 2131362726;

    public static int note_text_counter = 2131362727;

    public static int ok = 2131362735;

    public static int opt = 2131362754;

    public static int optionSwitch = 2131362755;

    public static int optionTextView = 2131362756;

    public static int optionTitle_TV = 2131362757;

    public static int options = 2131362758;

    public static int optionsRecyclerView = 2131362759;

    public static int opts = 2131362761;

    public static int p_cloud_coming_soon = 2131362767;

    public static int package_name = 2131362768;

    public static int package_time = 2131362769;

    public static int passcodeEditText = 2131362777;

    public static int passcodeEditText1 = 2131362778;

    public static int passcodeEditText2 = 2131362779;

    public static int passcodeEditText3 = 2131362780;

    public static int passcodeEditText4 = 2131362781;

    public static int password = 2131362782;

    public static int pause_cloud_sync_switch = 2131362788;

    public static int percent = 2131362790;

    public static int permanent_delete = 2131362792;

    public static int photos = 2131362796;

    public static int pin = 2131362797;

    public static int plan_tv = 2131362799;

    public static int plans_TV = 2131362800;

    public static int playStopImageView = 2131362801;

    public static int playingTextView = 2131362802;

    public static int playingView = 2131362803;

    public static int plus = 2131362804;

    public static int point = 2131362805;

    public static int prem_logo = 2131362813;

    public static int prem_text = 2131362814;

    public static int preview_viewPager = 2131362816;

    public static int prgressBar = 2131362817;

    public static int price = 2131362818;

    public static int privacy_policy = 2131362820;

    public static int private_cam = 2131362821;

    public static int private_cam_TV = 2131362822;

    public static int private_clos_container = 2131362823;

    public static int private_cloud = 2131362824;

    public static int private_cloud_service_not_availble = 2131362825;

    public static int private_cloud_sync = 2131362826;

    public static int private_folder = 2131362827;

    public static int private_notes = 2131362828;

    public static int profileOption = 2131362829;

    public static int progressBar = 2131362830;

    public static int progress_bar = 2131362831;

    public static int rate_us = 2131362836;

    public static int recommendation_img = 2131362838;

    public static int recyclerView = 2131362840;

    public static int recyclerView_Linear = 2131362841;

    public static int relativeLayout = 2131362846;

    public static int reloadButton = 2131362847;

    public static int removeAds = 2131362848;

    public static int remove_ads = 2131362849;

    public static int remove_all_passwords = 2131362850;

    public static int rename = 2131362851;

    public static int resend = 2131362855;

    public static int resend_timer = 2131362856;

    public static int restore = 2131362858;

    public static int restore_purchases = 2131362859;

    public static int retry = 2131362860;

    public static int rewarded_show_tome = 2131362867;

    public static int rewarded_state = 2131362868;

    public static int row_two = 2131362875;

    public static int rv_folders = 2131362876;

    public static int search = 2131362887;

    public static int search_bar = 2131362889;

    public static int search_container = 2131362892;

    public static int search_et = 2131362894;

    public static int search_now = 2131362897;

    public static int select = 2131362902;

    public static int select_IV = 2131362903;

    public static int selection = 2131362907;

    public static int selection_bar = 2131362908;

    public static int send_code = 2131362910;

    public static int send_verification_code = 2131362911;

    public static int setAccount = 2131362912;

    public static int setUp = 2131362913;

    public static int set_recovery_email = 2131362914;

    public static int set_wallpaper = 2131362915;

    public static int settingTitle_TV = 2131362916;

    public static int setting_RL = 2131362917;

    public static int setting_TV = 2131362918;

    public static int settings = 2131362919;

    public static int share = 2131362920;

    public static int share_app = 2131362921;

    public static int signUp_btn = 2131362931;

    public static int singleMedia_custom_layout = 2131362934;

    public static int size = 2131362935;

    public static int skip = 2131362936;

    public static int snack_bar_view = 2131362941;

    public static int splash_screen_image = 2131362951;

    public static int splash_text = 2131362952;

    public static int spotify = 2131362955;

    public static int stackedhorizontalprogressbar = 2131362963;

    public static int stats = 2131362971;

    public static int status = 2131362972;

    public static int storage = 2131362976;

    public static int storage_info_container = 2131362977;

    public static int subTitle = 2131362981;

    public static int subTitleTextView = 2131362982;

    public static int subTitle_TV = 2131362983;

    public static int sub_info_container = 2131362984;

    public static int sub_logo = 2131362985;

    public static int subs_terms_of_use = 2131362988;

    public static int subscribe = 2131362989;

    public static int subscription_CV = 2131362990;

    public static int subscription_TV = 2131362991;

    public static int subscription_btn = 2131362992;

    public static int subscription_plan_container = 2131362993;

    public static int sync_on_wifi_only = 2131362996;

    public static int sync_upgrade_package = 2131362997;

    public static int sync_view_storage = 2131362998;

    public static int sync_warning_container = 2131362999;

    public static int sync_warning_description = 2131363000;

    public static int sync_warning_icon = 2131363001;

    public static int sync_warning_title = 2131363002;

    public static int tab_layout = 2131363004;

    public static int tag1 = 2131363005;

    public static int tag2 = 2131363006;

    public static int take_photo = 2131363020;

    public static int take_video = 2131363021;

    public static int terms = 2131363022;

    public static int terms_of_use = 2131363023;

    public static int testMode = 2131363024;

    public static int textView1 = 2131363033;

    public static int textView2 = 2131363034;

    public static int text_container = 2131363035;

    public static int time = 2131363046;

    public static int timePeriod = 2131363047;

    public static int timer = 2131363048;

    public static int title = 2131363049;

    public static int titleEditText = 2131363051;

    public static int titleTextView = 2131363052;

    public static int title_TV = 2131363053;

    public static int title_et = 2131363054;

    public static int title_text_counter = 2131363056;

    public static int toggleButton = 2131363058;

    public static int tool_bar = 2131363059;

    public static int toolbar = 2131363060;

    public static int toolbar_custom_layout = 2131363061;

    public static int top_info_container = 2131363065;

    public static int top_title = 2131363066;

    public static int totalImages_TV = 2131363067;

    public static int totalPrice = 2131363068;

    public static int total_space = 2131363069;

    public static int trash_bin = 2131363078;

    public static int trial = 2131363079;

    public static int trial_des = 2131363080;

    public static int try_now = 2131363082;

    public static int type = 2131363083;

    public static int unhide = 2131363085;

    public static int unlink = 2131363089;

    public static int unlockFeatures_TV = 2131363090;

    public static int upgrade = 2131363092;

    public static int upgradeSubTitle_TV = 2131363093;

    public static int upgrade_TV = 2131363094;

    public static int urlEditText = 2131363095;

    public static int used_space = 2131363097;

    public static int verification_code = 2131363098;

    public static int verification_code_container = 2131363099;

    public static int verify = 2131363100;

    public static int version = 2131363101;

    public static int videoView = 2131363104;

    public static int video_fab = 2131363106;

    public static int videos = 2131363107;

    public static int view = 2131363108;

    public static int view2 = 2131363109;

    public static int view3 = 2131363110;

    public static int view4 = 2131363111;

    public static int view_pager = 2131363113;

    public static int view_type_grid = 2131363119;

    public static int view_type_list = 2131363120;

    public static int viewpager = 2131363121;

    public static int wallpaper = 2131363124;

    public static int webView = 2131363125;

    public static int wifi_info_container = 2131363129;

    public static int yahoo = 2131363138;

    public static int yes = 2131363139;

    public static int yes_card = 2131363140;
  }

  public static final class layout {

    private layout() {}

    public static int activity_aksconfig = 2131558428;

    public static int activity_biometric_unlock = 2131558429;

    public static int activity_break_in_alerts = 2131558430;

    public static int activity_calculator = 2131558431;

    public static int activity_change_pass = 2131558432;

    public static int activity_change_pin = 2131558433;

    public static int activity_create_private_note = 2131558435;

    public static int activity_folder_lock = 2131558436;

    public static int activity_google_cloud_sync_verification = 2131558437;

    public static int activity_hidden_camera_data_display = 2131558438;

    public static int activity_home_screen = 2131558439;

    public static int activity_icon_disguise = 2131558440;

    public static int activity_intro = 2131558441;

    public static int activity_language = 2131558442;

    public static int activity_lock_screen = 2131558443;

    public static int activity_main = 2131558444;

    public static int activity_main_break_in_alert = 2131558445;

    public static int activity_media_slider = 2131558446;

    public static int activity_preview_single_image = 2131558447;

    public static int activity_privacy_policy = 2131558448;

    public static int activity_private_browser = 2131558449;

    public static int activity_private_cam = 2131558450;

    public static int activity_private_cloud_detail = 2131558451;

    public static int activity_private_cloud_sync_info = 2131558452;

    public static int activity_private_notes_listing = 2131558453;

    public static int activity_random_pinactivity = 2131558454;

    public static int activity_recycler_bin = 2131558455;

    public static int activity_reset_pin = 2131558457;

    public static int activity_screen_off = 2131558458;

    public static int activity_set_wallpaper = 2131558459;

    public static int activity_shake_close = 2131558460;

    public static int activity_share_to_gallery_lock = 2131558461;

    public static int activity_splash_screen = 2131558462;

    public static int activity_storage_subscription = 2131558463;

    public static int activity_subscription = 2131558464;

    public static int activity_sync_platform_selection = 2131558465;

    public static int activity_updated_main = 2131558466;

    public static int activity_updated_recycle_bin = 2131558467;

    public static int activity_vaildate_email_screen = 2131558468;

    public static int activity_validate_email = 2131558469;

    public static int activity_video_player = 2131558470;

    public static int activity_wallpaper = 2131558471;

    public static int ad_loading_dialog = 2131558472;

    public static int album_layout = 2131558479;

    public static int break_in_alert_item = 2131558496;

    public static int choose_media_layout = 2131558499;

    public static int cloud_feature_promotion_dialog = 2131558500;

    public static int custom_exit_dialog = 2131558508;

    public static int custom_native_view = 2131558509;

    public static int custom_small_native_ad_layout = 2131558511;

    public static int disclaimer_dialog = 2131558528;

    public static int display_image_item = 2131558529;

    public static int email_item = 2131558531;

    public static int file_item_view_grid = 2131558533;

    public static int file_item_view_vertical = 2131558534;

    public static int folder_dialog_layout = 2131558536;

    public static int folder_item_view_grid = 2131558537;

    public static int folder_item_view_vertical = 2131558538;

    public static int fragment_album = 2131558539;

    public static int fragment_biometric_bottomsheet = 2131558540;

    public static int fragment_biometric_unlock = 2131558541;

    public static int fragment_break_in_alerts_bottom_sheet = 2131558542;

    public static int fragment_choose_media = 2131558543;

    public static int fragment_custom_action_dialog = 2131558544;

    public static int fragment_edit_notes = 2131558545;

    public static int fragment_folder_lock_bottom_sheet = 2131558547;

    public static int fragment_home_album = 2131558548;

    public static int fragment_home_profile = 2131558549;

    public static int fragment_home_profile2 = 2131558550;

    public static int fragment_icon_disguise = 2131558551;

    public static int fragment_intro_first = 2131558552;

    public static int fragment_private_camera_bottom_sheet = 2131558553;

    public static int fragment_profile_options = 2131558554;

    public static int fragment_shake_close_bottom_sheet = 2131558555;

    public static int fragment_storage_subscription = 2131558556;

    public static int fragment_updated_album = 2131558557;

    public static int fragment_updated_home_album = 2131558558;

    public static int fragment_updated_profile_options = 2131558559;

    public static int general_dialog_layout = 2131558560;

    public static int god_mode_pin_dialog = 2131558562;

    public static int grid_folders_layout = 2131558563;

    public static int home_operations_options_dialog = 2131558564;

    public static int home_screen_content = 2131558565;

    public static int homescreen_bottom_sheet = 2131558566;

    public static int intro_layout = 2131558570;

    public static int item_card = 2131558571;

    public static int item_option = 2131558572;

    public static int item_options_dialog = 2131558573;

    public static int language_update_dialog = 2131558574;

    public static int languages_layout_item = 2131558575;

    public static int list_folders_layout = 2131558579;

    public static int media_slider_layout = 2131558661;

    public static int menu_layout = 2131558669;

    public static int music_bottom_sheet = 2131558708;

    public static int music_layout = 2131558709;

    public static int native_container_item = 2131558710;

    public static int native_skeleton = 2131558713;

    public static int nav_header = 2131558714;

    public static int notes_layout = 2131558715;

    public static int private_note_item = 2131558734;

    public static int purchase_remove_ads_dialog = 2131558735;

    public static int recycler_item_layout = 2131558736;

    public static int remove_ads_custom_dialog = 2131558737;

    public static int remove_ads_dialog = 2131558738;

    public static int single_media_bottom_sheet = 2131558746;

    public static int skip_email_dialog = 2131558747;

    public static int small_native_placeholder = 2131558748;

    public static int storage_package_list_item = 2131558750;

    public static int sub_directories_item_view = 2131558751;

    public static int subscription_card_layout = 2131558752;

    public static int subscription_linear_layout = 2131558753;

    public static int sync_dialog = 2131558755;

    public static int toolbar_custom_layout = 2131558757;

    public static int updated_file_item_view_grid = 2131558758;

    public static int updated_file_item_view_vertical = 2131558759;

    public static int updated_folder_item_view_grid = 2131558760;

    public static int updated_folder_item_view_vertical = 2131558761;

    public static int updated_grid_folders_layout = 2131558762;

    public static int updated_item_card = 2131558763;

    public static int updated_item_option = 2131558764;

    public static int updated_list_folders_layout = 2131558765;

    public static int updated_sub_directories_item_view = 2131558766;

    public static int updated_toolbar_custom_layout = 2131558767;

    public static int wallpaper_item = 2131558768;
  }

  public static final class menu {

    private menu() {}

    public static int drawer_menu = 2131689473;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class raw {

    private raw() {}

    public static int cloud_sunc_test = 2131886084;

    public static int cloud_sync_animation = 2131886085;

    public static int document = 2131886086;

    public static int loading = 2131886090;

    public static int music = 2131886091;

    public static int sync_animation = 2131886094;
  }

  public static final class string {

    private string() {}

    public static int _30_per_month = 2131951617;

    public static int about = 2131951645;

    public static int access_your_secured_gallery_with_just_a_touch = 2131951646;

    public static int account_verified = 2131951647;

    public static int ad_couldn_t_load_at_this_time = 2131951649;

    public static int ad_not_available_at_the_moment = 2131951651;

    public static int add_audio_file = 2131951653;

    public static int add_document_file = 2131951654;

    public static int add_folder = 2131951655;

    public static int add_image_file = 2131951656;

    public static int add_priavte_note = 2131951657;

    public static int add_title = 2131951658;

    public static int add_video_file = 2131951659;

    public static int added_account = 2131951660;

    public static int ads_free_experience = 2131951661;

    public static int album = 2131951716;

    public static int album_title = 2131951717;

    public static int allow_permissions_manually = 2131951718;

    public static int allow_screenshots = 2131951719;

    public static int already_on_this_location = 2131951721;

    public static int app_name = 2131951728;

    public static int are_you_sure_you_want_to_delete = 2131951742;

    public static int are_you_sure_you_want_to_delete_passwords_of_all_folders = 2131951743;

    public static int are_you_sure_you_want_to_delete_selected_images = 2131951744;

    public static int are_you_sure_you_want_to_exit = 2131951745;

    public static int are_you_sure_you_want_to_permanently_delete = 2131951746;

    public static int authentication_failed = 2131951747;

    public static int available_space = 2131951748;

    public static int back = 2131951749;

    public static int backup_amp_restore = 2131951750;

    public static int basic = 2131951751;

    public static int basic_plan = 2131951752;

    public static int biometric_not_available_for_this_device = 2131951753;

    public static int biometric_unlock_removed_successfully = 2131951754;

    public static int biometric_unlock_set_successfully = 2131951755;

    public static int break_in_alert = 2131951762;

    public static int break_in_alerts_disabled_successfully = 2131951763;

    public static int break_in_alerts_enabled_successfully = 2131951764;

    public static int buy = 2131951765;

    public static int by_sharing_from_gallery_you_can_multi_select_images_amp_videos_to_move_them_together_to_gallery_lock = 2131951766;

    public static int calculator = 2131951767;

    public static int camera = 2131951768;

    public static int camera_not_available = 2131951769;

    public static int can_t_move_here_please_select_another_folder = 2131951773;

    public static int can_t_rename_at_the_moment = 2131951774;

    public static int cancel = 2131951775;

    public static int cancel_txt = 2131951776;

    public static int change_language_info_txt = 2131951777;

    public static int change_languages = 2131951778;

    public static int change_password = 2131951779;

    public static int change_pin = 2131951780;

    public static int choose_folder = 2131951786;

    public static int choose_language = 2131951787;

    public static int choose_whether_to_return_to_the_app_s_lock_screen_or_go_to_the_home_screen_after_phone_locking = 2131951789;

    public static int choose_your_subscription_plan = 2131951790;

    public static int clear_all = 2131951791;

    public static int close_app = 2131951793;

    public static int cloud_sync = 2131951794;

    public static int cloud_sync_only_in_wi_fi = 2131951795;

    public static int cloud_sync_title_txt = 2131951796;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951797;

    public static int coming_soon = 2131951821;

    public static int comming_soon = 2131951822;

    public static int confirm_password = 2131951842;

    public static int confirm_password_txt = 2131951843;

    public static int continue_txt = 2131951844;

    public static int create_new_password = 2131951846;

    public static int current_password = 2131951847;

    public static int current_password_is_incorrect = 2131951848;

    public static int data_loss_suggestion = 2131951849;

    public static int default_web_client_id = 2131951851;

    public static int delete = 2131951854;

    public static int delete_description = 2131951855;

    public static int delete_title = 2131951856;

    public static int deleted_successfully = 2131951857;

    public static int detail_reason_for_to_access_read_write_permission = 2131951858;

    public static int device_admin_description = 2131951859;

    public static int directory_name_in_gallery = 2131951860;

    public static int disguise_gallery_lock_as_a_calculator = 2131951861;

    public static int do_you_want_to_delete_this_item = 2131951862;

    public static int do_you_want_to_empty_trash_bin = 2131951863;

    public static int do_you_want_to_unlock_this_item = 2131951864;

    public static int documents = 2131951865;

    public static int done = 2131951866;

    public static int done_text = 2131951867;

    public static int edit_private_note = 2131951885;

    public static int eighty_percent_storage_description = 2131951886;

    public static int email_must_not_be_empty = 2131951887;

    public static int email_not_availabled_to_send_verification_code = 2131951888;

    public static int email_verification = 2131951889;

    public static int empty_vault_description = 2131951890;

    public static int enable_private_camera = 2131951891;

    public static int enter_a_4_digit_password = 2131951892;

    public static int enter_current_password = 2131951893;

    public static int enter_email = 2131951894;

    public static int enter_folder_name = 2131951895;

    public static int enter_new_name = 2131951896;

    public static int enter_password = 2131951897;

    public static int enter_password_to_unlock = 2131951898;

    public static int enter_verification_code = 2131951899;

    public static int enter_your_email = 2131951900;

    public static int error_in_fetching_subscription_items = 2131951903;

    public static int exception_message = 2131951904;

    public static int exit = 2131951905;

    public static int exit_app = 2131951906;

    public static int exit_description = 2131951907;

    public static int facebook_app_id = 2131951921;

    public static int facebook_client_token = 2131951922;

    public static int failed_to_lock = 2131951923;

    public static int failed_to_lock_some_files = 2131951924;

    public static int fake_password = 2131951925;

    public static int folder_already_exists = 2131951937;

    public static int folder_lock = 2131951938;

    public static int forget_password = 2131951939;

    public static int forget_pin = 2131951940;

    public static int free = 2131951941;

    public static int gallery_lock = 2131951942;

    public static int gcm_defaultSenderId = 2131951943;

    public static int general = 2131951944;

    public static int get_access_to_all_pro_content = 2131951948;

    public static int get_pro = 2131951949;

    public static int go_ads_free = 2131951950;

    public static int go_premium = 2131951951;

    public static int go_to_home_screen = 2131951952;

    public static int google_api_key = 2131951953;

    public static int google_app_id = 2131951954;

    public static int google_crash_reporting_api_key = 2131951955;

    public static int google_storage_bucket = 2131951956;

    public static int got_it = 2131951957;

    public static int hello_blank_fragment = 2131951958;

    public static int help_us_get_rid_of_ads_by_purchasing_n_remove_ads = 2131951960;

    public static int hidden_app = 2131951961;

    public static int hidden_data = 2131951962;

    public static int hundred_percent_storage_description = 2131951964;

    public static int icon_descise_info_txt = 2131951966;

    public static int icon_disguise = 2131951967;

    public static int image_delete_title = 2131951968;

    public static int image_preview = 2131951969;

    public static int images = 2131951970;

    public static int item_successfully_renamed = 2131951972;

    public static int like_app_description = 2131951984;

    public static int like_app_title = 2131951985;

    public static int loading = 2131951986;

    public static int lock = 2131951990;

    public static int lock_again = 2131951991;

    public static int may_be_later = 2131952036;

    public static int media_item = 2131952063;

    public static int mimi_des = 2131952065;

    public static int month = 2131952066;

    public static int monthly = 2131952067;

    public static int months = 2131952068;

    public static int more = 2131952069;

    public static int more_apps = 2131952070;

    public static int move = 2131952071;

    public static int move_item = 2131952072;

    public static int move_your_vault_data_to_cloud_storage = 2131952073;

    public static int move_your_vault_data_to_your_device_s_physical_storage = 2131952074;

    public static int music = 2131952137;

    public static int must_sync_data = 2131952138;

    public static int must_sync_data_description = 2131952139;

    public static int navigation_drawer_close = 2131952143;

    public static int navigation_drawer_open = 2131952144;

    public static int new_password = 2131952145;

    public static int new_password_can_t_be_same_as_previous = 2131952146;

    public static int next = 2131952147;

    public static int ninty_percent_storage_description = 2131952148;

    public static int no = 2131952149;

    public static int no_ads = 2131952150;

    public static int no_alert_found = 2131952151;

    public static int no_data_to_display = 2131952152;

    public static int no_data_to_display_folders = 2131952153;

    public static int no_image_available = 2131952154;

    public static int no_internet_connect_message = 2131952155;

    public static int no_internet_found = 2131952156;

    public static int no_internet_title = 2131952157;

    public static int no_passwords_to_remove = 2131952158;

    public static int no_purchases_to_restore = 2131952159;

    public static int no_recovery_email_was_provided_when_creating_your_pin_recovery_is_not_possible = 2131952160;

    public static int no_text = 2131952161;

    public static int no_thanks = 2131952162;

    public static int of_storage_used = 2131952166;

    public static int off = 2131952167;

    public static int ok = 2131952176;

    public static int ok_text = 2131952177;

    public static int on_rewarded_not_available = 2131952178;

    public static int onboard1_description = 2131952179;

    public static int onboard1_txt = 2131952180;

    public static int onboard2_description = 2131952181;

    public static int onboard2_txt = 2131952182;

    public static int onboard3_description = 2131952183;

    public static int onboard3_txt = 2131952184;

    public static int onboard4_description = 2131952185;

    public static int onboard4_txt = 2131952186;

    public static int oops_something_went_wrong = 2131952187;

    public static int p_sync_des_1 = 2131952188;

    public static int p_sync_des_2 = 2131952189;

    public static int p_sync_des_3 = 2131952190;

    public static int p_sync_des_4 = 2131952191;

    public static int password_does_not_match = 2131952192;

    public static int password_is_incorrect = 2131952193;

    public static int password_mismatch = 2131952194;

    public static int password_set_successfully = 2131952195;

    public static int password_successfully_added = 2131952196;

    public static int password_successfully_removed = 2131952197;

    public static int password_successfully_updated = 2131952198;

    public static int passwords_removed_successfully = 2131952200;

    public static int pause_cloud_sync = 2131952205;

    public static int paused = 2131952206;

    public static int percentage_symbol = 2131952207;

    public static int photo_information = 2131952213;

    public static int pin_recovery_setup = 2131952214;

    public static int playing = 2131952215;

    public static int please_enter_a_valid_email = 2131952216;

    public static int please_enter_all_four_digits = 2131952217;

    public static int please_remove_password_to_perform_this_action = 2131952218;

    public static int please_restart_the_app_to_enable_subscription = 2131952219;

    public static int please_select = 2131952220;

    public static int please_select_a_valid_location_to_move = 2131952221;

    public static int premium = 2131952222;

    public static int premium_plans = 2131952223;

    public static int premium_subscription = 2131952224;

    public static int premium_txt = 2131952225;

    public static int prevent_data = 2131952226;

    public static int privacy_policy = 2131952227;

    public static int privacy_policy_title = 2131952228;

    public static int privacy_policy_url = 2131952229;

    public static int private_camera = 2131952230;

    public static int private_camera_disabled_successfully = 2131952231;

    public static int private_camera_enabled_successfully = 2131952232;

    public static int private_cloud = 2131952233;

    public static int private_cloud_not_available = 2131952234;

    public static int private_cloud_service_is_not_available = 2131952235;

    public static int private_cloud_setup = 2131952236;

    public static int private_cloud_setup_description = 2131952237;

    public static int private_cloud_sync_title_txt = 2131952238;

    public static int private_files = 2131952239;

    public static int private_notes = 2131952240;

    public static int private_sync_des_1 = 2131952241;

    public static int private_sync_txt = 2131952242;

    public static int pro = 2131952243;

    public static int profile = 2131952244;

    public static int project_id = 2131952245;

    public static int purchases_and_subscriptions_restored = 2131952246;

    public static int quickly_close_your_app_with_a_simple_shake = 2131952247;

    public static int random_password_keyword = 2131952248;

    public static int random_pin = 2131952249;

    public static int random_pin_disabled = 2131952250;

    public static int random_pin_enabled = 2131952251;

    public static int rate_us = 2131952252;

    public static int record_pin_if_entered_incorrect = 2131952253;

    public static int record_video = 2131952254;

    public static int recycle_bin = 2131952255;

    public static int remove_ads = 2131952256;

    public static int remove_ads_restored = 2131952257;

    public static int remove_ads_successfully_purchased = 2131952258;

    public static int remove_password = 2131952259;

    public static int remove_password_of_all_folders = 2131952260;

    public static int rename = 2131952261;

    public static int rename_item = 2131952262;

    public static int reset_pin_description = 2131952263;

    public static int restore = 2131952264;

    public static int restore_and_backup = 2131952265;

    public static int restore_purchase = 2131952266;

    public static int retry = 2131952267;

    public static int save_image = 2131952276;

    public static int screen_off_action = 2131952277;

    public static int search = 2131952278;

    public static int securely_lock_your_folders_independently = 2131952283;

    public static int security = 2131952284;

    public static int selectWallpaper = 2131952285;

    public static int select_from_gallery = 2131952286;

    public static int select_media = 2131952287;

    public static int send_code = 2131952288;

    public static int send_verification_code = 2131952289;

    public static int set_account = 2131952290;

    public static int set_as_wallpaper = 2131952291;

    public static int set_password = 2131952292;

    public static int set_password_for_folder = 2131952293;

    public static int set_wallpaper = 2131952294;

    public static int settings = 2131952295;

    public static int setup = 2131952296;

    public static int shake_close = 2131952297;

    public static int shake_close_disabled_successfully = 2131952298;

    public static int shake_close_enabled_successfully = 2131952299;

    public static int shake_close_txt = 2131952300;

    public static int shake_your_device_to_close_gallery_lock = 2131952301;

    public static int share_apps = 2131952302;

    public static int share_image_via = 2131952303;

    public static int share_to_gallerylock = 2131952304;

    public static int share_txt = 2131952305;

    public static int show_fake_content = 2131952307;

    public static int show_fake_content_when_unlock_using_fake_pin = 2131952308;

    public static int sign_up = 2131952311;

    public static int skip = 2131952312;

    public static int skip_description = 2131952313;

    public static int skip_title = 2131952314;

    public static int so_we_can_make_the_app_more_nfeature_rich_for_you_thanks = 2131952315;

    public static int some_permission_denied = 2131952316;

    public static int standard = 2131952317;

    public static int start_sync = 2131952318;

    public static int stay_and_explore = 2131952320;

    public static int storage_sub_benefit_1 = 2131952321;

    public static int storage_sub_benefit_2 = 2131952322;

    public static int storage_sub_benefit_3 = 2131952323;

    public static int storage_sub_benefit_4 = 2131952324;

    public static int storage_sub_info = 2131952325;

    public static int subs_title = 2131952326;

    public static int subscribe_for_email = 2131952327;

    public static int subscribe_now = 2131952328;

    public static int subscription_info = 2131952329;

    public static int subscription_item_not_found = 2131952330;

    public static int subscription_package = 2131952331;

    public static int subscription_plan = 2131952332;

    public static int successfully_locked = 2131952333;

    public static int successfully_moved = 2131952334;

    public static int successfully_moved_to_bin = 2131952335;

    public static int sync_completed = 2131952336;

    public static int sync_des_1 = 2131952337;

    public static int sync_des_2 = 2131952338;

    public static int sync_google_cloud = 2131952339;

    public static int sync_notification_description = 2131952340;

    public static int sync_notification_title = 2131952341;

    public static int sync_suspended = 2131952342;

    public static int sync_with_google_cloud_for_easy_data_access_and_backup = 2131952343;

    public static int sync_with_private_cloud = 2131952344;

    public static int sync_with_wifi_disabled = 2131952345;

    public static int sync_with_wifi_enabled = 2131952346;

    public static int syncing = 2131952347;

    public static int take_image = 2131952348;

    public static int take_photo = 2131952349;

    public static int take_photo_when_unlock_failed = 2131952350;

    public static int tap_to_add = 2131952351;

    public static int terms_of_use = 2131952352;

    public static int terms_of_use2 = 2131952353;

    public static int terms_of_use_content = 2131952354;

    public static int there_is_no_private_note_to_display = 2131952357;

    public static int these_break_in_alerts_will_be_automatically_deleted_after_one_week = 2131952358;

    public static int to_enable_pin_recovery_in_case_you_forget_it_please_enter_your_email_below_and_tap_continue = 2131952360;

    public static int to_prevent_this_we_strongly_recommend_the_following_steps = 2131952361;

    public static int tool_bar_title = 2131952364;

    public static int total_space = 2131952365;

    public static int trash_bin = 2131952366;

    public static int trash_bin_cleared_successfully = 2131952367;

    public static int trash_bin_is_already_empty = 2131952368;

    public static int trial_description = 2131952369;

    public static int trial_period = 2131952370;

    public static int try_again = 2131952371;

    public static int unauthorize_access = 2131952495;

    public static int unauthorize_access_description = 2131952496;

    public static int unhide = 2131952497;

    public static int unhide_txt = 2131952498;

    public static int unhided_successfully = 2131952499;

    public static int uninstalling_gallery_vault_will_result_in_permanent_loss_of_your_data_stored_in_the_vault = 2131952500;

    public static int unlink = 2131952501;

    public static int unlock_all_of_your_features_to_be_in_complete_control_of_your_experience = 2131952502;

    public static int unlock_fingerprint = 2131952503;

    public static int unlock_title = 2131952504;

    public static int unlock_with_fingerprint = 2131952505;

    public static int unlock_with_fingerprint_txt = 2131952506;

    public static int unlock_with_pattern = 2131952507;

    public static int unorgainzed_data = 2131952508;

    public static int unorgainzed_data_description = 2131952509;

    public static int update = 2131952510;

    public static int update_app_title = 2131952511;

    public static int update_discription = 2131952512;

    public static int upgrade = 2131952513;

    public static int upgrade_now = 2131952514;

    public static int upgrade_now_for_uninterrupted_smoother_and_a_cleaner_app_experience = 2131952515;

    public static int upgrade_now_to_enjoy_uninterrupted_protection = 2131952516;

    public static int upgrade_package = 2131952517;

    public static int upgrade_plan = 2131952518;

    public static int upgrade_to_premium = 2131952519;

    public static int upgrade_to_pro = 2131952520;

    public static int use_your_finger_to_verify_your_identity = 2131952522;

    public static int used_space = 2131952523;

    public static int vault_is_empty = 2131952524;

    public static int verification_code_empty = 2131952525;

    public static int verify = 2131952526;

    public static int verify_email_description = 2131952527;

    public static int verify_your_email_to_reset_your_pin_if_forgotten = 2131952528;

    public static int version = 2131952529;

    public static int videos = 2131952530;

    public static int view_break_in_alerts = 2131952531;

    public static int view_rewarded_ad = 2131952532;

    public static int view_storage = 2131952533;

    public static int view_unauthorized_images = 2131952534;

    public static int wait_while_sponsored_content_is_loading = 2131952535;

    public static int watch_ad_to_share = 2131952536;

    public static int watch_video_to_unlock = 2131952537;

    public static int we_know_ads_can_be_annoying = 2131952539;

    public static int what_s_new = 2131952540;

    public static int why_go_ad_free = 2131952541;

    public static int yearly = 2131952542;

    public static int yes = 2131952543;

    public static int yes_text = 2131952544;

    public static int yes_txt = 2131952545;

    public static int you_have_reached_the_daily_limit = 2131952547;
  }

  public static final class style {

    private style() {}

    public static int AlertDialogTheme = 2132017154;

    public static int AppBottomSheetDialogTheme = 2132017165;

    public static int AppModalStyle = 2132017206;

    public static int DrawerArrowStyle = 2132017488;

    public static int NegativeButtonStyle = 2132017526;

    public static int PopupMenuStyle = 2132017542;

    public static int PositiveButtonStyle = 2132017543;

    public static int TabTextAppearance = 2132017624;

    public static int ThemeOverlay_SearchView = 2132017970;

    public static int Theme_GalleryVault = 2132017778;

    public static int Theme_MainActivity = 2132017780;

    public static int Toolbar_TitleText = 2132017971;

    public static int ToolbarColoredBackArrow = 2132017972;
  }

  public static final class xml {

    private xml() {}

    public static int backup_rules = 2132148225;

    public static int data_extraction_rules = 2132148226;

    public static int provider_paths = 2132148230;

    public static int remote_config_defaults = 2132148231;
  }
}
