/*
 * Renders an underscore-separated name in title case, so GOLDEN_APPLE gives Golden Apple.
 */
package me.mitatec.craftban.util;

import java.util.Arrays;
import java.util.stream.Collectors;

public class FancyString {

    private final String string;

    public FancyString(String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        // An empty part, as from a doubled underscore, makes charAt(0) throw.
        return Arrays.stream(this.string.toLowerCase().split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
    }
}
