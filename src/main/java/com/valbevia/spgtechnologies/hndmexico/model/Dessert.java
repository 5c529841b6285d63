package com.valbevia.spgtechnologies.hndmexico.model;

/**
 * One row of the about-us list: a heading letter, a name, a description, and whether it is a
 * section title.
 */
public class Dessert {

    private final char letter;
    private final String name;
    private final String desc;
    private final boolean title;

    public Dessert(char letter, String name, String desc, boolean title) {
        this.letter = letter;
        this.name = name;
        this.desc = desc;
        this.title = title;
    }

    public char getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isTitle() {
        return title;
    }
}
