package com.lanronia.change.notifications.email.utils;

import org.apache.commons.codec.binary.Base64;

/**
 * A black box class that supports two operations on a char buffer:
 * encrypt and decrypt a password.
 * 
 */
public final class EncryptingService
{
	// Disable construction of this service class.
	private EncryptingService()
	{
	}
	
	/**
	 * @param password
	 * @return the plain text equivalent of the encrypted password that was decrypted
	 */
	public static String decrypt(String password)
	{
		String value = "";
		// The decryptor requires the input string to be decoded, after which,
		// its original form is surrendered and the decrypted value is passed
		// back to the caller that provided the original string.
		CryptoBlackBox blackBox = new CryptoBlackBox("SECRET_KEY_PLACEHOLDER", CryptoBlackBox.DIRECTION_DECRYPT, CryptoBlackBox.MODE_ELECTRONIC_CODEBOOK);
		byte[] buf = Base64.decodeBase64(password.getBytes());
		blackBox.transformBuf(buf, buf.length);
		value = new String(buf);
		return value;
	}
	
	/**
	 * @param password
	 * @return the encrypted value as a string that was encrypted
	 */
	public static String encrypt(String password)
	{
		// The encryptor represents the original data with the resulting
		// encrypted data, and also base64 encodes the value.
		CryptoBlackBox blackBox = new CryptoBlackBox("SECRET_KEY_PLACEHOLDER", CryptoBlackBox.DIRECTION_ENCRYPT, CryptoBlackBox.MODE_ELECTRONIC_CODEBOOK);
		byte[] buf = password.getBytes();
		blackBox.transformBuf(buf, buf.length);
		return new String(Base64.encodeBase64(buf));
	}
	
	/**
	 * Rotor based buffer cryptor.
	 */
	private static class CryptoBlackBox
	{
		// Cipher direction
		public static final int DIRECTION_ENCRYPT = 0;
		public static final int DIRECTION_DECRYPT = 1;
		
		// Buffer Cryptor Mode
		public static final int MODE_ELECTRONIC_CODEBOOK = 0; // this is the default mode for encryption and decryption operations (that is, the original/default mode)
		public static final int MODE_OUTPUT_FEEDBACK = 1;
		
		// Cryptor Constants
		private static final int KEYSIZE = 72;
		private static final int NROTORS = 3;
		
		// Cryptor member data
		private CryptoRotor[] rotors;
		private int direction;
		private int mode;
		
		// Cryptor mode feedback
		private byte cFBD = 0;
		private byte cFBE = 0;
		
		// Method: CryptoBlackBox
		// Purpose: this constructor configures the buffer cryptor
		// Input: password, encryption direction (encrypt or decrypt), and cryptor mode
		// Output: self-configured CryptoBlackBox
		// See: transformBuf
		public CryptoBlackBox(String secret, int direction, int mode)
		{
			setDirection(direction);
			setMode(mode);
			
			// Configure rotary encryption mechanisms
			rotors = new CryptoRotor[NROTORS];
			for (int i = 0; i < rotors.length; i++)
			{
				rotors[i] = new CryptoRotor();
			}
			
			// Load password into rotary pieces
			byte[] pswd = secret.getBytes();
			if (pswd != null && pswd[0] != 0)
			{
				setPassword(new String(pswd));
			}
		}
		
		// Method: setPassword
		// Purpose: this method hashes a string into a buffer and loads the hash array into the rotary crypt engines
		// Input: password
		// Output: success/fail of password load
		public boolean setPassword(String buf)
		{
			byte[] hash = new byte[KEYSIZE];
			byte[] password = buf.getBytes();
			hashString(password, hash);
			
			int extras = 0;
			for (int n = 1; n < rotors.length; n++)
				extras += n;
			int szRotor = (KEYSIZE - extras) / rotors.length;
		    if (szRotor == 0)
		    	return false;

		    boolean bRotorLoadSuccessful = true;
		    int hashIndex = 0;
		    for (int i = 0; i < rotors.length; i++)
		    {
		    	bRotorLoadSuccessful &= rotors[i].load(hash, hashIndex, szRotor);
		    	hashIndex += szRotor;
		    	szRotor++;
		    }
		       
		    return bRotorLoadSuccessful;
		}
		
		// Method: setPtr
		// Purpose: this method overrides the rotary pointer position
		// Input: target cryptor index (per crypt engine)
		// Output: none
		public void setPtr(int toWhere)
		{
			for (int i = 0; i < rotors.length; i++)
				rotors[i].set(toWhere);
		}
		
		// Method: setDirection
		// Purpose: this method overrides the default encryption direction
		// Input: encryption direction
		// Output: none
		public void setDirection(int direction)
		{
			this.direction = direction;
		}
		
		// Method: setMode
		// Purpose: this method sets the crypt mode on the fly
		// Input: one of the two defined mode constants
		// Output: none
		public void setMode(int mode)
		{
			this.mode = mode;
		}
		
		// Method: getMode
		// Purpose: this method returns the crypt mode
		// Input: none
		// Output: crypt mode
		// See: setMode
		public int getMode()
		{
			return mode;
		}
		
		// Method: reset
		// Purpose: this method resets the rotor pointers only
		// Input: none
		// Output: none
		public void reset()
		{
			for (CryptoRotor rotor : rotors)
			{
				rotor.reset();
			}
		}
		
		// Method: transformBuf
		// Purpose: this method transforms a textual buffer for one of the two encryption directions (encryption or decryption)
		// Input: byte array buffer and length
		// Output: byte array encrypted or decrypted in place
		public void transformBuf(byte[] buf, int length)
		{
			if (direction == DIRECTION_ENCRYPT)
			{
					for (int n = 0; n < length; n++)
					{
						encrypt(buf, n);
					}
			}
			else
			{
					for (int n = 0; n < length; n++)
					{
					    decrypt(buf, n);
					}
			}
		}
		
		// Method: encrypt
		// Purpose: this method conducts the encryption operation and is wrapped by the transformBuf method
		// Input: byte array index position
		// Output: byte array encrypted value
		// See: transformBuf
		protected void encrypt(byte[] buf, int index)
		{
			byte key = nextKey();
			
			byte retval = (byte)(buf[index] ^ cFBE ^ key);
			if (mode == MODE_OUTPUT_FEEDBACK)
				cFBE = retval;
			buf[index] = retval;
		}
		
		// Method: decrypt
		// Purpose: this method conducts the decryption operation and is wrapped by the transformBuf method
		// Input: byte array index position
		// Output: byte array decrypted value
		// See: transformBuf
		protected void decrypt(byte[] buf, int index)
		{
			byte key = nextKey();
			
			byte retval = (byte)(buf[index] ^ cFBD ^ key);
			if (mode == MODE_OUTPUT_FEEDBACK)
				cFBD = buf[index];
			buf[index] = retval;
		}
		
		// Method: nextKey
		// Purpose: this method gets the next cipher key
		// Input: none
		// Output: byte cipher key
		// See: CryptoRotor.incr
		private byte nextKey()
		{ 
			byte c = 0;
			
			for (int i = 0; i < rotors.length; i++)
				c ^= rotors[i].incr();  
					         
			return c;
		}
		
		// Method: hashString
		// Purpose: this method hashes a string into a buffer
		// Input: string
		// Output: byte hash array buffer
		private void hashString(byte[] from, byte[] to)
		{
			int p = 0;
			
			for(int i = 0; i < to.length; i++)
			{
				p = (p + 17 * (from[i % from.length] + i)) % 256;
				to[i] = (byte)(from[i % from.length] * p + from[(i+1) % from.length]);
			}
		}
	}
	
	/**
	 * A single rotor that cycles through a buffer of key bytes.
	 */
	private static class CryptoRotor
	{
		// Cryptor member data
		private byte[] buffer;
		private int index = 0;
		
		// Method: CryptoRotor
		// Purpose: this default constructor
		// Input: none
		// Output: default CryptoRotor
		public CryptoRotor()
		{
		}
		
		// Method: CryptoRotor
		// Purpose: this parameterized constructor
		// Input: buffer
		// Output: new CryptoRotor
		// See: CryptoBlackBox
		public CryptoRotor(byte[] buffer)
		{
			this.buffer = buffer;
		}
		
		// Method: load
		// Purpose: this method initializes a rotary from a byte array
		// Input: buffer and offset
		// Output: true upon completion
		// See: CryptoBlackBox.setPassword
		public boolean load(byte[] buffer, int startPos, int length)
		{
			this.buffer = new byte[length];
			
			for (int i = 0; i < length; i++)
				this.buffer[i] = buffer[startPos++];
			
			return true;
		}
		
		// Method: set
		// Purpose: this method sets a member data pointer
		// Input: target pointer position
		// Output: none
		// See: CryptoBlackBox.setPtr
		public void set(int what)
		{
			index = what % buffer.length;
		}
		
		// Method: reset
		// Purpose: this method resets a member data pointer
		// Input: none
		// Output: none
		public void reset()
		{
			index = 0;
		}
		
		// Method: getChar
		// Purpose: this method returns the current char the pointer is referencing
		// Input: none
		// Output: byte pointed to
		public byte getChar()
		{
			return buffer[index];
		}

		// Method: incr
		// Purpose: this method returns the current cipher char, and increments the pointer (for the next cipher char)
		// Input: none
		// Output: byte cipher char
		public byte incr()
		{
			byte retval = buffer[index++];
			
			if (index == buffer.length)
				index = 0;
			
			return retval;
		}
	}
}
