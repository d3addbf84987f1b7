package easy.launcher;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

  /**
   * Bit i is stored in words[i / 32] at position i & 31, so bit 37 is bit 5 of words[1]. The array
   * may hold more words than size needs.
   */
  public int[] words;
  public int size;

  public BitVector() {
    size = 0;
    // Starts with one word, so the first 32 appends need no growth.
    words = new int[1];
  }

  public BitVector(int size) {
    this.size = size;
    words = new int[(size + 31) / 32];
  }

  /**
   * @param i index of bit
   * @return value at this bit
   */
  public boolean getBit(int i) {
    int offset = i / 32;
    return ((words[offset] >> (i & 0x1f)) & 1) != 0;
  }

  /**
   * Sets a bit.
   *
   * @param i bit to set
   */
  public void setBit(int i) {
    int offset = i / 32;
    words[offset] |= (1 << (i & 0x1f));
  }

  /**
   * @return the number of bytes needed to represent all bits in this vector
   */
  public int getByteLength() {
    // Rounds up, so 9 bits need 2 bytes.
    return (size + 7) / 8;
  }

  public void ensureCapacity(int size) {
    if (size > words.length * 32) {
      // Grows to exactly the words needed, so 33 bits take 2 words. The array never shrinks.
      int[] newWords = new int[(size + 31) / 32];
      System.arraycopy(words, 0, newWords, 0, words.length);
      words = newWords;
    }
  }

  /**
   * @param value bit to set
   */
  @SuppressWarnings("SameParameterValue")
  public void appendBit(boolean value) {
    ensureCapacity(size + 1);
    if (value) {
      words[size / 32] |= (1 << (size & 0x1F));
    }
    size++;
  }

  /**
   * Appends the least-significant bits, from value, in order from most-significant to
   * least-significant. For example, appending 6 bits from 0x000001E will append the bits
   * 0, 1, 1, 1, 1, 0 in that order.
   *
   * @param value {@code int} containing bits to append
   * @param numBits bits from value to append
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    // Grows once for all numBits, so the per-bit appends never reallocate. numBits 0 appends
    // nothing.
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  /**
   * @param from first bit to check
   * @return index of first bit that is set, starting from the given index, or size if none are set
   *  at or beyond this given index
   */
  public int nextSetBit(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    int currentBits = words[bitsOffset];
    // mask off lesser bits first
    currentBits &= -(1 << (from & 0x1F));
    while (currentBits == 0) {
      if (++bitsOffset == words.length) {
        return size;
      }
      currentBits = words[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    // Clamps to size, so a set bit past size in the last word is never reported.
    return Math.min(result, size);
  }

  /**
   * @param from index to start looking for unset bit
   * @return index of next unset bit, or {@code size} if none are unset until the end
   */
  public int nextUnsetBit(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    int currentBits = ~words[bitsOffset];
    // mask off lesser bits first
    currentBits &= -(1 << (from & 0x1F));
    while (currentBits == 0) {
      if (++bitsOffset == words.length) {
        return size;
      }
      currentBits = ~words[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    // Bits past size in the last word read as unset here, and the clamp turns them into size.
    return Math.min(result, size);
  }

  /**
   * Reverses all bits in the array.
   */
  public void reverseBits() {
    int newBitsLength = words.length;
    int[] newBits = new int[newBitsLength];
    // reverse all int's first
    int len = ((size - 1) / 32) + 1;
    int oldBitsLen = len;
    for (int i = 0; i < len; i++) {
      // Widening to long sign-extends, but every step below masks to the low 32 bits and the int
      // cast drops the rest.
      long x = words[i];
      // These steps swap adjacent bits, then pairs, nibbles, bytes and halves, which reverses the
      // word. The store index reverses the word order.
      x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
      x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
      x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
      x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
      x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
      newBits[oldBitsLen - i - 1] = (int) x;
    }
    // now correct the int's if the bit size isn't a multiple of 32
    if (size != oldBitsLen * 32) {
      // After reversal, the unused high bits sit at the bottom of newBits[0]. Shifting every word
      // down by leftOffset across word boundaries puts bit 0 back in place. For size 40 there are
      // 2 words and leftOffset is 24.
      int leftOffset = oldBitsLen * 32 - size;
      int currentInt = newBits[0] >>> leftOffset;
      for (int i = 1; i < oldBitsLen; i++) {
        int nextInt = newBits[i];
        currentInt |= nextInt << (32 - leftOffset);
        newBits[i - 1] = currentInt;
        currentInt = nextInt >>> leftOffset;
      }
      newBits[oldBitsLen - 1] = currentInt;
    }
    words = newBits;
  }

  public boolean isRangeUnset(int start, int end) {
    if (end < start || start < 0 || end > size) {
      throw new IllegalArgumentException();
    }
    if (end == start) {
      return true; // empty range matches
    }
    end--; // will be easier to treat this as the last actually set bit -- inclusive
    int firstInt = start / 32;
    int lastInt = end / 32;
    for (int i = firstInt; i <= lastInt; i++) {
      int firstBit = i > firstInt ? 0 : start & 0x1F;
      int lastBit = i < lastInt ? 31 : end & 0x1F;
      // The mask sets bits firstBit..lastBit, so 3..5 gives 64 - 8 = 56. For lastBit 31, 2 << 31
      // overflows to 0, and 0 - (1 << firstBit) still gives bits firstBit..31.
      int mask = (2 << lastBit) - (1 << firstBit);
      if ((words[i] & mask) != 0) {
        return false;
      }
    }
    return true;
  }

  @SuppressWarnings("MethodDoesntCallSuperMethod")
  @Override
  public Object clone() {
    int[] wordsCopy = words.clone();
    int sizeCopy = size;
    // The empty constructor allocates no array that would only be replaced. The copy gets its own
    // cloned words.
    BitVector copy = new BitVector(0, 0);
    copy.words = wordsCopy;
    copy.size = sizeCopy;
    return copy;
  }

  /**
   * @param other other object to compare for equality
   * @return true if this is exactly equal to other
   */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof BitVector)) {
      return false;
    }
    BitVector otherBitArray = (BitVector) other;
    // Whole word arrays are compared, so equal bits stored in arrays of different lengths compare
    // unequal.
    return size == otherBitArray.size && Arrays.equals(words, otherBitArray.words);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(words);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space comes before every group of 8 bits, including the first.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }

  // Leaves both fields unset; clone() fills them in afterwards.
  public BitVector(int unusedSize, int unusedLength) {}
}
