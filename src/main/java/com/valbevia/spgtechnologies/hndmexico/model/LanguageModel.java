/*
 * A plain holder of three strings, each set through its own setter that stores the argument
 * unchanged; the class has no getters.
 */
package com.valbevia.spgtechnologies.hndmexico.model;

/**
 * A language of the languages reply.
 */
public class LanguageModel {

    private String language;
    private String nativeLanguage;
    private String name;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNativeLanguage(String nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
