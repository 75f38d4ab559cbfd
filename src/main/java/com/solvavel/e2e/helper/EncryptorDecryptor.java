/*
 * Encrypts and decrypts byte arrays with AES using a single static key. The key is built lazily on
 * first use by hashing a fixed seed with SHA-1. Both public methods log a message and return null
 * on any failure, so callers must check for null.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptorDecryptor 
{
	private static SecretKeySpec secreteKey;
	private static byte[] seedValue;
	private static final String TAG = "EncryptorDecryptor";
	private static final String KEY_ERROR = "Error occured while generating key";
	private static final String ENCRYPTION_ERROR = "Error occured while encryption";
	private static final String DECRIPTION_ERROR = "Error occured while decryption";

	@SuppressLint("TrulyRandom")
	public static byte[] encryptorMethod(byte[] rawData)
	{
		// If generateKey failed, the key stays null, cipher.init throws, and the catch returns
		// null.
		if(secreteKey == null)
			generateKey();

		try
		{
			// Plain "AES" uses the provider's default mode and padding, so decryption must use the
			// same transformation to recover the data.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, secreteKey);
			return cipher.doFinal(rawData);
		} 
		catch (Exception e)
		{
			Log.e(TAG, ENCRYPTION_ERROR);
		} 
		return null;
	}
	public static byte[] decryptorMethod(byte[] encryptedData)
	{
		if(secreteKey == null)
			generateKey();
		
		try 
		{
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secreteKey);
			byte[] decodedData = cipher.doFinal(encryptedData);
			return decodedData;
		} 
		catch (Exception e) 
		{
			Log.e(TAG, DECRIPTION_ERROR);
		}
		return null;
	}
	/**
	 * derives the AES key from the SHA-1 digest of the seed, truncated to 16 bytes
	 */
	@SuppressLint("TrulyRandom")
	private static void generateKey()
	{
		try 
		{
			seedValue = "ENCRYPTION_SEED_PLACEHOLDER".getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			seedValue = sha.digest(seedValue);
			// The SHA-1 digest is 20 bytes. Keeping the first 16 gives a 128-bit AES key.
			seedValue = Arrays.copyOf(seedValue, 16);
			secreteKey = new SecretKeySpec(seedValue, "AES");
		} 
		catch (Exception e)
		{
			Log.e(TAG, KEY_ERROR);
		}
	}   
}
