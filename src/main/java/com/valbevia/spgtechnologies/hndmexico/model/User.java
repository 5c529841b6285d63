/*
 * Holds the string key for each user attribute as a public static field: id, name and contact
 * data, hash, terms flag, country and language prefixes, and app-use records. The fields are not
 * final, so any code can reassign a key for every later reader.
 */
package com.valbevia.spgtechnologies.hndmexico.model;

public class User {

    public static String ID_USER = "id_user";
    public static String NAME = "name";
    public static String DESCRIPTION = "description";
    public static String E_MAIL = "e_mail";
    public static String PHONE_NUMBER = "phone_number";
    public static String HASH = "hash";
    public static String DETAIL = "detail";
    public static String ALLOW_TERMS = "allow_terms";
    public static String PRFX_COUNTRY = "prfx_country";
    public static String PRFX_LANGUAGE = "prfx_language";
    public static String VALUE_INT = "value_int";
    public static String VALUE_STRING = "value_string";
    public static String  USE_APP = "use_app";
    public static String ID_APP = "id_app";
    public static String DATE_CREATION = "date_creation";
    public static String USE_DESCRIPTION = "use_description";
}
