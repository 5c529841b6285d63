/*
 * Checks an address against one regular expression: a local part, an @, dot-separated labels, and
 * a final label of two or more letters.
 */
package com.valbevia.spgtechnologies.hndmexico.utils;

import java.util.regex.Pattern;

public class EmailValidator {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public boolean validateEmail(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }
}
