package decoder;

/**
 * The code's strings are hidden behind this call; it hands back the text it is given.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
