/*
 * Encodes and decodes base64 over a configurable 64-character alphabet, building on StandardCodec,
 * which supplies the alphabet lookup, padding trimming and the encoder for partial groups.
 * Encoding packs each 3 input bytes into 24 bits and emits four 6-bit alphabet characters, and
 * decoding reverses this four characters at a time.
 */
package easy.launcher;

import com.google.common.io.BaseEncoding;

import java.io.IOException;

public final class Base64Codec extends StandardCodec {
    public Base64Codec(String name, String alphabetChars) {
        // Wraps the characters in a named CharAlphabet and uses '=' as the padding character.
        this(new CharAlphabet(name, alphabetChars.toCharArray()), '=');
    }

    public Base64Codec(CharAlphabet alphabet, Character padding) {
        super(alphabet, padding);
        // Base64 needs exactly 64 symbols, one for each 6-bit value, so the alphabet size is
        // checked here.
        Preconditions2.checkArgument(alphabet.chars.length == 64);
    }

    /**
     * Returns the number of bytes written, so bArr must be large enough for them. After padding is
     * stripped, a trailing group of 2 characters yields 1 byte and a group of 3 yields 2, so 7
     * characters decode to 3 + 2 = 5 bytes.
     */
    @Override
    public final int decodeTo(byte[] bArr, CharSequence charSequence) throws BaseEncoding.DecodingException {
        CharSequence trimmed = trimTrailingPadding(charSequence);
        int length = trimmed.length();
        CharAlphabet alphabet = this.alphabet;
        // Lengths whose remainder per chunk the alphabet does not mark as valid are rejected
        // before any byte is written.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            throw new BaseEncoding.DecodingException("Invalid input length " + trimmed.length());
        }
        int i = 0;
        int i2 = 0;
        while (i < trimmed.length()) {
            int chunk = alphabet.decode(trimmed.charAt(i)) << 18;
            int i3 = i + 2;
            chunk = (alphabet.decode(trimmed.charAt(i + 1)) << 12) | chunk;
            int i5 = i2 + 1;
            bArr[i2] = (byte) (chunk >>> 16);
            if (i3 < trimmed.length()) {
                int i4 = i + 3;
                chunk |= alphabet.decode(trimmed.charAt(i3)) << 6;
                int i6 = i2 + 2;
                bArr[i5] = (byte) ((chunk >>> 8) & 255);
                if (i4 < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(i4));
                    i2 += 3;
                    bArr[i6] = (byte) (chunk & 255);
                    i += 4;
                } else {
                    i2 = i6;
                    i = i4;
                }
            } else {
                i2 = i5;
                i = i3;
            }
        }
        return i2;
    }

    /**
     * Each full 3-byte group becomes 4 characters. With i = 5 the loop writes one group, and
     * encodeChunkTo handles the last 2 bytes starting at offset 3.
     */
    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        Preconditions2.checkPositionIndexes(0, i, bArr.length);
        int i2 = 0;
        int remaining = i;
        while (remaining >= 3) {
            int i3 = ((bArr[i2] & 255) << 16) | ((bArr[i2 + 1] & 255) << 8) | (bArr[i2 + 2] & 255);
            CharAlphabet alphabet = this.alphabet;
            ((Appendable) sb).append(alphabet.chars[i3 >>> 18]);
            ((Appendable) sb).append(alphabet.chars[(i3 >>> 12) & 63]);
            ((Appendable) sb).append(alphabet.chars[(i3 >>> 6) & 63]);
            ((Appendable) sb).append(alphabet.chars[i3 & 63]);
            i2 += 3;
            remaining -= 3;
        }
        if (i2 < i) {
            encodeChunkTo(i2, i - i2, sb, bArr);
        }
    }
}
