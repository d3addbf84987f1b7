/*
 * Stores two byte arrays, each passed through zw4.j, taken either from positions 1 and 2 of a v0
 * or given directly. d() places k0(0L) and both arrays, as fl1 values, into a g0 in positions 0 to
 * 2 and then wraps that g0 in an il1.
 */
package easy.launcher;

public final class TwoOctetSequence extends m0 {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public TwoOctetSequence(v0 asn1Sequence) {
        // Element 0 must pass k0.r(...).u(0); otherwise the constructor throws
        // IllegalArgumentException.
        if (k0.r(asn1Sequence.u(0)).u(0)) {
            this.firstBytes = zw4.j(q0.r(asn1Sequence.u(1)).a);
            this.secondBytes = zw4.j(q0.r(asn1Sequence.u(2)).a);
            return;
        }
        throw new IllegalArgumentException("unknown version of sequence");
    }

    public TwoOctetSequence(byte[] first, byte[] second) {
        this.firstBytes = zw4.j(first);
        this.secondBytes = zw4.j(second);
    }

    @Override
    public final s0 d() {
        g0 asn1EncodableVector = new g0(0, (byte) 0);
        asn1EncodableVector.b(new k0(0L));
        asn1EncodableVector.b(new fl1(this.firstBytes, 0));
        asn1EncodableVector.b(new fl1(this.secondBytes, 0));
        il1 sequence = new il1(asn1EncodableVector, 0);
        sequence.c = -1;
        return sequence;
    }
}
