/*
 * Exposes two news string resource ids, for blocking and unblocking a source, as plain int
 * constants.
 */
package easy.launcher;

/** The news screens' string resource ids. */
public final class NewsStrings {
    private NewsStrings() {}

    public static final int news_article_action_block_source = R.string.news_article_action_block_source;
    public static final int news_article_action_unblock_source = R.string.news_article_action_unblock_source;
}
