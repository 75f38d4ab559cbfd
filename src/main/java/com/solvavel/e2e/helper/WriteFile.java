/*
 * Static helpers that write strings to files at fixed paths. Each one builds its own File and
 * writer, and I/O errors are printed rather than passed to the caller.
 */
package com.solvavel.e2e.helper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class WriteFile
{
	/**
	 * Replaces any existing file with data encoded in the platform default charset; with no bytes
	 * to write it leaves an empty file.
	 */
	public static void writeUsingOutputStream(String data) 
	{
		File file;
		FileOutputStream fos = null;
 
		try 
		{
			file = new File("D:"+File.separator +  "Users" + File.separator  + "user"+File.separator+"Desktop" + File.separator + "Log.txt");
			fos = new FileOutputStream(file);
 
			// Writes bytes from the specified byte array to this file output stream
			fos.write(data.getBytes());
 
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fos != null)
					fos.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	
	
    /**
     * If the file exists it is deleted, and the append-mode writer then creates it again. Every
     * call therefore leaves only this text and a newline: calling with "a" and then "b" leaves
     * just "b".
     */
    public static void appendLog(String text, String fileName)
    {
       File logFile = new File("/sdcard/DCIM/"+ fileName);
       if (!logFile.exists()) {
          try {
             logFile.createNewFile();
          } catch (IOException e) {
               e.printStackTrace();
          }
       }else{
          logFile.delete();
       }
       try {
           BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
          
           buf.append(text);
           buf.newLine();
           buf.close();
       }
       catch (IOException e){
           e.printStackTrace();
       }
    }

	/**
	 * Writes data followed by the line separator `times` times, replacing any earlier content; if
	 * times is 0 or less the file is left empty.
	 */
	private static void writeUsingBufferedWriter(String data, int times) {
		File file = new File("/Users/jdoe/BufferedWriter.txt");
		FileWriter fr = null;
		BufferedWriter br = null;
		String dataWithNewLine = data + System.getProperty("line.separator");
		try {
			fr = new FileWriter(file);
			br = new BufferedWriter(fr);
			for (int i = 0; i < times; i++) {
				br.write(dataWithNewLine);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// always close the file
				if (br != null)
					br.close();

				if (fr != null)
					fr.close();
			} catch (IOException ex) {

				ex.printStackTrace();

			}
		}
	}

	/**
	 * Replaces the file's content with data in a single write.
	 */
	private static void writeUsingFileWriter(String data) {
		File file = new File("/Users/jdoe/FileWriter.txt");
		FileWriter fr = null;
		try {
			fr = new FileWriter(file);
			fr.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fr != null)
					fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
