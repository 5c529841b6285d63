package com.valbevia.spgtechnologies.hndmexico.utils;

public class Constants {
    /** States of Mexico for the registration form: key "pf_sepomex", field "estado". */
    public static final String URL_SEPOMEX = "http://pos-services.example/android/Services/006%20HND%20Mexico/sepomex_states.php";
}
