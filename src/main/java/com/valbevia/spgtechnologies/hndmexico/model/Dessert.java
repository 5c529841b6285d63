package com.valbevia.spgtechnologies.hndmexico.model;

/**
 * One row of the about-us list: a heading letter, a name, a description, and whether it is a
 * section title.
 */
public class Dessert {

    private final char letter;
    private final String name;
    private final String desc;
    private final boolean tittle;

    public Dessert(char letter, String name, String desc, boolean tittle) {
        this.letter = letter;
        this.name = name;
        this.desc = desc;
        this.tittle = tittle;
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

    public boolean isTittle() {
        return tittle;
    }
}
