/*
 * A plain holder of five fields, filled through one setter per field, each storing its argument as
 * given; languages keeps the very array reference it is passed.
 */
package com.valbevia.spgtechnologies.hndmexico.model;

/**
 * A country of the countries reply, keyed by its code.
 */
public class CountryModel {

    private String id;
    private String name;
    private String nativeLanguage;
    private String phone;
    private String[] languages;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeLanguage(String nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLanguages(String[] languages) {
        this.languages = languages;
    }
}
