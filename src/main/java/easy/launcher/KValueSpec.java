/*
 * Builds a nested element list from four k values, and createDistribution wraps it together with a
 * strategy. With i3 equal to zero the list is [i, ZERO_ELEMENT, i2]; otherwise it is [i,
 * NONZERO_ELEMENT, [i2, i3, i4]].
 */
package easy.launcher;

public final class KValueSpec extends AbstractDistributionSpec implements DistributionSpec {
    public SpecStrategy strategy;
    public Element2 distribution;

    public KValueSpec(int i, int i2, int i3, int i4) {
        SpecStrategy specStrategy = DistributionSpec.DEFAULT_STRATEGY;
        this.strategy = specStrategy;
        ListBuilder listBuilder = new ListBuilder(3);
        listBuilder.add(new IntValue(i));
        // An i3 of 0 requires an i4 of 0 as well; a nonzero i4 throws.
        if (i3 == 0) {
            if (i4 == 0) {
                listBuilder.add(DistributionSpec.ZERO_ELEMENT);
                listBuilder.add(new IntValue(i2));
            } else {
                throw new IllegalArgumentException("inconsistent k values");
            }
        } else if (i3 <= i2 || i4 <= i3) {
            throw new IllegalArgumentException("inconsistent k values");
        } else {
            listBuilder.add(DistributionSpec.NONZERO_ELEMENT);
            ListBuilder listBuilder2 = new ListBuilder(3);
            listBuilder2.add(new IntValue(i2));
            listBuilder2.add(new IntValue(i3));
            listBuilder2.add(new IntValue(i4));
            IndexedSeq indexedSeq = new IndexedSeq(listBuilder2, 0);
            indexedSeq.cursor = -1;
            listBuilder.add(indexedSeq);
        }
        IndexedSeq indexedSeq2 = new IndexedSeq(listBuilder, 0);
        indexedSeq2.cursor = -1;
        this.distribution = indexedSeq2;
    }

    /**
     * Leaves strategy and distribution null; createDistribution copies whatever they hold at call
     * time.
     */
    public KValueSpec() {
    }

    @Override
    public final Element2 createDistribution() {
        ListBuilder listBuilder = new ListBuilder(2);
        listBuilder.add(this.strategy);
        listBuilder.add(this.distribution);
        IndexedSeq indexedSeq = new IndexedSeq(listBuilder, 0);
        indexedSeq.cursor = -1;
        return indexedSeq;
    }
}
