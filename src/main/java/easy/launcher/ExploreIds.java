package easy.launcher;

/** View ids of the explore offer row that its binding maps without tags. */
public final class ExploreIds {
    public static final int price = R.id.price;
    public static final int rating_bar = R.id.rating_bar;
    public static final int arrow = R.id.arrow;

    private ExploreIds() {
    }
}
