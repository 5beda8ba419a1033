package com.lanronia.change.data.result;

/**
 * A java Fowler-Noll-Vo implementation
 */
public class FNVHash {
	private static final long FNVOFFSET64 = 0xcbf29ce484222325L;
	private static final long FNVPRIME64 = 0x100000001b3L;

	/** The calculated hash */
	private long hash = FNVOFFSET64; // Start out with the offset hash

	/**
	 * This method initializes the hash
	 */
	public void initHash() {
		hash = FNVOFFSET64; // Reset the hash for next usage
	}

	/**
	 * Update the hash with this byte array
	 * @param byteArray - the byte array used to update the hash
	 */
	public void updateHash(byte[] byteArray) {
		for (int index = 0; index < byteArray.length; index++) {
			updateHash(byteArray[index]);
		}
	}

	/**
	 * Update the hash with this byte
	 * @param inputByte the byte to be added to the hash being calculated
	 */
	public void updateHash(byte inputByte) {
		// Multiplying before the XOR is the FNV-1 order; swapping these two lines gives different
		// hashes. The long overflow wraps modulo 2^64, as the algorithm expects.
		hash *= FNVPRIME64;
		// The mask stops sign extension, so byte -1 is mixed in as 255.
		hash ^= 0xff & inputByte;
	}

	/**
	 * Get the current hash
	 * @return the current hash value
	 */
	public long getHash() {
		return hash;
	}
}
