/*
 * Static JSON helpers: a lookup that treats missing and JSON-null keys alike, and a single-pass
 * pretty-printer. The printer tracks quote state and bracket depth character by character and does
 * not parse or validate the JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    
    /**
     * jsonObject must be non-null. The method returns null both when the key is absent and when it
     * maps to JSON null, and returns getString's result otherwise.
     */
    public static String getStringOrNull(final JSONObject jsonObject, final String s) throws JSONException {
        final long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject.has(s)) {
            if (!jsonObject.isNull(s)) {
                String string = jsonObject.getString(s);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1702444587667L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        }
        final String s2 = null;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1702444587667L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s2;
    }
    
    // Pretty-prints a JSON string with tab indentation, leaving quoted text untouched.
    public static String formatJson(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A null or empty input skips formatting and returns "".
        if (s != null) {
            try {
                if (!"".equals(s)) {
                    final StringBuilder sb = new StringBuilder();
                    // Holds the previous character so that a quote or comma preceded by a
                    // backslash is treated as escaped.
                    char c = '\0';
                    int i = 0;
                    // Flag with values 0 and 1, flipped by each unescaped double quote. While it
                    // is 1, commas and brackets are copied without line breaks.
                    int inQuote = 0;
                    // Current nesting depth, which is also the number of tabs written after each
                    // line break.
                    int n = 0;
                    while (i < s.length()) {
                        final char char1 = s.charAt(i);
                        switch (char1) {
                            case ',': {
                                sb.append(char1);
                                // Outside quotes, an unescaped comma ends the line, and the next
                                // item starts indented at the current depth.
                                if (c != '\\' && inQuote == 0) {
                                    sb.append('\n');
                                    appendIndent(sb, n);
                                    break;
                                }
                                break;
                            }
                            case '{':
                            case '[': {
                                sb.append(char1);
                                if (inQuote == 0) {
                                    sb.append('\n');
                                    // Pre-increment, so contents are indented one level deeper
                                    // than the opener. Example: {"a":1} becomes "{", newline, one
                                    // tab, "a":1, newline, "}".
                                    appendIndent(sb, ++n);
                                    break;
                                }
                                break;
                            }
                            case '}':
                            case ']': {
                                if (inQuote == 0) {
                                    sb.append('\n');
                                    // Pre-decrement, so the closer lines up with its opener. If
                                    // there are extra closers, n goes negative, and appendIndent
                                    // then writes no tabs.
                                    appendIndent(sb, --n);
                                }
                                sb.append(char1);
                                break;
                            }
                            case '\"': {
                                if (c != '\\') {
                                    inQuote = (inQuote == 0) ? 1 : 0;
                                }
                                sb.append(char1);
                                break;
                            }
                            default: {
                                // All other characters, including whitespace already in the input,
                                // are copied as they are; existing spacing is not normalized.
                                sb.append(char1);
                                break;
                            }
                        }
                        ++i;
                        c = char1;
                    }
                    final String string = sb.toString();
                    final long n2 = System.currentTimeMillis() - currentTimeMillis;
                    if (n2 > 1702444587667L) {
                        System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return string;
                }
            }
            catch (Exception ex) {
                // On any exception, the partial output is discarded and "" is returned.
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 > 1702444587667L) {
                    System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
        final long n4 = System.currentTimeMillis() - currentTimeMillis;
        if (n4 > 1702444587667L) {
            System.out.println(n4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
    
    /**
     * Appends n tab characters; for n of zero or less, the loop body never runs and nothing is
     * added.
     */
    private static void appendIndent(final StringBuilder sb, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < n; ++i) {
            try {
                sb.append('\t');
            }
            catch (Exception ex) {
                break;
            }
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1702444587667L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
