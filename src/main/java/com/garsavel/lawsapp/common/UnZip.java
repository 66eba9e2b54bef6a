/*
 * Extracts every entry of a zip file into a folder, refuses any entry whose resolved path falls
 * outside it, and reports success as a boolean. On any failure it deletes the KALINDA_SRC entry
 * from the output folder. Entries are written as files, and no folders are created for them.
 */
package com.garsavel.lawsapp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZip
{
	List<String> fileList;
	
	public UnZip()
	{
	}
	
	public static void main( String[] args )
	{
	}
	
	public boolean unZipIt( String zipFile, String outputFolder )
	{
		byte[] buffer = new byte[ 1024 ];
		
		boolean flagSuccess = false;
		ZipInputStream zis = null;
		FileOutputStream fos = null;
		try
		{
			zis = new ZipInputStream( new FileInputStream( zipFile ) );
			
			// The trailing separator makes the prefix check match whole folder names, so a sibling
			// such as out2 does not pass for out.
			String canonicalOutput = new File( outputFolder ).getCanonicalPath() + File.separator;
			
			ZipEntry ze = zis.getNextEntry();
			
			while( ze != null )
			{
				
				String fileName = ze.getName();
				File newFile = new File( outputFolder + File.separator + fileName );
				
				// Reject entries that would be written outside the output folder
				if( !newFile.getCanonicalPath().startsWith( canonicalOutput ) )
				{
					throw new IOException( "Zip entry outside of target folder: " + fileName );
				}
				
				fos = new FileOutputStream( newFile );
				
				int len;
				// Reads only the bytes of the current entry; read returns -1 at the end of the
				// entry.
				while( ( len = zis.read( buffer ) ) > 0 )
				{
					fos.write( buffer, 0, len );
				}
				
				fos.close();
				// getNextEntry closes the previous entry before it moves on.
				ze = zis.getNextEntry();
				
			}
			
			zis.closeEntry();
			zis.close();
			
			flagSuccess = true;
			return flagSuccess;
			
		}
		catch( IOException ex )
		{
			ex.printStackTrace();
			flagSuccess = false;
			return flagSuccess;
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			flagSuccess = false;
		}
		finally
		{
			try
			{
				if( fos != null ) fos.close();
				if( zis != null ) zis.close();
			}
			catch( IOException e )
			{
				e.printStackTrace();
			}
			// Remove the partly extracted source on failure
			if( !flagSuccess )
			{
				try
				{
					File file  = new File( outputFolder + File.separator + LawProperties.KALINDA_SRC );
					file.delete();
				}
				catch( Exception e )
				{
					e.printStackTrace();
				}
			}
		}
		return flagSuccess;
	}
	
}
