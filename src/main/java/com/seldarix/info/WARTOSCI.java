/*
 * Keeps app-wide mutable state in public static fields that live as long as the process. They hold
 * user and token ids, own and selected map positions, recorded route points and the
 * route-recording flags. Further fields set follow-up actions after login or location fixes. A map
 * from place id to image file name is read by PopupAdapter. The class also has an MD5 helper that
 * returns a lowercase hex digest.
 */
package com.seldarix.info;

import android.content.Context;
import android.location.Location;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WARTOSCI
{

    public static Context KONTEKST=null;
    public static List<Location> zapisane_punkty=new ArrayList<>();
    public static List<String> zapisane_daty=new ArrayList<>();
    public static List<String> zapisane_wysokosci=new ArrayList<>();

    public static boolean czy_zapis_trasy_aktywny =false;
    public static boolean pauzuj_zapis_trasy =false;

    public static String id_uzytkownika="";
    public static String google_id="";
    public static String ile_powiadomien_na_osi_czasu;
    public static String ile_powiadomien_na_osi_czasu_portal;
    public static String co_szukasz="";
    public static String token_firebase="";
    public static String token_firebase_serwera="";
    public static String akcja="";
    public static String SzukanaOpinia;
    public static double MojaPozLAT=0;
    public static double MojaPozLNG=0;
    public static String MojaPozLATS;
    public static String MojaPozLNGS;
    public static boolean udostepniaj_moja_lokalizacje=false;
    /**
     * PopupAdapter uses this id to pick the thumbnail, so it must match the marker being opened.
     */
    public static int wybrane_miejsce_na_mapie_id=0;
    public static int wybrana_jazda_na_mapie_id=0;
    public static String status="0";
    public static String opis="";
    public static String url_trasy_do_wczytania;
    public static String przegladarka_adres;
    /**
     * Place id to image file name; a missing or empty entry makes PopupAdapter show its
     * placeholder image.
     */
    public static Map<Integer,String> obrazekurl_idmiejsca = new HashMap<Integer,String>();
    public static int TypPlikuDoWyslania=0;
    public static int CzyToPierwszeLogowanie=0;
    public static List<Integer> MIEJSCA_OZNACZONE_GWIAZDKA=new ArrayList<Integer>();
    public static Map<Integer,Boolean> MIEJSCA_OZNACZONE_GWIAZDKA2=new HashMap<Integer,Boolean>();
    public static double WybranaNaMapiePozLNG=0;
    public static double WybranaNaMapiePozLAT=0;
    public static double WybranaNaMapieJazdaPozLNG=0;
    public static double WybranaNaMapieJazdaPozLAT=0;
    public static int AktywnaZakladka=0;

    public static int CoRobicPoZalogowaniu =0;

    public static int CoRobicPoUstaleniuPozycji =0;
    public static int PokazProfilUzytkownikaPoZalogowaniu =0;

    public static boolean PRAWO_DO_ODCZYTU_LOKACJI=false;

    public static View GLOBALv=null;


    //skrot MD5 tekstu jako ciag szesnastkowy
    public static String MD5(String tekst) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, UTF-8 on Android; a null argument throws
            // NullPointerException, which is not caught here.
            byte[] array = md.digest(tekst.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // Masking gives 0..255 and OR 0x100 forces three hex digits, so substring(1,3)
                // keeps two with any leading zero, e.g. 0x0A gives "10a" and then "0a"; 16 bytes
                // give 32 characters.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
        }
        // Reached only if no MD5 implementation is found.
        return null;
    }

}
