package com.seldarix.info;

public final class R {

    public static final class array {
        public static final int list_preference_entries = 2130903040;
        public static final int list_preference_entry_values = 2130903041;
        public static final int multi_select_list_preference_default_value = 2130903042;
        public static final int pref_example_list_titles = 2130903043;
        public static final int pref_example_list_values = 2130903044;
        public static final int pref_sync_frequency_titles = 2130903045;
        public static final int pref_sync_frequency_values = 2130903046;

        private array() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099697;
        public static final int colorPrimary = 2131099698;
        public static final int colorPrimaryDark = 2131099699;
        public static final int ic_launcher_background = 2131099759;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int design_bottom_navigation_active_text_size = 2131165285;
        public static final int design_bottom_navigation_text_size = 2131165294;
        public static final int fab_margin = 2131165332;
        public static final int icon_height = 2131165343;
        public static final int icon_width = 2131165344;
        public static final int nav_header_height = 2131165874;
        public static final int nav_header_vertical_spacing = 2131165875;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add728898 = 2131230840;
        public static final int circle = 2131230853;
        public static final int gradient = 2131230880;
        public static final int helmet = 2131230881;
        public static final int helmet2 = 2131230882;
        public static final int helmet3 = 2131230883;
        public static final int home = 2131230884;
        public static final int ic_info_black_24dp = 2131230888;
        public static final int ic_launcher_background = 2131230890;
        public static final int ic_launcher_foreground = 2131230891;
        public static final int ic_menu_camera = 2131230895;
        public static final int ic_menu_gallery = 2131230896;
        public static final int ic_menu_manage = 2131230897;
        public static final int ic_menu_send = 2131230898;
        public static final int ic_menu_share = 2131230899;
        public static final int ic_menu_slideshow = 2131230900;
        public static final int ic_notifications_black_24dp = 2131230905;
        public static final int ic_sync_black_24dp = 2131230907;
        public static final int if_gwiazdka = 2131230908;
        public static final int ikona_dodajwydarzenie = 2131230909;
        public static final int ikona_dodawanie = 2131230910;
        public static final int ikona_dom = 2131230911;
        public static final int ikona_dyskusje = 2131230912;
        public static final int ikona_kalendarz1 = 2131230913;
        public static final int ikona_kalendarz2 = 2131230914;
        public static final int ikona_kalendarz4 = 2131230915;
        public static final int ikona_kalendarz_3 = 2131230916;
        public static final int ikona_klucz = 2131230917;
        public static final int ikona_klucz2 = 2131230918;
        public static final int ikona_klucz3 = 2131230919;
        public static final int ikona_licznik = 2131230920;
        public static final int ikona_licznik_oryg = 2131230921;
        public static final int ikona_logowanie = 2131230922;
        public static final int ikona_mapa = 2131230923;
        public static final int ikona_motocykl = 2131230924;
        public static final int ikona_osczasu = 2131230925;
        public static final int ikona_osoba = 2131230926;
        public static final int ikona_sklep = 2131230927;
        public static final int ikona_tarcza = 2131230928;
        public static final int ikona_zakupki = 2131230929;
        public static final int ikonalokalizacji = 2131230930;
        public static final int kask = 2131230931;
        public static final int kat1 = 2131230932;
        public static final int kat10 = 2131230933;
        public static final int kat11 = 2131230934;
        public static final int kat12 = 2131230935;
        public static final int kat13 = 2131230936;
        public static final int kat14 = 2131230937;
        public static final int kat15 = 2131230938;
        public static final int kat2 = 2131230939;
        public static final int kat3 = 2131230940;
        public static final int kat4 = 2131230941;
        public static final int kat5 = 2131230942;
        public static final int kat6 = 2131230943;
        public static final int kat7 = 2131230944;
        public static final int kat8 = 2131230945;
        public static final int kat9 = 2131230946;
        public static final int kat_dodajmiejsce = 2131230947;
        public static final int maps1419144 = 2131230959;
        public static final int maps2250024 = 2131230960;
        public static final int maps87441 = 2131230961;
        public static final int marker_mask = 2131230962;
        public static final int netvibes254757 = 2131231011;
        public static final int road = 2131231024;
        public static final int serce = 2131231025;
        public static final int serce2 = 2131231026;
        public static final int side_nav_bar = 2131231027;
        public static final int tlo = 2131231029;
        public static final int tlo2 = 2131231030;
        public static final int tlo_jazda = 2131231031;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_aktualizacjagps = 2131296307;
        public static final int action_cztery = 2131296317;
        public static final int action_favorites = 2131296319;
        public static final int action_mojekonto = 2131296326;
        public static final int action_mojetrasy = 2131296327;
        public static final int action_nearby = 2131296328;
        public static final int action_piec = 2131296329;
        public static final int action_recents = 2131296330;
        public static final int action_settings = 2131296331;
        public static final int action_udostepnijlokalizacje = 2131296333;
        public static final int action_zaprosznajomego = 2131296334;
        public static final int bottom_nav_instructor = 2131296364;
        public static final int bottom_navigation = 2131296365;
        public static final int button2 = 2131296375;
        public static final int button_pauzuj_zapis_trasy = 2131296377;
        public static final int button_pokazuj_moja_pozycje = 2131296378;
        public static final int button_politykap_akceptuje = 2131296379;
        public static final int button_politykap_nieakceptuje = 2131296380;
        public static final int button_zapisztrase = 2131296381;
        public static final int custom_marker_view = 2131296419;
        public static final int drawer_layout = 2131296450;
        public static final int email = 2131296458;
        public static final int email_login_form = 2131296459;
        public static final int email_sign_in_button = 2131296460;
        public static final int fab = 2131296469;
        public static final int fragmentmapaid = 2131296485;
        public static final int icon = 2131296504;
        public static final int imageView = 2131296511;
        public static final int imageView2 = 2131296512;
        public static final int iv_photo = 2131296521;
        public static final int kontrolkaWebView1 = 2131296524;
        public static final int layout_root = 2131296527;
        public static final int linearLayout1 = 2131296535;
        public static final int listazapisanychtras = 2131296538;
        public static final int listazapisanychtrasrow = 2131296539;
        public static final int login_form = 2131296540;
        public static final int login_progress = 2131296541;
        public static final int lst_contacts = 2131296542;
        public static final int mainFrame = 2131296544;
        public static final int map = 2131296545;
        public static final int mapka = 2131296546;
        public static final int myPager = 2131296606;
        public static final int nav_frag1 = 2131296607;
        public static final int nav_frag10 = 2131296608;
        public static final int nav_frag11 = 2131296609;
        public static final int nav_frag12 = 2131296610;
        public static final int nav_frag13 = 2131296611;
        public static final int nav_frag2 = 2131296612;
        public static final int nav_frag3 = 2131296613;
        public static final int nav_frag4 = 2131296614;
        public static final int nav_frag5 = 2131296615;
        public static final int nav_frag6 = 2131296616;
        public static final int nav_frag7 = 2131296617;
        public static final int nav_frag8 = 2131296618;
        public static final int nav_frag9 = 2131296619;
        public static final int nav_view = 2131296620;
        public static final int navigation = 2131296621;
        public static final int notification_badge = 2131296638;
        public static final int pBar = 2131296647;
        public static final int password = 2131296654;
        public static final int profile_image = 2131296664;
        public static final int progressBar11 = 2131296665;
        public static final int przegladarka = 2131296668;
        public static final int przegladarka2 = 2131296669;
        public static final int przegladarka22 = 2131296670;
        public static final int przegladarka4 = 2131296671;
        public static final int przegladarka_polityka = 2131296672;
        public static final int przegladarka_www = 2131296673;
        public static final int przyciskdodajtrasedoprofilu = 2131296674;
        public static final int snippet = 2131296737;
        public static final int switch_udostepniajlokalizacje = 2131296762;
        public static final int tabs = 2131296764;
        public static final int textView = 2131296786;
        public static final int textView2 = 2131296787;
        public static final int textView_up = 2131296788;
        public static final int textview_status = 2131296798;
        public static final int title = 2131296800;
        public static final int toolbar = 2131296804;
        public static final int tv_details = 2131296816;
        public static final int tv_name = 2131296817;
        public static final int userInput = 2131296823;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_kontakty = 2131492892;
        public static final int activity_logowanie_kontem_seldarix = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_moje_zapisane_trasy = 2131492895;
        public static final int activity_polityka_prywatnosci = 2131492896;
        public static final int activity_zapisywanie_trasy = 2131492897;
        public static final int app_bar_main = 2131492901;
        public static final int content_main = 2131492904;
        public static final int content_zapisywanie_trasy = 2131492905;
        public static final int fragment_aktualnosci = 2131492922;
        public static final int fragment_gieldamotocykli = 2131492923;
        public static final int fragment_grupy = 2131492924;
        public static final int fragment_jazdy = 2131492925;
        public static final int fragment_ksiazkaserwisowa = 2131492926;
        public static final int fragment_listamiejsc = 2131492927;
        public static final int fragment_listatras = 2131492928;
        public static final int fragment_mapa = 2131492929;
        public static final int fragment_opinie = 2131492930;
        public static final int fragment_osczasu = 2131492931;
        public static final int fragment_osczasu2 = 2131492932;
        public static final int fragment_osczasu3 = 2131492933;
        public static final int fragment_pytania = 2131492934;
        public static final int fragment_sklep = 2131492935;
        public static final int fragment_start = 2131492936;
        public static final int fragment_start2 = 2131492937;
        public static final int fragment_zloty = 2131492938;
        public static final int lista_kontaktow = 2131492939;
        public static final int listazapisanychtrasrow = 2131492940;
        public static final int nav_header_main = 2131492992;
        public static final int notification_badge = 2131492995;
        public static final int popup = 2131493000;
        public static final int progressbar = 2131493001;
        public static final int przegladarka_www = 2131493002;
        public static final int szukaj_okno = 2131493007;
        public static final int view_custom_marker = 2131493008;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131623936;
        public static final int bottom_nav_menu = 2131623937;
        public static final int main = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int action_sign_in = 2131886108;
        public static final int action_sign_in_short = 2131886109;
        public static final int app_name = 2131886111;
        public static final int error_field_required = 2131886142;
        public static final int error_incorrect_password = 2131886144;
        public static final int error_invalid_email = 2131886145;
        public static final int error_invalid_password = 2131886146;
        public static final int firebase_database_url = 2131886151;
        public static final int gcm_defaultSenderId = 2131886152;
        public static final int google_api_key = 2131886153;
        public static final int google_app_id = 2131886154;
        public static final int google_crash_reporting_api_key = 2131886155;
        public static final int google_storage_bucket = 2131886156;
        public static final int hello_blank_fragment = 2131886157;
        public static final int nav_header_desc = 2131886260;
        public static final int nav_header_subtitle = 2131886261;
        public static final int nav_header_title = 2131886262;
        public static final int navigation_drawer_close = 2131886263;
        public static final int navigation_drawer_open = 2131886264;
        public static final int permission_rationale = 2131886270;
        public static final int pref_default_display_name = 2131886271;
        public static final int pref_description_social_recommendations = 2131886272;
        public static final int pref_header_data_sync = 2131886273;
        public static final int pref_header_general = 2131886274;
        public static final int pref_header_notifications = 2131886275;
        public static final int pref_ringtone_silent = 2131886276;
        public static final int pref_title_add_friends_to_messages = 2131886277;
        public static final int pref_title_display_name = 2131886278;
        public static final int pref_title_new_message_notifications = 2131886279;
        public static final int pref_title_ringtone = 2131886280;
        public static final int pref_title_social_recommendations = 2131886281;
        public static final int pref_title_sync_frequency = 2131886282;
        public static final int pref_title_system_sync_settings = 2131886283;
        public static final int pref_title_vibrate = 2131886284;
        public static final int project_id = 2131886285;
        public static final int prompt_email = 2131886286;
        public static final int prompt_password = 2131886287;
        public static final int title_activity_logowanie_kontem_seldarix = 2131886295;
        public static final int title_activity_settings = 2131886296;
        public static final int title_activity_zapisywanie_trasy = 2131886297;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951625;
        public static final int AppTheme_AppBarOverlay = 2131951626;
        public static final int AppTheme_NoActionBar = 2131951627;
        public static final int AppTheme_PopupOverlay = 2131951628;
        public static final int MyTabLayoutTextAppearance = 2131951924;
        public static final int ToolBarStyle = 2131952342;

        private style() {
        }
    }

    public static final class xml {
        public static final int pref_data_sync = 2132082688;
        public static final int pref_general = 2132082689;
        public static final int pref_headers = 2132082690;
        public static final int pref_notification = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
