package com.valbevia.spgtechnologies.hndmexico.model;

/**
 * A person of the gallery: a drawable photo, a name and a profession.
 */
public class Users {

    private final int photo;
    private final String name;
    private final String profession;

    public Users(int photo, String name, String profession) {
        this.photo = photo;
        this.name = name;
        this.profession = profession;
    }

    public int getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getProfession() {
        return profession;
    }
}
