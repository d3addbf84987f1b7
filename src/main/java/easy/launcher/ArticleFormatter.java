/*
 * Turns an object into display text by one of several routes, picked by the kind number fixed at
 * construction: an English indefinite article put before the text, DescriptionBuilder output
 * passed through StringQuoter, an English ordinal for numbers, String.valueOf, a MessageProvider
 * lookup, or one of two helper calls.
 */
package easy.launcher;

public final class ArticleFormatter extends AbstractFormatter {
    /**
     * Selects the branch of convert; 0 to 5 each have their own case, and every other value
     * reaches the default, which needs a MessageProvider argument.
     */
    public final int kind;

    public ArticleFormatter(Object obj, int i2) {
        super(obj);
        this.kind = i2;
    }

    @Override
    public final String convert(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Prefixes the text with the matching English indefinite article.
                    String text = obj.toString();
                    StringBuilder builder = new StringBuilder();
                    String article;
                    // Empty text gets an empty article; only non-empty text goes on to the letter
                    // checks.
                    if (text == null) {
                        article = null;
                    } else if (text.length() == 0) {
                        article = "";
                    } else {
                        char second = '\0';
                        char first = Character.toLowerCase(text.charAt(0));
                        // A leading a, e or i, in either case since the letter is lowercased
                        // first, always takes "an".
                        if (first != 'a' && first != 'e' && first != 'i') {
                            if (first == 'h') {
                                String lower = text.toLowerCase();
                                // Words beginning "has" or "hi" take "a", "ht" takes "an", and any
                                // other h-word such as "hour" gets "a(n)".
                                if (!lower.startsWith("has") && !lower.startsWith("hi")) {
                                    if (lower.startsWith("ht")) {
                                        article = "an";
                                    } else {
                                        article = "a(n)";
                                    }
                                } else {
                                    article = "a";
                                }
                            } else if (first == 'u' || first == 'o') {
                                article = "a(n)";
                            } else {
                                // second stays '\0' for one-letter text, which counts as a
                                // non-vowel, so "x" alone takes "an".
                                if (text.length() > 1) {
                                    second = text.charAt(1);
                                }
                                // An x followed by a consonant, as in "xray", takes "an"; "xenon"
                                // takes "a", as does every other leading letter not handled above.
                                if (first == 'x' && second != 'a' && second != 'e' && second != 'i' && second != 'a'
                                        && second != 'o' && second != 'u') {
                                    article = "an";
                                } else {
                                    article = "a";
                                }
                            }
                        } else {
                            article = "an";
                        }
                    }
                    // The article, a space and the text go to TextBuilder together with a fresh
                    // builder.
                    return TextBuilder.build(builder, article, " ", text);
                }
            case 1:
                return freemarker.template.utility.a.d((TemplateValue) obj);
            case 2:
                return StringQuoter.quote(DescriptionBuilder.describe(obj, false));
            case 3:
                {
                    // Numbers get an English ordinal suffix.
                    String ordinal;
                    if (obj instanceof Number) {
                        // Fractional numbers are truncated by longValue, so 2.7 becomes "2nd".
                        long value = ((Number) obj).longValue();
                        long lastDigit = value % 10L;
                        // The last two digits are checked so 11, 12 and 13 end in "th": 21 gives
                        // "21st", 23 gives "23rd" and 112 gives "112th".
                        ordinal = lastDigit == 1L && value % 100L != 11L ? value + "st"
                                : lastDigit == 2L && value % 100L != 12L ? value + "nd"
                                : lastDigit == 3L && value % 100L != 13L ? value + "rd" : value + "th";
                    } else {
                        ordinal = TextJoiner.join(obj, "");
                    }
                    return ordinal;
                }
            case 4:
                return freemarker.template.utility.a.e((Class) obj, true);
            case 5:
                // A null object yields the string "null" here.
                return String.valueOf(obj);
            default:
                return ((MessageProvider) obj).getMessage();
        }
    }
}
