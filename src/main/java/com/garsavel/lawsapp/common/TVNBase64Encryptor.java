/*
 * Decodes text by applying tvn as many times as Config's level; each pass drops the first 8
 * characters and Base64-decodes the rest as UTF-8.
 */
package com.garsavel.lawsapp.common;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class TVNBase64Encryptor
{
	
	public static String decryptBase64TVN( String strToDecrypt )
	{
		String str = strToDecrypt;
		// A level of 0 or less returns the input unchanged.
		for(int x =0;x<Config.getInstance().getEncLevel();x++){
			str = tvn( str );
		}
		return str;
	}
	
	public static String tvn( String strToDecrypt )
	{
		String aCertificate = "";
		
		if( StringUtils.isNotBlank( strToDecrypt ) )
		{
			
			byte[] cipherText = strToDecrypt.substring( 8 ).getBytes();
			byte[] plaintext = null;
			try
			{
				plaintext = Base64.decodeBase64( cipherText );
				
				aCertificate = new String( plaintext, "UTF-8" );
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		
		// Blank input or a decode failure yields an empty string.
		return aCertificate;
	}
	
}
